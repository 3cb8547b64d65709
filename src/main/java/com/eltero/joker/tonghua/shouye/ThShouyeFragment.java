/*
 * Builds the fairy-tale home list: onCreateView inflates the layout, and onViewCreated calls
 * initView, which starts the first page request, binds the views, wires refresh and load more,
 * then attaches the adapter. One GetTongHuaSel object is reused for every request; its callback
 * appends each story's id and title to mThShouyeDataList, the same list the adapter holds, and
 * notifies the adapter. page and that list are the state the listeners and the callback share.
 */
package com.eltero.joker.tonghua.shouye;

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
import com.eltero.joker.conn.GetTongHuaSel;
import com.eltero.joker.tonghua.fenlei.ThFenleiActivity;
import com.eltero.joker.urils.http.MyCallback;
import com.eltero.joker.yangsheng.shouye.JkShouyeData;
import com.eltero.joker.yangsheng.shouye.JkShouyeDataLisAdapter;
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

/**
 * Fairy-tale home page: the stories of every category in two columns, with pull to refresh and
 * load more. Tapping a story opens ThFenleiActivity.
 */
public class ThShouyeFragment extends Fragment {
    /**
     * Kept so initView can bind the fields against it after onCreateView has returned.
     */
    public View view;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.RecyclerView_shouye)
    public RecyclerView RecyclerViewXinwen;
    private JkShouyeDataLisAdapter mThShouyeDataLisAdapter;
    private Unbinder unbinder;
    /**
     * The last page requested, starting at 1; refresh resets it and load more adds one.
     */
    private int page = 1;
    //童话
    private List<JkShouyeData> mThShouyeDataList = new ArrayList<>();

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
        // A fresh list is made before showList, so the adapter and the response handler share this
        // instance. classifyId stays unset, which asks for the stories of every category.
        mThShouyeDataList = new ArrayList<>();
        page = 1;
        mGetTongHuaSel.page = String.valueOf(page);
        mGetTongHuaSel.execute();
        // Binding happens here rather than in onCreateView, and must come before any use of
        // topbar, mLL_title, refreshLayout or the RecyclerView below.
        unbinder = ButterKnife.bind(this, view);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("首页推荐");

        // 刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the list in place and starts again from the first page.
                mThShouyeDataList.removeAll(mThShouyeDataList);
                mThShouyeDataLisAdapter.notifyDataSetChanged();
                page = 1;
                mGetTongHuaSel.page = String.valueOf(page);
                mGetTongHuaSel.execute();
                // The spinner is closed at once rather than when the answer arrives; the stories
                // appear later through the callback.
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is appended after the stories already shown.
                page = page + 1;
                // After the first page and two load-mores page is 3, so the request goes out with
                // page "3"; a refresh later sends "1" again.
                mGetTongHuaSel.page = String.valueOf(page);
                mGetTongHuaSel.execute();
                refreshLayout.finishLoadMore();
            }
        });
        showList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in initView; the binding throws on a second unbind without a new
        // bind in between.
        unbinder.unbind();
    }

    // 显示列表
    private void showList() {
        // The adapter keeps this same list object, so the callback's add calls followed by
        // notifyDataSetChanged are what update the grid.
        mThShouyeDataLisAdapter = new JkShouyeDataLisAdapter(getActivity(), mThShouyeDataList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        RecyclerViewXinwen.setLayoutManager(layoutManager);
        RecyclerViewXinwen.setAdapter(mThShouyeDataLisAdapter);

        mThShouyeDataLisAdapter.setOnItemClickLitener(new JkShouyeDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The story id and title go on under the keys ThFenleiActivity reads.
                JkShouyeData mThShouyeData = mThShouyeDataList.get(position);
                Intent intent = new Intent(getActivity(), ThFenleiActivity.class);
                // id and it_sy_miyu were filled from the response's id and title.
                intent.putExtra("typeId", mThShouyeData.id);
                intent.putExtra("typeName", mThShouyeData.it_sy_miyu);
                startActivity(intent);
            }
        });
    }

    //童话列表接口
    private GetTongHuaSel mGetTongHuaSel = new GetTongHuaSel(new MyCallback<GetTongHuaSel.Info>() {
        @Override
        public void onSuccess(GetTongHuaSel.Info info) {
            try {
                // Parses msg along showapi_res_body.contentlist; a missing key or a body that is
                // not JSON throws into the catch below, which only prints the stack trace.
                JSONArray contentlist = new JSONObject(info.msg)
                        .getJSONObject("showapi_res_body")
                        .getJSONArray("contentlist");
                for (int i = 0; i < contentlist.length(); i++) {
                    // JkShouyeData is built from an empty Parcel that is recycled right after, and
                    // its fields are then set by hand.
                    Parcel parcel = Parcel.obtain();
                    JkShouyeData mThShouyeData = new JkShouyeData(parcel);
                    parcel.recycle();
                    JSONObject object = contentlist.getJSONObject(i);
                    mThShouyeData.id = object.getString("id");
                    mThShouyeData.it_sy_miyu = object.getString("title");
                    mThShouyeDataList.add(mThShouyeData);
                }
                //更新列表
                mThShouyeDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Failures are ignored: the list stays as it was and page keeps the value it was advanced
        // to.
        @Override
        public void onFail(String error) {

        }
    });
}
