/*
 * Shows one health article. It takes an id and a title from the starting Intent, sets the id on a
 * GetJiankangzhishiOne request, runs it and puts the title in the top bar. When the response
 * arrives, the callback reads the showapi_res_body.item object from the raw JSON text. It copies
 * title, tname, ctime and media_name into the text views and renders the content field through
 * RichText.
 */
package com.eltero.joker.yangsheng.fenlei;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltero.R;
import com.eltero.joker.conn.GetJiankangzhishiOne;
import com.eltero.joker.urils.MajorActivity;
import com.eltero.joker.urils.http.MyCallback;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zzhoujay.richtext.RichText;

import org.json.JSONObject;

public class JkFenleiActivity extends MajorActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @BindView(R.id.LL_title)
    LinearLayout mLL_title;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jk_fenye_info);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The request starts before the top bar is set up; its callback fills views, which works
        // because it is delivered after onCreate has already bound them.
        mGetJiankangzhishiOne.id = getIntent().getStringExtra("typeId");
        mGetJiankangzhishiOne.execute();
        ButterKnife.bind(this);

        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle(getIntent().getStringExtra("typeName"));
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Created as a field initializer, so the request object exists before onCreate calls initView
     * to set its id and execute it.
     */
    private GetJiankangzhishiOne mGetJiankangzhishiOne = new GetJiankangzhishiOne(new MyCallback<GetJiankangzhishiOne.Info>() {
        @Override
        public void onSuccess(GetJiankangzhishiOne.Info response) {
            try {
                // response.msg holds the whole body as text, which is parsed again here;
                // getJSONObject and getString throw on a missing key, so the views are filled only
                // up to that key.
                JSONObject jsonObject = new JSONObject(response.msg);
                JSONObject contentlist = jsonObject.getJSONObject("showapi_res_body").getJSONObject("item");
                jkTitle.setText(contentlist.getString("title"));
                jkTname.setText(contentlist.getString("tname"));
                jkCtime.setText(contentlist.getString("ctime"));
                jkMediaName.setText(contentlist.getString("media_name"));

                // The content field is rendered as rich text into JkContent, with the rendering
                // bound to this activity.
                RichText.from(contentlist.getString("content"))
                        .bind(JkFenleiActivity.this)
                        .into(JkContent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Failures are dropped: no message is shown and the views keep their layout text.
        @Override
        public void onFail(String error) {
        }
    });


}
