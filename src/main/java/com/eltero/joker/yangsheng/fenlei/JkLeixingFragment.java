/*
 * Shows a two-column grid of categories fetched by a request and starts JkFenleiListActivity for
 * the tapped one. onCreateView inflates and scales the layout, then onViewCreated calls initView,
 * which swaps in a fresh empty list, starts the request, binds the views and builds the adapter
 * over that same list. The request callback parses the JSON reply into that shared list and tells
 * the adapter to redraw, so the field and the adapter must keep pointing at one list object.
 * onDestroyView releases the view bindings made in initView.
 */
package com.eltero.joker.yangsheng.fenlei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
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
import com.eltero.joker.conn.GetJiankangzhishiType;
import com.eltero.joker.leixing.FenleiData;
import com.eltero.joker.leixing.FenleiDataLisAdapter;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JkLeixingFragment extends Fragment {
    public View view;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;
    @BindView(R.id.RecyclerView_shouye)
    public RecyclerView RecyclerViewXinwen;
    private FenleiDataLisAdapter mFenleiDataLisAdapter;
    private Unbinder unbinder;
    //分类
    private List<FenleiData> mFenleiDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fenlei, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs once per view, so a return to the page keeps the list and sends no new
        // request.
        initView();
    }

    public void initView() {
        // Replaced before showList so the adapter built there and the request callback both use
        // this new list; reassigning it after showList would leave the adapter showing a list the
        // callback no longer fills.
        mFenleiDataList = new ArrayList<>();
        mGetJiankangzhishiType.execute();
        // Fills topbar, mLL_title and RecyclerViewXinwen from the inflated view; they stay null
        // until this runs, so the lines below need it first.
        unbinder = ButterKnife.bind(this, view);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("分类");

        //初始化分类列表视图
        showList(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second call on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    // 显示列表
    private void showList(boolean isVertical, boolean reverseLayout) {
        //初始化适配器
        mFenleiDataLisAdapter = new FenleiDataLisAdapter(getActivity(), mFenleiDataList);

        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        RecyclerViewXinwen.setLayoutManager(layoutManager);
        RecyclerViewXinwen.setAdapter(mFenleiDataLisAdapter);

        mFenleiDataLisAdapter.setOnItemClickLitener(new FenleiDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                FenleiData mFenleiData = mFenleiDataList.get(position);
                Intent intent = new Intent(getActivity(), JkFenleiListActivity.class);
                intent.putExtra("typeId", mFenleiData.id);
                intent.putExtra("typeName", mFenleiData.name);
                startActivity(intent);
            }
        });
    }

    //分类数据接口
    private GetJiankangzhishiType mGetJiankangzhishiType = new GetJiankangzhishiType(new MyCallback<GetJiankangzhishiType.Info>() {
        @Override
        public void onSuccess(GetJiankangzhishiType.Info response) {
            try {
                // Expects a reply whose showapi_res_body holds a list array of objects with id and
                // name; a missing key or a msg that is not JSON throws, and the catch below drops
                // the rest of the reply.
                JSONObject jsonObject = new JSONObject(response.msg);
                JSONObject showapi_res_body = jsonObject.getJSONObject("showapi_res_body");
                JSONArray jsonArray = showapi_res_body.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // FenleiData is built from a freshly obtained, empty Parcel because its
                    // constructor takes one; the fields are then set from the JSON, and the Parcel
                    // goes back to the pool at once.
                    Parcel parcel = Parcel.obtain();
                    FenleiData fenleiData = new FenleiData(parcel);
                    parcel.recycle();
                    jsonObject = jsonArray.getJSONObject(i);
                    fenleiData.id = jsonObject.getString("id");
                    fenleiData.name = jsonObject.getString("name");
                    mFenleiDataList.add(fenleiData);
                }
                // Reached only when the whole array parsed; if the third of five items throws, the
                // first two are already in the list but the grid is not told to redraw.
                mFenleiDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String response) {

        }
    });

}
