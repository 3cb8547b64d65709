/*
 * Lets the user request generated poems. Three spinners write length, placement type and rhyme
 * scheme onto one shared GetCangTouShi request. The text box supplies a four- or eight-character
 * key, and the submit button sends the request. The response callback parses the JSON body and
 * splits each returned poem into up to eight lines. It then refills the list that the adapter
 * displays. initView builds that adapter and binds the submit button, so a request can start only
 * after it has run. onDestroyView releases the binding.
 */
package com.eltero.joker.cangtoushi;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltero.R;
import com.eltero.joker.conn.GetCangTouShi;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONObject;

public class CangTouShiFragment extends Fragment {
    /**
     * The root view inflated in onCreateView. initView looks up the spinners in it directly.
     */
    public View view;

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;

    @BindView(R.id.RecyclerView_cts)
    public RecyclerView RecyclerViewCTS;

    @BindView(R.id.cts_text)
    EditText cts_text;


    /**
     * Bound by ButterKnife. initView also configures the same spinners through its own
     * findViewById lookups.
     */
    @BindView(R.id.ctsNS1)
    NiceSpinner nice_spinner1;
    @BindView(R.id.ctsNS2)
    NiceSpinner nice_spinner2;
    @BindView(R.id.ctsNS3)
    NiceSpinner nice_spinner3;

    private Unbinder unbinder;

