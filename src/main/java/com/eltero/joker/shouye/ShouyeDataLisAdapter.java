/*
 * Shows a list of ShouyeData rows in a RecyclerView, each with its type and miyu text, and reports
 * clicks to one optional listener. The adapter keeps the caller's list object itself, not a copy,
 * so whoever changes that list must call notifyDataSetChanged, as loadMore and refreshData do
 * after adding. Each row is inflated and scaled once when its holder is created and refilled by
 * setData on every bind.
 */
package com.eltero.joker.shouye;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltero.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class ShouyeDataLisAdapter extends RecyclerView.Adapter<ShouyeDataLisAdapter.ViewHolder> {
    /**
     * Same list object the constructor received; getItemCount and onBindViewHolder read it
     * directly, so it must not be null once the adapter is attached.
     */
    public List<ShouyeData> datas = null;
    public Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public ShouyeDataLisAdapter(Context context, List<ShouyeData> datas ) {
        this.datas = datas;
        this.context = context;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's root keeps the layout
        // params declared in XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_shouye_list, parent, false);
        // Runs ScreenAdapterTools only when a holder is created, so recycled rows are not
        // processed a second time.
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(parent.getContext(),view);
    }

    @Override
    public void onBindViewHolder(final ShouyeDataLisAdapter.ViewHolder viewHolder, int position) {
        viewHolder.setData(datas.get(position));


        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind, so a row
                    // that moved since binding reports where it now sits.
                    int pos = viewHolder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, pos);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Appends after the current rows; for example [A, B] with [C] becomes [A, B, C].
     */
    public void loadMore(List<ShouyeData> shouyeDataList) {
        datas.addAll(shouyeDataList);
        notifyDataSetChanged();
    }

    /**
     * Inserts the new rows at the front in their given order; for example [A, B] with [C, D]
     * becomes [C, D, A, B].
     */
    public void refreshData(List<ShouyeData> shouyeDataList) {
        datas.addAll(0,shouyeDataList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView it_sy_type;
        private TextView it_sy_miyu;

        private QMUIRadiusImageView itmeJcIoc;
        private Context context;

        /**
         * Looks up the two text views once per holder; the daan view is found again on each bind
         * in setData.
         */
        public ViewHolder(Context context, View itemView) {
            super(itemView);
            it_sy_type = itemView.findViewById(R.id.it_sy_type);
            it_sy_miyu = itemView.findViewById(R.id.it_sy_miyu);
            this.context = context;
        }

        /**
         * Shows only type and miyu, and empties daan, which may hold the answer of the riddle this
         * row showed before. The fragment fills the daan view when the row is clicked.
         */
        public void setData(ShouyeData data) {

            it_sy_type.setText(data.it_sy_type);
            it_sy_miyu.setText(data.it_sy_miyu);
            ((TextView) itemView.findViewById(R.id.it_sy_daan)).setText("");
        }
    }
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
