/*
 * Shows a two-column grid of content items from a request, with pull to refresh and load more, and
 * starts JkFenleiActivity for the tapped item. initView sets the request key, starts the request,
 * binds the views, hooks the refresh listeners and builds the adapter over the fragment's list.
 * Every successful reply is parsed and appended to that one list, which the adapter reads
 * directly, so refresh empties the list first while load more simply appends the next reply. The
 * view bindings made in initView are released in onDestroyView.
 */
package com.eltero.joker.yangsheng.shouye;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltero.R;
import com.eltero.joker.conn.GetJiankangzhishiSel;
import com.eltero.joker.urils.http.MyCallback;
import com.eltero.joker.yangsheng.fenlei.JkFenleiActivity;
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

public class JkShouyeFragment extends Fragment {
    public View view;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.RecyclerView_shouye)
    public RecyclerView RecyclerViewXinwen;
    private JkShouyeDataLisAdapter mJkShouyeDataLisAdapter;
    private Unbinder unbinder;
    //新闻
    private List<JkShouyeData> mJkShouyeDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_jk_shouye, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once for each view, so a return to the page keeps the loaded items and the scroll
        // position.
        initView();
    }

    public void initView() {
        // Each run of initView starts from an empty list and a new request, and showList hands
        // this same list object to the adapter.
        mJkShouyeDataList = new ArrayList<>();
        // The key is set on the shared request object before the first execute, and refresh and
        // load more reuse it unchanged.
        mGetJiankangzhishiSel.key = "心理";
        mGetJiankangzhishiSel.execute();
        unbinder = ButterKnife.bind(this, view);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("首页推荐");

        // 刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // removeAll of the list with itself removes every element, so a list of 10 items
                // becomes empty before the redraw and the new fetch.
                mJkShouyeDataList.removeAll(mJkShouyeDataList);
                mJkShouyeDataLisAdapter.notifyDataSetChanged();
                mGetJiankangzhishiSel.execute();
                // Called straight after execute rather than from onSuccess, so closing the refresh
                // indicator does not wait for the reply.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Runs the same request object again with the same key; whatever onSuccess parses
                // is appended after the items already shown.
                mGetJiankangzhishiSel.execute();
                refreshLayout.finishLoadMore();
            }
        });
        //初始化新闻列表视图
        showList(true, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // 显示列表
    private void showList(boolean isVertical, boolean reverseLayout) {
        //初始化适配器
        mJkShouyeDataLisAdapter = new JkShouyeDataLisAdapter(getActivity(), mJkShouyeDataList);

        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        RecyclerViewXinwen.setLayoutManager(layoutManager);
        RecyclerViewXinwen.setAdapter(mJkShouyeDataLisAdapter);

        mJkShouyeDataLisAdapter.setOnItemClickLitener(new JkShouyeDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                JkShouyeData mJkShouyeData = mJkShouyeDataList.get(position);
                Intent intent = new Intent(getActivity(), JkFenleiActivity.class);
                // Passes the item id as typeId and its title, kept in it_sy_miyu, as typeName.
                intent.putExtra("typeId", mJkShouyeData.id);
                intent.putExtra("typeName", mJkShouyeData.it_sy_miyu);
                startActivity(intent);
            }
        });
    }

    //内容数据列表接口
    private GetJiankangzhishiSel mGetJiankangzhishiSel = new GetJiankangzhishiSel(new MyCallback<GetJiankangzhishiSel.Info>() {
        @Override
        public void onSuccess(GetJiankangzhishiSel.Info response) {
            try {
                // Expects showapi_res_body.pagebean.contentlist to be an array of objects with id,
                // title, media_name and ctime; any missing key throws and the catch below skips
                // the rest of that reply, leaving earlier items added but not redrawn.
                JSONObject jsonObject = new JSONObject(response.msg);
                JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");
                JSONObject pagebean = showapi_res_body.getJSONObject("pagebean");
                JSONArray jsonArray = pagebean.getJSONArray("contentlist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Built from an empty pooled Parcel only to call the Parcel constructor; the
                    // fields are set from the JSON below.
                    Parcel parcel = Parcel.obtain();
                    JkShouyeData mJkShouyeData = new JkShouyeData(parcel);
                    parcel.recycle();
                    jsonObject = jsonArray.getJSONObject(i);
                    mJkShouyeData.id = jsonObject.getString("id");
                    // The title goes to it_sy_miyu, the media name to it_sy_type and the ctime
                    // string to it_sy_daan, which the adapter shows in its three text views.
                    mJkShouyeData.it_sy_miyu = jsonObject.getString("title");
                    mJkShouyeData.it_sy_type = jsonObject.getString("media_name");
                    mJkShouyeData.it_sy_daan = jsonObject.getString("ctime");
                    mJkShouyeDataList.add(mJkShouyeData);
                }
                //更新列表
                mJkShouyeDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onFail(String response) {

        }
    });

}
