package com.eltero.joker.leixing;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltero.R;
import com.eltero.joker.conn.GetCaimiInfo;
import com.eltero.joker.shouye.ShouyeData;
import com.eltero.joker.urils.MajorActivity;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows riddles of one type one at a time. page indexes mFenleiDataList, which grows with each
 * GetCaimiInfo response.
 */
public class FenleiActivity extends MajorActivity {

    public int pageCountj = 0;//总条数
    public int pageCount = 1;//初始页
    public int page = 0;//内容条数

    private List<ShouyeData> mFenleiDataList = new ArrayList<>();

    //缓存详情的数据
    private GetCaimiInfo mGetCaimiInfo = new GetCaimiInfo(new MyCallback<GetCaimiInfo.Info>() {
        @Override
        public void onFail(String info) {

        }

        // Reads showapi_res_body.pb.contentlist. A missing key throws and is caught. Items added
        // before the throw stay in the list, and pageCountj is not advanced.
        @Override
        public void onSuccess(GetCaimiInfo.Info data) {
            try {
                JSONObject root = new JSONObject(data.msg);
                JSONObject Body = root.getJSONObject("showapi_res_body");
                JSONObject pb = Body.getJSONObject("pb");
                JSONArray shouyoudata = pb.getJSONArray("contentlist");

                for (int i = 0; i < shouyoudata.length(); i++) {

                    // The empty Parcel only serves to build an instance. Its three fields are
                    // assigned below.
                    Parcel parcel = Parcel.obtain();
                    ShouyeData mShouyeData = new ShouyeData(parcel);
                    parcel.recycle();

                    JSONObject sublist = shouyoudata.getJSONObject(i);

                    // The first item of the first batch is shown at once, matching page 0.
                    if (mFenleiDataList.size() == 0) {

                        cmInfo.setText(sublist.getString("title"));
                    }

                    mShouyeData.it_sy_miyu = sublist.getString("title");
                    mShouyeData.it_sy_type = sublist.getString("typeName");
                    mShouyeData.it_sy_daan = sublist.getString("answer");
                    mFenleiDataList.add(mShouyeData);


                }
                // Counts 20 per response whatever the batch size. The prefetch check in
                // onViewClicked compares against this total.
                pageCountj = pageCountj + 20;
                // An empty first response hides the paging row and shows a placeholder.
                if (mFenleiDataList.size() == 0) {
                    cmInfo.setText("敬请期待！");
                    cm_LL.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    });


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.cm_info)
    TextView cmInfo;
    @BindView(R.id.cm_info_daan)
    TextView cmInfoDaan;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;
    @BindView(R.id.cm_LL)
    LinearLayout cm_LL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenye_info);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // m is 0..4, so the first request asks for page 1..5. For example, m = 3 sends "4".
        int m = (int) (Math.random() * 5);

        mGetCaimiInfo.typeId = getIntent().getStringExtra("typeId");
        pageCount = pageCount + m;
        mGetCaimiInfo.page = String.valueOf(pageCount);
        mGetCaimiInfo.execute();

        ButterKnife.bind(this);



        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));


        topbar.setTitle(getIntent().getStringExtra("typeName"));
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FenleiActivity.this.finish();

            }

        });
    }

    @OnClick({R.id.cm_page_s, R.id.cm_page_x, R.id.cm_page_daan})
    public void onViewClicked(View view) {
        ShouyeData data;
        switch (view.getId()) {
            case R.id.cm_page_s:

                // Previous never goes below index 0.
                if (page > 0) {
                    page = page - 1;
                    data = mFenleiDataList.get(page);
                    cmInfo.setText(data.it_sy_miyu);
                    cmInfoDaan.setText("");
                } else {
                    Toast.makeText(this, "当前为第一页", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cm_page_x:

                // Next stops at the last loaded item.
                if (page + 1 >= mFenleiDataList.size()) {
                    Toast.makeText(this, "当前为最后一页", Toast.LENGTH_SHORT).show();
                    break;
                }

                page = page + 1;

                data = mFenleiDataList.get(page);
                cmInfo.setText(data.it_sy_miyu);
                cmInfoDaan.setText("");
                // Equality fires once per batch, when the shown index is 5 short of the counted
                // total. After the first batch (20) this happens at index 15.
                if (pageCountj - page == 5) {

                    pageCount = pageCount + 1;
                    mGetCaimiInfo.page = String.valueOf(pageCount);
                    mGetCaimiInfo.execute();

                }

                break;
            case R.id.cm_page_daan:
                // Before any riddle has loaded a toast is shown instead of the answer.
                if (page >= mFenleiDataList.size()) {
                    Toast.makeText(this, "当前为最后一页", Toast.LENGTH_SHORT).show();
                } else {
                    data = mFenleiDataList.get(page);
                    cmInfoDaan.setText(data.it_sy_daan);
                }
                break;
        }
    }


}
