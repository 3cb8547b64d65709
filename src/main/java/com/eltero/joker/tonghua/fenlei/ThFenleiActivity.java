/*
 * Shows one item fetched through GetTongHuaOne: its title, its classify value and its content
 * rendered as rich text. The id to fetch and the top bar title come from the launching intent's
 * typeId and typeName extras, and the top bar's left button closes the screen.
 */
package com.eltero.joker.tonghua.fenlei;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltero.R;
import com.eltero.joker.conn.GetTongHuaOne;
import com.eltero.joker.urils.MajorActivity;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zzhoujay.richtext.RichText;

import org.json.JSONObject;

public class ThFenleiActivity extends MajorActivity {

    @BindView(R.id.LL_title)
    LinearLayout mLL_title;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.jk_title)
    TextView jkTitle;
    @BindView(R.id.jk_tname)
    TextView jkTname;
    @BindView(R.id.jk_ctime)
    TextView jkCtime;
    @BindView(R.id.jk_media_name)
    TextView jkMediaName;
    @BindView(R.id.jk_content)
    TextView JkContent;

    /**
     * Reads showapi_res_body from the response; title and classify go into plain text views, and
     * content is rendered by RichText bound to this activity. A parse error is printed, and views
     * not yet set keep their old text.
     */
    private GetTongHuaOne mGetTongHuaOne = new GetTongHuaOne(new MyCallback<GetTongHuaOne.Info>() {
        @Override
        public void onSuccess(GetTongHuaOne.Info data) {
            try {
                JSONObject jsonObject = new JSONObject(data.msg);
                JSONObject jsonObject2 = jsonObject.getJSONObject("showapi_res_body");
                jkTitle.setText(jsonObject2.getString("title"));
                jkTname.setText(jsonObject2.getString("classify"));
                RichText.from(jsonObject2.getString("content")).bind(ThFenleiActivity.this).into(JkContent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFail(String error) {

        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th_fenye_info);
        ButterKnife.bind(this);
        initView();
    }
    public void initView(){
        // If the intent has no typeId extra, getStringExtra returns null and that null becomes the
        // request id.
        mGetTongHuaOne.id = getIntent().getStringExtra("typeId");
        mGetTongHuaOne.execute();
        ButterKnife.bind(this);
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle(getIntent().getStringExtra("typeName"));

        // The left button's only action is finish, which closes this screen.
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
