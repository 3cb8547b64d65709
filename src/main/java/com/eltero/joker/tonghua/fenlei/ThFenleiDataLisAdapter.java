/*
 * Shows a list of FenleiData entries in a RecyclerView, one text row per entry showing its name,
 * and reports row clicks to one optional listener. The adapter holds the caller's list object, not
 * a copy; loadMore and refreshData add to it and then redraw every row.
 */
package com.eltero.joker.tonghua.fenlei;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.joker.leixing.FenleiData;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class ThFenleiDataLisAdapter extends RecyclerView.Adapter<ThFenleiDataLisAdapter.ViewHolder> {
    /**
     * Items are FenleiData, not ThFenleiData; only their name field is read, in setData.
     */
    public List<FenleiData> datas = null;
    public Context context;
    private OnItemClickLitener mOnItemClickLitener;

    public ThFenleiDataLisAdapter(Context context, List<FenleiData> datas ) {
        this.datas = datas;
        this.context = context;
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's root keeps its XML params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_fenlei_list, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(parent.getContext(),view);
    }

    @Override
    public void onBindViewHolder(final ThFenleiDataLisAdapter.ViewHolder viewHolder, int position) {
        // datas.get throws if position is past the end of the list, so the list should change only
        // together with a notify call.
        viewHolder.setData(datas.get(position));


        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a row that moved since it was bound reports its
                    // current place.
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
     * Appends at the end; for example [A] with [B, C] becomes [A, B, C].
     */
    public void loadMore(List<FenleiData> fenleiData) {
        datas.addAll(fenleiData);
        notifyDataSetChanged();
    }

    public void refreshData(List<FenleiData> fenleiList) {
        // Inserts at the front in the given order; [A] with [B, C] becomes [B, C, A].
        datas.addAll(0,fenleiList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView fl_type_name;

        private QMUIRadiusImageView itmeJcIoc;
        private Context context;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            fl_type_name = itemView.findViewById(R.id.fl_type_name);
            this.context = context;
        }

        public void setData(FenleiData data) {
            fl_type_name.setText(data.name);
        }
    }
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
