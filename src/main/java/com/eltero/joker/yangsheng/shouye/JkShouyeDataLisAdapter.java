/*
 * Feeds a list of JkShouyeData to a RecyclerView, inflating one card per item and filling its
 * three text views. The adapter holds the caller's list object itself, so items the caller adds
 * show up after notifyDataSetChanged, and loadMore and refreshData add into that same list. A
 * click listener, when set, is attached during binding and reports the item's current position.
 */
package com.eltero.joker.yangsheng.shouye;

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

public class JkShouyeDataLisAdapter extends RecyclerView.Adapter<JkShouyeDataLisAdapter.ViewHolder> {

    /**
     * Shared with whoever passed it in; getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    public List<JkShouyeData> datas = null;
    public Context context;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public JkShouyeDataLisAdapter(Context context, List<JkShouyeData> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public JkShouyeDataLisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 进行视图的绑定
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_jk_shouye_list2, parent, false);

        ScreenAdapterTools.getInstance().loadView(view);
        return new JkShouyeDataLisAdapter.ViewHolder(parent.getContext(), view);

    }

    @Override
    public void onBindViewHolder(final JkShouyeDataLisAdapter.ViewHolder holder, final int position) {

        // 数据的绑定
        holder.setData(datas.get(position));

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // A listener set after a row is bound only reaches that row once it is bound again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than using the bound position, so a row that moved
                    // after binding still reports where it is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void loadMore(List<JkShouyeData> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void refreshData(List<JkShouyeData> datas) {
        // Inserts at index 0, so adding [n1, n2] ahead of [a, b] gives [n1, n2, a, b].
        this.datas.addAll(0, datas);
        notifyDataSetChanged();
    }

    // 内部类 RecyclerView的ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These initializers run after super(itemView) has set itemView, so the lookups see the
         * inflated row.
         */
        private TextView it_sy_type = itemView.findViewById(R.id.it_sy_type);
        private TextView it_sy_miyu = itemView.findViewById(R.id.it_sy_miyu);
        private TextView it_sy_daan = itemView.findViewById(R.id.it_sy_daan);

        private QMUIRadiusImageView itmeJcIoc;

        private Context context;

        public ViewHolder(Context context, final View itemView) {
            super(itemView);
            this.context = context;

        }

        public void setData(JkShouyeData data) {
            it_sy_type.setText(data.it_sy_type);
            it_sy_miyu.setText(data.it_sy_miyu);
            it_sy_daan.setText(data.it_sy_daan);
        }
    }

}