    private CangTouShiDataLisAdapter mCangTouShiDataLisAdapter;
    private List<CangTouShiData> mCangTouShiDataList = new ArrayList<CangTouShiData>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_cts_index, container, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, after onCreateView has set the view field that it reads.
        initView();
    }

    public void initView() {
        // Creates a fresh list for each view. showList below wraps this same object in a new
        // adapter, so the response callback and the adapter share one list.
        mCangTouShiDataList = new ArrayList<CangTouShiData>();

        // Spinner position maps to num: position 0 sends "5" and position 1 sends "7".
        final NiceSpinner mNiceSpinner1 = view.findViewById(R.id.ctsNS1);
        List<String> liststr1 = new ArrayList<>();
        liststr1.add("五言");
        liststr1.add("七言");

        mNiceSpinner1.attachDataSource(liststr1);
        // A selection writes straight into the request object, so the next submit uses it.
        mNiceSpinner1.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mGetCangTouShi.num = "5";
                        break;
                    case 1:
                        mGetCangTouShi.num = "7";
                        break;
                }
            }
        });

        NiceSpinner mNiceSpinner2 = view.findViewById(R.id.ctsNS2);
        List<String> liststr2 = new ArrayList<>();
        liststr2.add("藏头");
        liststr2.add("藏尾");
        liststr2.add("藏中");
        liststr2.add("递增");
        liststr2.add("递减");
        mNiceSpinner2.attachDataSource(liststr2);
        // Positions 0 to 4 map to type "1" to "5". For example, picking the fourth entry (position
        // 3) sends "4".
        mNiceSpinner2.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mGetCangTouShi.type = "1";
                        break;
                    case 1:
                        mGetCangTouShi.type = "2";
                        break;
                    case 2:
                        mGetCangTouShi.type = "3";
                        break;
                    case 3:
                        mGetCangTouShi.type = "4";
                        break;
                    case 4:
                        mGetCangTouShi.type = "5";
                        break;
                }
            }
        });


        NiceSpinner mNiceSpinner3 = view.findViewById(R.id.ctsNS3);
        List<String> liststr3 = new ArrayList<>();
        liststr3.add("双句一压");
        liststr3.add("双句押韵");
        liststr3.add("一三四押");
        mNiceSpinner3.attachDataSource(liststr3);
        // Positions 0 to 2 map to yayuntype "1" to "3".
        mNiceSpinner3.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        mGetCangTouShi.yayuntype = "1";
                        break;
                    case 1:
                        mGetCangTouShi.yayuntype = "2";
                        break;
                    case 2:
                        mGetCangTouShi.yayuntype = "3";
                        break;
                }
            }
        });

        // Defaults equal the first option of each spinner. They are set once for each view.
        mGetCangTouShi.num = "5";
        mGetCangTouShi.type = "1";
        mGetCangTouShi.yayuntype = "1";

        // Binding runs once for each view. It must come before the toolbar calls below, which use
        // bound fields.
        unbinder = ButterKnife.bind(this, view);

        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle("输入关键词即可");
        // Sets up a vertical list that is not reversed.
        showList(true, false);
    }

    /**
     * Only keys of exactly four or eight characters are sent. For example, a three-character entry
     * shows a toast and sends nothing. The key is stored on the shared request before execute,
     * which sends it together with the spinner values.
     */
    @OnClick(R.id.cts_tj)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cts_tj:
                Log.e("ceshi", cts_text.getText().toString());
                if (cts_text.getText().toString().length() == 4 || cts_text.getText().toString().length() == 8) {
                    mGetCangTouShi.key = cts_text.getText().toString();
                    mGetCangTouShi.execute();

                } else {
                    Toast.makeText(getActivity(), "请填写四字或八字关键词！", Toast.LENGTH_SHORT).show();

                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the submit button listener. The request object and the list
        // are fields of the fragment and outlive the view.
        unbinder.unbind();
    }

    /**
     * The request is created with the fragment, not with the view. Its callback therefore persists
     * when the view is recreated, and initView resets its settings each time.
     */
    private GetCangTouShi mGetCangTouShi = new GetCangTouShi(new MyCallback<GetCangTouShi.Info>() {
        @Override
        public void onSuccess(GetCangTouShi.Info info) {
            try {
                JSONObject info_json = new JSONObject(info.msg);
                if (info_json.getJSONObject("showapi_res_body").getString("ret_code").equals("0")) {
                    // Calling removeAll with the list itself empties it. Each successful response
                    // therefore replaces the entries instead of appending to them.
                    mCangTouShiDataList.removeAll(mCangTouShiDataList);
                    JSONArray jsonArray = info_json.getJSONObject("showapi_res_body").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // An empty pooled Parcel serves only to construct the object. It is
                        // recycled at once, and the fields are then set from the response.
                        Parcel mParcel = Parcel.obtain();
                        CangTouShiData mCangTouShiData = new CangTouShiData(mParcel);
                        mParcel.recycle();

                        // Each poem: sentences split by "。", each holding two lines split by "，"
                        String[] str_json = jsonArray.getString(i).split("。");
                        // pan becomes "1" when a sentence does not split into exactly two lines.
                        // That poem is then not added to the list.
                        String pan = "0";
                        // With three or fewer sentences, lines five to eight default to empty, so
                        // the adapter hides any that are not filled below. For example, "A，B。C，D。"
                        // splits into two sentences. They fill fields one to four and leave five
                        // to eight empty.
                        if (str_json.length <= 3) {
                            mCangTouShiData.cts_data5 = "";
                            mCangTouShiData.cts_data6 = "";
                            mCangTouShiData.cts_data7 = "";
                            mCangTouShiData.cts_data8 = "";
                        }
                        for (int j = 0; j < str_json.length; j++) {
                            // A sentence must split into exactly two parts on the full-width
                            // comma. Otherwise a toast is shown and the whole poem is dropped.
                            if (str_json[j].split("，").length == 2) {
                                // Sentence index j fills fields 2j+1 and 2j+2, so j = 2 sets
                                // fields five and six. Sentences after the fourth are checked but
                                // not stored.
                                if (j == 0) {
                                    String[] str1 = str_json[j].split("，");
                                    mCangTouShiData.cts_data1 = str1[0].trim();
                                    mCangTouShiData.cts_data2 = str1[1].trim();
                                } else if (j == 1) {
                                    String[] str1 = str_json[j].split("，");
                                    mCangTouShiData.cts_data3 = str1[0].trim();
                                    mCangTouShiData.cts_data4 = str1[1].trim();
                                } else if (j == 2) {
                                    String[] str1 = str_json[j].split("，");
                                    mCangTouShiData.cts_data5 = str1[0].trim();
                                    mCangTouShiData.cts_data6 = str1[1].trim();
                                } else if (j == 3) {
                                    String[] str1 = str_json[j].split("，");
                                    mCangTouShiData.cts_data7 = str1[0].trim();
                                    mCangTouShiData.cts_data8 = str1[1].trim();
                                }
                            } else {
                                Toast.makeText(getActivity(), "请填写关键词生成出错，请更换关键词再试试！", Toast.LENGTH_SHORT).show();
                                pan = "1";
                                break;
                            }
                        }

                        if (pan.equals("0")) {
                            mCangTouShiDataList.add(mCangTouShiData);
                        }


                    }
                    // One full refresh after the loop. The adapter holds this same list object.
                    mCangTouShiDataLisAdapter.notifyDataSetChanged();


                } else {
                    // For a non-zero ret_code, the remark is shown instead. If the remark contains
                    // an ASCII comma, only its second comma-separated piece is shown. For example,
                    // "a,b,c" shows "b".
                    String remark1 = info_json.getJSONObject("showapi_res_body").getString("remark");
                    String[] remark = remark1.split(",");
                    String remark2 = remark1;
                    if (remark.length > 1) {
                        remark2 = remark[1];
                    }
                    Toast.makeText(getActivity(), remark2, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFail(String errorMsg) {

        }


    });


    /**
     * Each call makes a new adapter over mCangTouShiDataList, so it must come after initView
     * creates that list. The two flags set the layout manager's orientation and direction.
     */
    private void showList(boolean isVertical, boolean isReverseLayout) {
        mCangTouShiDataLisAdapter = new CangTouShiDataLisAdapter(getActivity(), mCangTouShiDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setReverseLayout(isReverseLayout);
        RecyclerViewCTS.setLayoutManager(linearLayoutManager);
        RecyclerViewCTS.setAdapter(mCangTouShiDataLisAdapter);
        mCangTouShiDataLisAdapter.setOnItemClickLitener(new CangTouShiDataLisAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                final CangTouShiData mCangTouShiData = mCangTouShiDataList.get(position);
                final TextView it_sy_daan = view.findViewById(R.id.it_sy_daan);
            }
        });
    }


}
