/*
 * Shows a title bar and a WebView loaded from MainApplication.HOST; the close button in the bar
 * finishes the screen. onCreate sets the layout, binds the annotated fields, then configures the
 * views, and that order matters because binding needs the inflated layout and initView needs the
 * bound fields. As a MajorActivity it is also registered on the EventBus while alive.
 */
package com.eltero.joker;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.joker.urils.MajorActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Web screen: a title bar over a WebView that shows the page at the web API's address. Links open
 * in place.
 */
public class MainActivity_wenyanwen extends MajorActivity {

    @BindView(R.id.webPahe_nitu)
    WebView webPage;
    @BindView(R.id.LL_title)
    LinearLayout mLL_title;
    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wenyanwen);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        mLL_title.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setBackgroundColor(getResources().getColor(R.color.color1));
        topbar.setTitle(getString(R.string.app_name));
        topbar.addLeftImageButton(R.mipmap.emotionstore_progresscancelbtn, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // DOM storage is off by default in a WebView; pages that use localStorage need it on.
        webPage.getSettings().setDomStorageEnabled(true);
        webPage.setWebViewClient(new WebViewClient());
        webPage.loadUrl(MainApplication.HOST);
    }
}
