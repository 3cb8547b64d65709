/*
 * Lists health articles for one category. The category id and name come from the starting Intent,
 * and the id is set as tid on a GetJiankangzhishiSel request. Each response's
 * showapi_res_body.pagebean.contentlist entries are appended to mJkShouyeDataList. The adapter is
 * built over that same list object, so the callback only needs to notify it. Pull-to-refresh
 * clears the list and repeats the request, load-more repeats it without clearing, and tapping a
 * row opens JkFenleiActivity with that article's id and title.
 */
package com.eltero.joker.yangsheng.fenlei;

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
import com.eltero.joker.conn.GetJiankangzhishiSel;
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

public class JkFenleiListActivity extends MajorActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.RecyclerView_fenlei)
    public RecyclerView RecyclerViewXinwen;

    @BindView(R.id.refreshLayout_fenlei)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.LL_title)
    LinearLayout mLL_title;

    private Unbinder unbinder;

    public View view;

    private List<JkShouyeData> mJkShouyeDataList = new ArrayList<>();

    private JkShouyeDataLisAdapter mJkShouyeDataLisAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenye_list);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The list is replaced before showList hands it to the adapter; after that it must only be
        // changed in place, or the adapter keeps showing the old object.
        mJkShouyeDataList = new ArrayList<>();
        mGetJiankangzhishiSel.tid = getIntent().getStringExtra("typeId");
        // The request goes out before showList creates the adapter. Its callback uses the adapter,
        // which works because the response is delivered on the main thread after initView has
        // returned.
        mGetJiankangzhishiSel.execute();
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle(getIntent().getStringExtra("typeName"));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // removeAll with the list itself empties it in place, so the adapter's reference
                // stays valid; if the new request fails, the list stays empty.
                mJkShouyeDataList.removeAll(mJkShouyeDataList);
                mGetJiankangzhishiSel.execute();
                // The refresh indicator closes right away, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // tid is unchanged and nothing else is set here, so load-more sends the same
                // request again and appends its items after the current ones.
                mGetJiankangzhishiSel.execute();
                refreshLayout.finishLoadMore();
            }
        });
        showList(true, false);
    }

    private void showList(boolean isVertical, boolean isReverseLayout) {
        mJkShouyeDataLisAdapter = new JkShouyeDataLisAdapter(JkFenleiListActivity.this, mJkShouyeDataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(JkFenleiListActivity.this);
        // isVertical true selects VERTICAL; initView passes true and false, which gives a
        // top-to-bottom list.
        layoutManager.setOrientation(isVertical ? LinearLayoutManager.VERTICAL :
                LinearLayoutManager.HORIZONTAL);
        layoutManager.setReverseLayout(isReverseLayout);//翻转布局
        RecyclerViewXinwen.setLayoutManager(layoutManager);
        RecyclerViewXinwen.setAdapter(mJkShouyeDataLisAdapter);
        mJkShouyeDataLisAdapter.setOnItemClickLitener(new JkShouyeDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                /**
                 * 跳转到相应页面
                 */
                JkShouyeData data = mJkShouyeDataList.get(position);
                // position indexes mJkShouyeDataList, the list the adapter shows; the title stored
                // in it_sy_miyu becomes typeName for the next screen.
                Intent intent = new Intent(JkFenleiListActivity.this, JkFenleiActivity.class);
                intent.putExtra("typeId", data.id);
                intent.putExtra("typeName", data.it_sy_miyu);
                startActivity(intent);
            }
        });
    }


    private GetJiankangzhishiSel mGetJiankangzhishiSel = new GetJiankangzhishiSel(new MyCallback<GetJiankangzhishiSel.Info>() {
        @Override
        public void onSuccess(GetJiankangzhishiSel.Info response) {
            try {
                JSONObject jsonObject = new JSONObject(response.msg);
                JSONArray contentlist = jsonObject.getJSONObject("showapi_res_body").getJSONObject("pagebean").getJSONArray("contentlist");
                for (int i = 0; i < contentlist.length(); i++) {
                    // JkShouyeData is built from a freshly obtained, empty Parcel that goes back
                    // to the pool at once; the real values are set from the JSON below.
                    Parcel parcel = Parcel.obtain();
                    JkShouyeData data = new JkShouyeData(parcel);
                    parcel.recycle();
                    JSONObject jo = contentlist.getJSONObject(i);
                    // Mapping: id to id, title to it_sy_miyu, media_name to it_sy_type and ctime
                    // to it_sy_daan; a missing key throws and stops the loop, and items already
                    // added stay in the list.
                    data.id = jo.getString("id");
                    data.it_sy_miyu = jo.getString("title");
                    data.it_sy_type = jo.getString("media_name");
                    data.it_sy_daan = jo.getString("ctime");
                    mJkShouyeDataList.add(data);
                }
                // Redraws once after all items are added; a parsing exception skips this call, so
                // items added before the exception are not drawn by this response.
                mJkShouyeDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A failed request changes nothing and shows nothing.
        @Override
        public void onFail(String error) {
        }
    });
}
