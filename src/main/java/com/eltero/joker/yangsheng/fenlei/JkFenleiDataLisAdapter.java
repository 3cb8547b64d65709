/*
 * Shows a list of FenleiData items, one row each with the item's name, and reports row taps to an
 * optional listener. The adapter keeps the caller's list object itself, not a copy. loadMore and
 * refreshData therefore change that same list and then redraw every row.
 */
package com.eltero.joker.yangsheng.fenlei;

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

public class JkFenleiDataLisAdapter extends RecyclerView.Adapter<JkFenleiDataLisAdapter.ViewHolder> {

    public List<FenleiData> datas = null;

    public Context context;

    public JkFenleiDataLisAdapter(Context context, List<FenleiData> datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickLitener(JkFenleiDataLisAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private JkFenleiDataLisAdapter.OnItemClickLitener mOnItemClickLitener;

    //条目点击监听
    public interface OnItemClickLitener {
        //点击事件的回调方法
        void onItemClick(View view, int position);
    }

    @Override
    public JkFenleiDataLisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_fenlei_list, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new JkFenleiDataLisAdapter.ViewHolder(parent.getContext(), view);
    }


    /**
     * Fills the row from datas at this position, then attaches the click listener if one is set;
     * rows bound before setOnItemClickLitener was called get no listener until they are bound
     * again.
     */
    @Override
    public void onBindViewHolder(final JkFenleiDataLisAdapter.ViewHolder viewHolder, int position) {

        viewHolder.setData(datas.get(position));

        //如果设置了监听器，则进行监听
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the current layout at click time, not captured at
                    // bind time, so it stays correct after rows shift.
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

    //上拉加载更多
    public void loadMore(List<FenleiData> moreList) {
        // Appends to the end; with 10 items and 5 new ones, the old items keep indices 0 to 9 and
        // the new ones take 10 to 14.
        datas.addAll(moreList);
        notifyDataSetChanged();
    }

    //下拉刷新
    public void refreshData(List<FenleiData> moreList) {
        // Inserts at the front, so existing items shift down; with 10 items and 3 new ones, the
        // old first item moves from index 0 to 3.
        datas.addAll(0, moreList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private QMUIRadiusImageView itmeJcIoc;
        /**
         * Field initializers run after super(itemView) has set itemView, so this lookup already
         * sees the inflated row.
         */
        private TextView fl_type_name = itemView.findViewById(R.id.fl_type_name);

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

        }

        public void setData(final FenleiData data) {
            fl_type_name.setText(data.name);
        }
    }

}
