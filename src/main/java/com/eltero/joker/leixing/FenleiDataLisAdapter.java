package com.eltero.joker.leixing;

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

/**
 * Grid adapter for riddle types. It keeps the caller's list object, so the caller's changes show
 * after a notify.
 */
public class FenleiDataLisAdapter extends RecyclerView.Adapter<FenleiDataLisAdapter.ViewHolder> {
    public List<FenleiData> datas = null;
    public Context context;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public FenleiDataLisAdapter(Context context, List<FenleiData> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflated against the parent without attaching, so the layout_* attributes on the item
        // root are applied. ScreenAdapterTools then scales the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_fenlei_list, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(parent.getContext(), view);
    }




    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        viewHolder.setData(datas.get(i));
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, so it reflects items inserted or removed
                    // since binding.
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

    public void loadMore(List<FenleiData> datas) {
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void refreshData(List<FenleiData> data) {
        // Prepends the new items, unlike loadMore, which appends.
        this.datas.addAll(0, data);
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view), so itemView is already set here.
         */
        private TextView fl_type_name = itemView.findViewById(R.id.fl_type_name);
        private Context context;
        private QMUIRadiusImageView itmeJcIoc;




        public ViewHolder(Context context, View view) {

            super(view);
            this.context = context;

        }

        public void setData(FenleiData data) {
            fl_type_name.setText(data.name);
        }



    }
}
