package com.eltero.joker.leixing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eltero.R;
import com.eltero.joker.conn.GetCaimiType;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Grid of riddle types. Tapping one opens FenleiActivity with that type's id and name.
 */
public class LeixingFragment extends Fragment {

    public View view;

    @BindView(R.id.RecyclerView_shouye)
    public RecyclerView RecyclerViewXinwen;
    private FenleiDataLisAdapter mFenleiDataLisAdapter;
    private Unbinder unbinder;

    private List<FenleiData> mFenleiDataList = new ArrayList<>();

    private GetCaimiType mGetCaimiType=new GetCaimiType(new MyCallback<GetCaimiType.Info>() {
        @Override
        public void onFail(String info) {

        }

        // Appends each entry of showapi_res_body.typeList and then notifies the adapter created by
        // showList.
        @Override
        public void onSuccess(GetCaimiType.Info data) {
            try {
                JSONObject root = new JSONObject(data.msg);
                JSONObject showapi_res_body = root.getJSONObject("showapi_res_body");
                JSONArray shouyoudata = showapi_res_body.getJSONArray("typeList");

                for (int i=0; i<shouyoudata.length(); i++) {

                    // The empty Parcel only serves to build an instance. id and name are assigned
                    // below.
                    Parcel parcel = Parcel.obtain();
                    FenleiData fenleiData = new FenleiData(parcel);
                    parcel.recycle();

                    JSONObject sublist = shouyoudata.getJSONObject(i);

                    fenleiData.id=sublist.getString("id");
                    fenleiData.name=sublist.getString("name");

                    mFenleiDataList.add(fenleiData);
                }
                // Relies on showList having created the adapter over this same list instance.
                mFenleiDataLisAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    });

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fenlei, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once for each view, so the list is requested once and not again on each return.
        initView();
    }

    public void initView() {
        // A fresh list for each view. showList hands this list to the new adapter.
        mFenleiDataList = new ArrayList<>();
        mGetCaimiType.execute();
        // view comes from onCreateView, so binding must wait until it is inflated.
        unbinder = ButterKnife.bind(this, view);

        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("分类");

        showList(true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from the most recent initView.
        unbinder.unbind();
    }

    private void showList(boolean isVisible, boolean load) {

        mFenleiDataLisAdapter = new FenleiDataLisAdapter(getActivity(), mFenleiDataList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        RecyclerViewXinwen.setLayoutManager(layoutManager);
        RecyclerViewXinwen.setAdapter(mFenleiDataLisAdapter);

        mFenleiDataLisAdapter.setOnItemClickLitener(new FenleiDataLisAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // position indexes mFenleiDataList, the same list the adapter shows.
                FenleiData data = mFenleiDataList.get(position);

                Intent intent = new Intent(getActivity(), FenleiActivity.class);
                intent.putExtra("typeId", data.id);
                intent.putExtra("typeName", data.name);
                startActivity(intent);
            }
        });

    }


}
