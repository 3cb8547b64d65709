/*
 * Shows a vertical, refreshable list of riddles fetched through GetCaimiInfoSuiji and reveals a
 * riddle's answer when its row is clicked. Each successful response is parsed from
 * showapi_res_body.pagebean.contentlist and appended to mShouyeDataList, the same list object the
 * adapter holds, and the adapter is then told to redraw. Pull-to-refresh empties that list and
 * fetches again; load-more fetches again and appends. initView runs from onViewCreated and binds
 * views with ButterKnife, which onDestroyView releases.
 */
package com.eltero.joker.shouye;

import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltero.R;
import com.eltero.joker.conn.GetCaimiInfoSuiji;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShouyeFragment extends Fragment {
    public View view;
    private Unbinder unbinder;
    private ShouyeDataLisAdapter mShouyeDataLisAdapter;
    private List<ShouyeData> mShouyeDataList  = new ArrayList<>();
    /**
     * One callback for the fragment's life: the execute calls from initView, refresh and load-more
     * all report here, and it appends to whichever list mShouyeDataList holds at that moment.
     */
    private GetCaimiInfoSuiji mGetCaimiInfoSuiji = new GetCaimiInfoSuiji(new MyCallback<GetCaimiInfoSuiji.Info>() {
        @Override
        public void onSuccess(GetCaimiInfoSuiji.Info data) {
            try {
                JSONObject root = new JSONObject(data.msg);
                JSONObject showapi_res_body = root.getJSONObject("showapi_res_body");
                JSONObject pagebean = showapi_res_body.getJSONObject("pagebean");
                JSONArray contentlist = pagebean.getJSONArray("contentlist");
                for (int i = 0;i<contentlist.length();i++){
                    // The Parcel only serves to reach ShouyeData's sole constructor; it is
                    // released right away, and the three fields are then set from the JSON below.
                    Parcel parcel = Parcel.obtain();
                    ShouyeData mShouyeData = new ShouyeData(parcel);
                    parcel.recycle();

                    JSONObject sublist = contentlist.getJSONObject(i);
                    // title fills miyu, typeName fills type and answer fills daan, which the row
                    // shows only after a click.
                    mShouyeData.it_sy_miyu = sublist.getString("title");
                    mShouyeData.it_sy_type = sublist.getString("typeName");
                    mShouyeData.it_sy_daan = sublist.getString("answer");
                    mShouyeDataList.add(mShouyeData);
                }
                mShouyeDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String error) {

        }
    });

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.RecyclerView_shouye)
    public RecyclerView RecyclerViewXinwen;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shouye, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
    public void initView() {
        // A fresh list is made before showList hands it to the adapter, so the adapter and the
        // callback both work on this object.
        mShouyeDataList = new ArrayList<>();
        mGetCaimiInfoSuiji.execute();
        unbinder = ButterKnife.bind(this, view);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("首页推荐");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cleared in place, so the adapter, which shares this list object, sees it empty,
                // and told so at once, before a scroll can ask for a row that is gone.
                mShouyeDataList.removeAll(mShouyeDataList);
                mShouyeDataLisAdapter.notifyDataSetChanged();
                mGetCaimiInfoSuiji.execute();
                // finishRefresh runs here at once, not in onSuccess.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Nothing is added here; the new batch arrives through onSuccess, which appends it
                // to the end.
                mGetCaimiInfoSuiji.execute();
                refreshLayout.finishLoadMore();
            }
        });
        showList(true,false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    private void showList(boolean isVERTICAL,boolean reverselayout){

        // The adapter receives mShouyeDataList by reference, which is why the clear in onRefresh
        // and the appends in onSuccess both show up in it.
        mShouyeDataLisAdapter = new ShouyeDataLisAdapter(getActivity(),mShouyeDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(isVERTICAL?LinearLayoutManager.VERTICAL:LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(reverselayout);
        RecyclerViewXinwen.setLayoutManager(linearLayoutManager);
        RecyclerViewXinwen.setAdapter(mShouyeDataLisAdapter);
        //条目点击事件
        mShouyeDataLisAdapter.setOnItemClickLitener(new ShouyeDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the same list the adapter draws from: clicking the third row
                // gives position 2, and the third item's answer is written into that row's daan
                // view; setData empties it again when the row is rebound.
                ShouyeData data = mShouyeDataList.get(position);
                TextView it_sy_daan = view.findViewById(R.id.it_sy_daan);

                    it_sy_daan.setText(data.it_sy_daan);
            }
        });

    }
}
