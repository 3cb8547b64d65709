/*
 * Shows a list of CangTouShiData in a RecyclerView, one inflated row per entry. onCreateViewHolder
 * inflates the row layout and scales it through ScreenAdapterTools. onBindViewHolder fills the row
 * through ViewHolder.setData and wires a click listener if one is registered. The adapter keeps
 * the caller's list object, not a copy, so the caller's own edits show after notifyDataSetChanged.
 * loadMore appends to that list and refreshData prepends to it.
 */
package com.eltero.joker.cangtoushi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltero.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class CangTouShiDataLisAdapter extends RecyclerView.Adapter<CangTouShiDataLisAdapter.ViewHolder>{
    public List<CangTouShiData> datas = null;
    public Context context;

    public CangTouShiDataLisAdapter(Context context, List<CangTouShiData> datas) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * Caches the eight TextViews of one row so that binding does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView cts_data1;
        private TextView cts_data2;
        private TextView cts_data3;
        private TextView cts_data4;
        private TextView cts_data5;
        private TextView cts_data6;
        private TextView cts_data7;
        private TextView cts_data8;

        private Context context;


        public ViewHolder(Context context, View view) {
            super(view);
            cts_data1 = view.findViewById(R.id.cts_data1);
            cts_data2 = view.findViewById(R.id.cts_data2);
            cts_data3 = view.findViewById(R.id.cts_data3);
            cts_data4 = view.findViewById(R.id.cts_data4);

            cts_data5 = view.findViewById(R.id.cts_data5);
            cts_data6 = view.findViewById(R.id.cts_data6);
            cts_data7 = view.findViewById(R.id.cts_data7);
            cts_data8 = view.findViewById(R.id.cts_data8);

            this.context = context;

        }

        /**
         * The first four lines are always filled. Fields five to eight are set to GONE when empty
         * and to VISIBLE otherwise. Both branches are needed because a recycled row keeps the
         * visibility it had for its previous entry. For example, an eight-line entry followed by a
         * four-line one hides four views again. Fields five to eight must be non-null, since
         * equals is called on them.
         */
        public void setData(CangTouShiData data) {
            cts_data1.setText(data.cts_data1);
            cts_data2.setText(data.cts_data2);
            cts_data3.setText(data.cts_data3);
            cts_data4.setText(data.cts_data4);

            if(data.cts_data5.equals("")){
                cts_data5.setVisibility(View.GONE);
            }else {
                cts_data5.setVisibility(View.VISIBLE);
                cts_data5.setText(data.cts_data5);
            }

            if(data.cts_data6.equals("")){
                cts_data6.setVisibility(View.GONE);
            }else {
                cts_data6.setVisibility(View.VISIBLE);
                cts_data6.setText(data.cts_data6);
            }

            if(data.cts_data7.equals("")){
                cts_data7.setVisibility(View.GONE);
            }else {
                cts_data7.setVisibility(View.VISIBLE);
                cts_data7.setText(data.cts_data7);
            }

            if(data.cts_data8.equals("")){
                cts_data8.setVisibility(View.GONE);
            }else {
                cts_data8.setVisibility(View.VISIBLE);
                cts_data8.setText(data.cts_data8);
            }
        }
    }

    @Override
    public CangTouShiDataLisAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itme_cangtoushi_list, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new CangTouShiDataLisAdapter.ViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(final CangTouShiDataLisAdapter.ViewHolder viewHolder, int position) {
        viewHolder.setData(datas.get(position));
        // The listener is attached only if one was registered before this row was bound. A row
        // bound earlier keeps no listener until it is rebound.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, not at bind time, so the index still
                    // matches after items shift.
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

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void loadMore(List<CangTouShiData> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void refreshData(List<CangTouShiData> list) {
        // Inserts at index 0, so the new items come before the existing ones and keep their given
        // order. notifyDataSetChanged then redraws every row.
        datas.addAll(0, list);
        notifyDataSetChanged();
    }
}
