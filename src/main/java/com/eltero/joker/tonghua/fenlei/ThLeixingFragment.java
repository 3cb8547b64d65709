/*
 * Shows the list of story categories in a two-column grid and opens ThFenleiListActivity for the
 * one tapped. When the view is created, initView fires a GetTongHuaType request, binds the views
 * and builds the adapter over mFenleiDataList. The request callback parses the response and
 * appends each category to that list before notifying the adapter. onDestroyView releases the
 * bindings made in initView.
 */
package com.eltero.joker.tonghua.fenlei;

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
import com.eltero.joker.conn.GetTongHuaType;
import com.eltero.joker.leixing.FenleiData;
import com.eltero.joker.leixing.FenleiDataLisAdapter;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ThLeixingFragment extends Fragment {

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.LL_title)
    LinearLayout mLL_title;

    private Unbinder unbinder;

    @BindView(R.id.RecyclerView_shouye)
    public RecyclerView RecyclerViewXinwen;

    public View view;

    private List<FenleiData> mFenleiDataList = new ArrayList<>();

    private FenleiDataLisAdapter mFenleiDataLisAdapter;

    /**
     * The response is JSON whose showapi_res_body.storylist array holds the categories; classifyId
     * becomes id, classify becomes name, and a parsing error is only printed.
     */
    private GetTongHuaType mGetTongHuaType = new GetTongHuaType(new MyCallback<GetTongHuaType.Info>() {
        @Override
        public void onSuccess(GetTongHuaType.Info info) {
            try {
                JSONArray storylist = new JSONObject(info.msg)
                        .getJSONObject("showapi_res_body")
                        .getJSONArray("storylist");

                for (int i = 0; i < storylist.length(); i++) {
                    // Each item comes from its Parcel constructor on a new pooled parcel that is
                    // recycled at once, then gets its fields from the JSON entry.
                    Parcel parcel = Parcel.obtain();
                    FenleiData mFenleiData = new FenleiData(parcel);
                    parcel.recycle();
                    JSONObject object = storylist.getJSONObject(i);
                    mFenleiData.id = object.getString("classifyId");
                    mFenleiData.name = object.getString("classify");
                    mFenleiDataList.add(mFenleiData);
                }

                mFenleiDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String msg) {

        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the view field, which initView later binds against.
        view = inflater.inflate(R.layout.fragment_fenlei, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs once for each view, so a return to the page keeps the list as it is.
        initView();
    }

    public void initView() {
        // Replaced before the request and before showList, so the adapter and the callback both
        // use this new list.
        mFenleiDataList = new ArrayList<>();
        mGetTongHuaType.execute();

        // Binds against the view stored by onCreateView; the returned Unbinder is what
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("分类");

        showList(true, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only by initView, which runs in onViewCreated.
        unbinder.unbind();
    }

    private void showList(boolean isVertical, boolean reverseLayout) {
        mFenleiDataLisAdapter = new FenleiDataLisAdapter(getActivity(), mFenleiDataList);
        // Two columns: items fill rows left to right, so five categories take three rows with one
        // item in the last.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        RecyclerViewXinwen.setLayoutManager(layoutManager);
        RecyclerViewXinwen.setAdapter(mFenleiDataLisAdapter);

        mFenleiDataLisAdapter.setOnItemClickLitener(new FenleiDataLisAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mFenleiDataList, the list backing the adapter.
                FenleiData mFenleiData = mFenleiDataList.get(position);
                Intent intent = new Intent(getActivity(), ThFenleiListActivity.class);
                intent.putExtra("typeId", mFenleiData.id);
                // id and name become the typeId and typeName extras that ThFenleiListActivity
                // reads for its request and its title.
                intent.putExtra("typeName", mFenleiData.name);
                startActivity(intent);
            }
        });

    }

}
