/*
 * Shows one category's items as a vertical list, paged from a remote service. The category id and
 * title arrive as intent extras. initView issues the first page request and wires pull-to-refresh
 * and load-more, and showList attaches an adapter over mThShouyeDataList. Each response is parsed
 * in the GetTongHuaSel callback and appended to that same list, after which the adapter is
 * notified, so the list object must stay the one the adapter holds. Tapping a row opens
 * ThFenleiActivity with that row's id and title.
 */
package com.eltero.joker.tonghua.fenlei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltero.R;
import com.eltero.joker.conn.GetTongHuaSel;
import com.eltero.joker.urils.MajorActivity;
import com.eltero.joker.urils.http.MyCallback;
import com.eltero.joker.yangsheng.shouye.JkShouyeData;
import com.eltero.joker.yangsheng.shouye.JkShouyeDataLisAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThFenleiListActivity extends MajorActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.LL_title)
    LinearLayout mLL_title;

    private Unbinder unbinder;

    @BindView(R.id.refreshLayout_fenlei)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.RecyclerView_fenlei)
    public RecyclerView RecyclerViewXinwen;

    public View view;

    /**
     * Shared by the request callback, which appends to it, the adapter, which displays it, and the
     * click handler, which indexes it by row position; initView replaces it before the adapter is
     * created.
     */
    private List<JkShouyeData> mThShouyeDataList = new ArrayList<>();
    private JkShouyeDataLisAdapter mThShouyeDataLisAdapter;

    /**
     * One request object is reused for every page: its classifyId and page fields are set before
     * each execute call. The response body is JSON whose showapi_res_body.contentlist array holds
     * the items.
     */
    private GetTongHuaSel mGetTongHuaSel = new GetTongHuaSel(new MyCallback<GetTongHuaSel.Info>() {
        @Override
        public void onSuccess(GetTongHuaSel.Info info) {
            try {
                JSONArray contentlist = new JSONObject(info.msg)
                        .getJSONObject("showapi_res_body")
                        .getJSONArray("contentlist");

                for (int i = 0; i < contentlist.length(); i++) {
                    // Each item is built through its Parcel constructor from a freshly obtained
                    // parcel, which is recycled back to the pool at once. Its fields are then
                    // filled from the JSON entry, with id from "id" and the shown text from
                    // "title".
                    Parcel parcel = Parcel.obtain();
                    JkShouyeData mThShouyeData = new JkShouyeData(parcel);
                    parcel.recycle();
                    JSONObject object = contentlist.getJSONObject(i);
                    mThShouyeData.id = object.getString("id");
                    mThShouyeData.it_sy_miyu = object.getString("title");
                    mThShouyeDataList.add(mThShouyeData);
                }
                // Notified once per page, after all of its items have been appended.
                mThShouyeDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String msg) {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenye_list);
        // Binding must come before initView, which reads topbar, mLL_title, refreshLayout and
        // RecyclerViewXinwen.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mThShouyeDataList = new ArrayList<>();

        // typeId and typeName are the extras ThLeixingFragment puts from the tapped category's
        // classifyId and classify name; paging starts at "1".
        mGetTongHuaSel.classifyId = getIntent().getStringExtra("typeId");
        mGetTongHuaSel.page = "1";
        mGetTongHuaSel.execute();

        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle(getIntent().getStringExtra("typeName"));

        // The refresh listener clears the list in place instead of reassigning it, so the adapter
        // keeps the same list. It then requests the first page again, and the callback refills the
        // list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mThShouyeDataList.removeAll(mThShouyeDataList);
                mThShouyeDataLisAdapter.notifyDataSetChanged();
                mGetTongHuaSel.page = "1";
                mGetTongHuaSel.execute();
                // Closes the refresh indicator as soon as the request is issued, not when its
                // response arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the next page of the same classifyId. The callback appends what comes
                // back.
                mGetTongHuaSel.page = String.valueOf(Integer.parseInt(mGetTongHuaSel.page) + 1);
                // With page at "1" after start or refresh, the first load-more sends "2" and the
                // next sends "3".
                mGetTongHuaSel.execute();
                refreshlayout.finishLoadMore();
            }
        });

        showList(true, false);

    }

    /**
     * With (true, false), as initView passes, rows stack top to bottom with the first item at the
     * top.
     */
    private void showList(boolean isVertical, boolean reverseLayout) {
        // The adapter receives the list that initView just created, the same one the request
        // callback fills.
        mThShouyeDataLisAdapter = new JkShouyeDataLisAdapter(this, mThShouyeDataList);
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        mLinearLayoutManager.setReverseLayout(reverseLayout);
        RecyclerViewXinwen.setLayoutManager(mLinearLayoutManager);
        RecyclerViewXinwen.setAdapter(mThShouyeDataLisAdapter);

        mThShouyeDataLisAdapter.setOnItemClickLitener(new JkShouyeDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mThShouyeDataList, the list backing the adapter, so it maps to
                // the row that was tapped.
                JkShouyeData mThShouyeData = mThShouyeDataList.get(position);
                Intent intent = new Intent(ThFenleiListActivity.this, ThFenleiActivity.class);
                // Passes the item's id and title under the same typeId and typeName keys this
                // activity reads from its own intent.
                intent.putExtra("typeId", mThShouyeData.id);
                intent.putExtra("typeName", mThShouyeData.it_sy_miyu);
                startActivity(intent);
            }
        });

    }

}
