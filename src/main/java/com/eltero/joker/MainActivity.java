/*
 * Hosts a bottom tab bar whose tabs swap fragments inside homeFrameLayout, plus a web page viewer
 * and a self-update path. Several initView variants each set up the same navigation bar with a
 * different fragment set. They share the FragmentManager fm, the reused transaction field tx and
 * the profile fragment mMyFragment, and each pairs with its own hideFragments helper. onCreate
 * uses initView3. For updates, updataApp writes the static UPDATE_URL, then autoInstallUpdate
 * downloads that file with OkGo, shows the percentage in test_textID, loosens the file mode and
 * launches the system installer. The back key must be pressed twice within two seconds to close.
 */
package com.eltero.joker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.joker.cangtoushi.CangTouShiFragment;
import com.eltero.joker.leixing.LeixingFragment;
import com.eltero.joker.my.MyFragment;
import com.eltero.joker.shouye.ShouyeFragment;
import com.eltero.joker.tonghua.fenlei.ThLeixingFragment;
import com.eltero.joker.tonghua.shouye.ThShouyeFragment;
import com.eltero.joker.urils.MajorActivity;
import com.eltero.joker.yangsheng.fenlei.JkLeixingFragment;
import com.eltero.joker.yangsheng.shouye.JkShouyeFragment;
import com.hjm.bottomtabbar.BottomTabBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends MajorActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * The same manager drives the initial transaction of every initView variant and all the tab
     * listeners, so their show and hide calls act on one set of added fragments.
     */
    final FragmentManager fm = getSupportFragmentManager();
    @BindView(R.id.test_textID)
    public TextView test_textID;
    @BindView(R.id.navigation)
    public BottomTabBar navigation;
    @BindView(R.id.dataInfo)
    public WebView MdataInfo;
    @BindView(R.id.homeFrameLayout)
    public FrameLayout homeFrameLayout;
    @BindView(R.id.asdasdcxv)
    LinearLayout asdasdcxv;
    @BindView(R.id.updaxvxcx)
    LinearLayout updaxvxcx;
    @BindView(R.id.wedfsvxcvsd)
    LinearLayout wedfsvxcvsd;
    /**
     * Each fragment reference also records whether that tab was ever added. Non-null means the
     * next visit only shows it; null means it is created and added to homeFrameLayout.
     */
    private ShouyeFragment mShouyeFragment;
    private LeixingFragment mLeixingFragment;
    private MyFragment mMyFragment;
    /**
     * Holds one transaction at a time. Each listener call and each initial setup begins a fresh
     * one and commits it before returning.
     */
    private FragmentTransaction tx;

    //  童话
    private ThShouyeFragment mThShouyeFragment;
    private ThLeixingFragment mThLeixingFragment;

    //  养生
    private JkShouyeFragment mJkShouyeFragment;
    private JkLeixingFragment mJkLeixingFragment;
    //  藏头诗
    private CangTouShiFragment mCangTouShiFragment;

    private static final String DATA_AND_TYPE = "application/vnd.android.package-archive";
    /**
     * Empty until updataApp fills it in. Because it is static, the value is shared by all
     * instances of this activity.
     */
    private static String UPDATE_URL = "";
    /**
     * Time in milliseconds of the last back press that showed the toast. Starting at 0 makes the
     * first press always count as more than 2000 ms ago.
     */
    private long exitTime = 0;

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Joins the denied permissions with newlines for the dialog text. For example, ["A","B"]
        // builds "A\nB\n", and the replace below trims it to "A\nB".
        StringBuffer sb = new StringBuffer();
        for (String key : perms) {
            sb.append(key);
            sb.append("\n");
        }
        // 去掉末尾的换行符
        sb.replace(sb.length() - 1, sb.length(), "");
        // Request codes 0 and 1 show a toast naming the first denied permission. Any other code
        // shows no toast but can still reach the settings dialog.
        switch (requestCode) {
            case 0:
                Toast.makeText(this, "已拒绝权限" + perms.get(0), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(this, "已拒绝WRITE_EXTERNAL_STORAGE和WRITE_EXTERNAL_STORAGE权限" + perms.get(0), Toast.LENGTH_SHORT).show();
                break;
        }
        //若有权限被永久拒绝，弹窗引导去设置界面设置权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + sb + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("好")
                    .setNegativeButton("不行")
                    .build()
                    .show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The layout must exist before ButterKnife binds the views, and
        // initView3 uses the bound navigation bar.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        initView3();
    }

    public void initView() {
        // Every tab item is registered with wyiFragment.class. The content the user actually sees
        // is switched by the listener below, using fragments added to homeFrameLayout.
        navigation.init(getSupportFragmentManager())
                .setImgSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(40), ScreenAdapterTools.getInstance().loadCustomAttrValue(40))
                .setFontSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(9))
                .setChangeColor(ContextCompat.getColor(this, R.color.color1), Color.DKGRAY)
                .addTabItem("推荐", R.mipmap.shouye, wyiFragment.class)
                .addTabItem("类别", R.mipmap.fenlei1, wyiFragment.class)
                .addTabItem("个人", R.mipmap.wode, wyiFragment.class)
                .isShowDivider(true)
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View view) {
                        // Each tab change hides every fragment of this set that exists, then shows
                        // or adds the selected one in the same transaction. That leaves exactly
                        // one of them visible after the commit.
                        tx = fm.beginTransaction();
                        hideFragments(tx);
                        switch (position) {
                            case 0:
                                // mShouyeFragment is assigned by the initial transaction at the
                                // end of this method, not in this branch.
                                if (mShouyeFragment != null) {
                                    tx.show(mShouyeFragment);
                                } else {
                                    tx.add(R.id.homeFrameLayout, mShouyeFragment);
                                }
                                tx.commit();
                                break;
                            case 1:
                                // Created on the first visit only. Later visits show the same
                                // instance, so its views and state survive tab switches.
                                if (mLeixingFragment != null) {
                                    tx.show(mLeixingFragment);
                                } else {
                                    mLeixingFragment = new LeixingFragment();
                                    tx.add(R.id.homeFrameLayout, mLeixingFragment);
                                }
                                tx.commit();
                                break;
                            case 2:
                                if (mMyFragment != null) {
                                    tx.show(mMyFragment);
                                } else {
                                    mMyFragment = new MyFragment();
                                    tx.add(R.id.homeFrameLayout, mMyFragment);
                                }
                                tx.commit();
                                break;
                        }
                    }
                });

        // This first transaction puts the first tab's fragment on screen before any tab is tapped.
        tx = fm.beginTransaction();
        mShouyeFragment = new ShouyeFragment();
        tx.add(R.id.homeFrameLayout, mShouyeFragment);
        tx.commit();
    }


    /**
     * Sets up the WebView for zooming, images and DOM storage, then loads the URL passed in the
     * intent extra "versionInfo".
     */
    public void initView2() {
        Intent intent = getIntent();
        MdataInfo.getSettings().setSupportZoom(true);
        MdataInfo.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        MdataInfo.getSettings().setDisplayZoomControls(true);
        MdataInfo.getSettings().setBlockNetworkImage(false);
        MdataInfo.getSettings().setLoadsImagesAutomatically(true);
        MdataInfo.getSettings().setDefaultTextEncodingName("utf-8");

        // 启用DOM存储
        MdataInfo.getSettings().setDomStorageEnabled(true);
        //如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象
        MdataInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getHitTestResult();
                // Every link is loaded in this same WebView. Returning true tells the WebView that
                // the app has handled the navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
        //webView里面点击下载会调用此方法
        MdataInfo.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads started from the page are not saved by this activity. The URL is
                // handed to an external browser instead.
                downloadByBrowser(url);
            }
        });
        MdataInfo.loadUrl(intent.getStringExtra("versionInfo"));

    }

    /**
     * Same tab pattern as initView, built on the Th fragments with hideFragments4. It shares
     * mMyFragment for the third tab.
     */
    public void initView3() {
        navigation.init(getSupportFragmentManager())
                .setImgSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(40), ScreenAdapterTools.getInstance().loadCustomAttrValue(40))
                .setFontSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(9))
                .setChangeColor(ContextCompat.getColor(this, R.color.color1), Color.DKGRAY)
                .addTabItem("推荐", R.mipmap.shouye, wyiFragment.class)
                .addTabItem("类别", R.mipmap.fenlei1, wyiFragment.class)
                .addTabItem("个人", R.mipmap.wode, wyiFragment.class)
                .isShowDivider(true)
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View view) {
                        // hideFragments4 covers exactly the three fragments this variant can add,
                        // so switching tabs never leaves two of them visible.
                        tx = fm.beginTransaction();
                        hideFragments4(tx);
                        switch (position) {
                            case 0:
                                if (mThShouyeFragment != null) {
                                    tx.show(mThShouyeFragment);
                                } else {
                                    tx.add(R.id.homeFrameLayout, mThShouyeFragment);
                                }
                                tx.commit();
                                break;
                            case 1:
                                if (mThLeixingFragment != null) {
                                    tx.show(mThLeixingFragment);
                                } else {
                                    mThLeixingFragment = new ThLeixingFragment();
                                    tx.add(R.id.homeFrameLayout, mThLeixingFragment);
                                }
                                tx.commit();
                                break;
                            case 2:
                                if (mMyFragment != null) {
                                    tx.show(mMyFragment);
                                } else {
                                    mMyFragment = new MyFragment();
                                    tx.add(R.id.homeFrameLayout, mMyFragment);
                                }
                                tx.commit();
                                break;
                        }
                    }
                });

        // mThShouyeFragment is created and added here, which is what lets tab 0 take its show
        // branch later.
        tx = fm.beginTransaction();
        mThShouyeFragment = new ThShouyeFragment();
        tx.add(R.id.homeFrameLayout, mThShouyeFragment);
        tx.commit();
    }

    /**
     * Same three-tab pattern built on the Jk fragments, with hideFragments3 as its hiding helper.
     */
    public void initView4() {
        navigation.init(getSupportFragmentManager())
                .setImgSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(40), ScreenAdapterTools.getInstance().loadCustomAttrValue(40))
                .setFontSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(9))
                .setChangeColor(ContextCompat.getColor(this, R.color.color1), Color.DKGRAY)
                .addTabItem("推荐", R.mipmap.shouye, wyiFragment.class)
                .addTabItem("类别", R.mipmap.fenlei1, wyiFragment.class)
                .addTabItem("个人", R.mipmap.wode, wyiFragment.class)
                .isShowDivider(true)
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View view) {
                        tx = fm.beginTransaction();
                        hideFragments3(tx);
                        switch (position) {
                            case 0:
                                if (mJkShouyeFragment != null) {
                                    tx.show(mJkShouyeFragment);
                                } else {
                                    tx.add(R.id.homeFrameLayout, mJkShouyeFragment);
                                }
                                tx.commit();
                                break;
                            case 1:
                                if (mJkLeixingFragment != null) {
                                    tx.show(mJkLeixingFragment);
                                } else {
                                    mJkLeixingFragment = new JkLeixingFragment();
                                    tx.add(R.id.homeFrameLayout, mJkLeixingFragment);
                                }
                                tx.commit();
                                break;
                            case 2:
                                if (mMyFragment != null) {
                                    tx.show(mMyFragment);
                                } else {
                                    mMyFragment = new MyFragment();
                                    tx.add(R.id.homeFrameLayout, mMyFragment);
                                }
                                tx.commit();
                                break;
                        }
                    }
                });

        tx = fm.beginTransaction();
        mJkShouyeFragment = new JkShouyeFragment();
        tx.add(R.id.homeFrameLayout, mJkShouyeFragment);
        tx.commit();
    }

    public void initView5() {

    }

    /**
     * A two-tab variant: position 0 is mCangTouShiFragment and position 1 is the shared
     * mMyFragment, hidden through hideFragments6.
     */
    public void initView6() {
        navigation.init(getSupportFragmentManager())
                .setImgSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(40), ScreenAdapterTools.getInstance().loadCustomAttrValue(40))
                .setFontSize(ScreenAdapterTools.getInstance().loadCustomAttrValue(9))
                .setChangeColor(ContextCompat.getColor(this, R.color.color1), Color.DKGRAY)
                .addTabItem("制作", R.mipmap.fenlei1, wyiFragment.class)
                .addTabItem("我", R.mipmap.wode, wyiFragment.class)
                .isShowDivider(true)
                .setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
                    @Override
                    public void onTabChange(int position, String name, View view) {
                        tx = fm.beginTransaction();
                        hideFragments6(tx);
                        switch (position) {
                            case 0:
                                if (mCangTouShiFragment != null) {
                                    tx.show(mCangTouShiFragment);
                                } else {
                                    tx.add(R.id.homeFrameLayout, mCangTouShiFragment);
                                }
                                tx.commit();
                                break;
                            case 1:
                                if (mMyFragment != null) {
                                    tx.show(mMyFragment);
                                } else {
                                    mMyFragment = new MyFragment();
                                    tx.add(R.id.homeFrameLayout, mMyFragment);
                                }
                                tx.commit();
                                break;
                        }
                    }
                });

        tx = fm.beginTransaction();
        mCangTouShiFragment = new CangTouShiFragment();
        tx.add(R.id.homeFrameLayout, mCangTouShiFragment);
        tx.commit();
    }

    //拼接当前版本安装包的下载地址，然后下载并安装
    public void updataApp() {
        try {
            // The static UPDATE_URL must be set before autoInstallUpdate runs, because the
            // download reads it. For a package com.eltero at versionName 1.0, the file part is
            // "com.eltero_1.0.5.apk".
            UPDATE_URL = MainApplication.HOST + "apk/" + getPackageName() + "_"
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + ".5.apk";
            // autoInstallUpdate reads the static UPDATE_URL, so it must run after the assignment
            // above.
            autoInstallUpdate(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null checks skip fragments that were never created. Only fragments already added to fm are
     * hidden.
     */
    public void hideFragments(FragmentTransaction transaction) {
        if (mShouyeFragment != null) {
            transaction.hide(mShouyeFragment);
        }
        if (mLeixingFragment != null) {
            transaction.hide(mLeixingFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
    }

    public void hideFragments3(FragmentTransaction transaction) {
        if (mJkShouyeFragment != null) {
            transaction.hide(mJkShouyeFragment);
        }
        if (mJkLeixingFragment != null) {
            transaction.hide(mJkLeixingFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
    }

    public void hideFragments4(FragmentTransaction transaction) {
        if (mThShouyeFragment != null) {
            transaction.hide(mThShouyeFragment);
        }
        if (mThLeixingFragment != null) {
            transaction.hide(mThLeixingFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
    }

    /**
     * Covers only the two fragments that initView6 can add.
     */
    public void hideFragments6(FragmentTransaction transaction) {
        if (mCangTouShiFragment != null) {
            transaction.hide(mCangTouShiFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
    }

    //隐藏三个布局
    public void pageType() {
        asdasdcxv.setVisibility(View.GONE);
        updaxvxcx.setVisibility(View.GONE);
        wedfsvxcvsd.setVisibility(View.GONE);
    }

    /**
     * Overrides MajorActivity's EventBus handler with an empty body, so MessageEvent posts do
     * nothing in this activity. The annotation delivers them on the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MajorActivity.MessageEvent messageEvent) {
    }

    //检验地址是否合格
    private boolean checkUrlValid(String result) {
        if (result == null || result.equals("") || !result.contains("http") || result.contains("s.click")) {
            return false;
        } else {
            return true;
        }
    }

    //再按一次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first press, or one more than 2000 ms after the last toast, shows the toast and
        // records the time; a second press within 2000 ms finishes. For example, presses at 10000
        // and 11500 ms close the activity, while 10000 and 12500 ms show the toast twice.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true keeps the default back handling from closing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //读取当前版本号，始终返回false
    @SuppressWarnings("deprecation")
    public boolean checkForUpdated(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /***
     * 下载UPDATE_URL处的安装包，完成后进行安装
     * @param context
     */

    public void autoInstallUpdate(final Context context) {
        // The APK is saved as updata.apk in the app's private files directory. The request is
        // tagged with the context so OkGo can match it by that tag.
        final File cacheDirApk = context.getFilesDir();
        GetRequest<File> request = OkGo.<File>get(UPDATE_URL).tag(context);
        request.execute(
                new FileCallback(cacheDirApk.getPath(), "/updata.apk") {//覆盖安装  必须要同包名且签名相同
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The file mode is changed first so that the installer, which runs outside
                        // this app, can read the private file before installation is requested.
                        File apkFile = response.body();
                        setPermission(apkFile.getPath());
                        installApk(context, apkFile.getPath());
                    }

                    @Override

                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // progress.fraction runs from 0 to 1, and the cast truncates. For example,
                        // 0.437 becomes 43 and shows as "43%".
                        final int rate = (int) (progress.fraction * 100);
                        test_textID.setTextColor(getResources().getColor(R.color.color_huang));
                        test_textID.setText(String.valueOf(rate) + "%");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Failures are only logged. No retry happens, and test_textID keeps the
                        // last percentage it showed.
                        super.onError(response);
                        Log.e("网络请求出错", "网络请求出错");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e("网络请求结束", "网络请求结束");
                    }
                }
        );

    }

    /***
     * 安装apk，7.0及以上通过FileProvider提供文件
     */
    private void installApk(Context context, String dir) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is set because the context passed in may not be an activity.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(dir);
        Log.e(",,,,,,,,,,,,,,", dir);
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(getApplication(), getApplication().getPackageName() + ".FileProvider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(fileUri, DATA_AND_TYPE);
        } else {
            // Below Android 7.0 a plain file URI is used, so the installer relies on the 644 mode
            // to read the file.
            install.setDataAndType(Uri.fromFile(file), DATA_AND_TYPE);
        }
        context.startActivity(install);
    }

    /***
     * 将下载好的安装包权限改为644，以便安装程序读取
     * @param absolutePath
     */
    private void setPermission(String absolutePath) {
        // exec starts the chmod process without waiting for it. A failure to start is printed, and
        // the caller goes on to install either way.
        String command = "chmod 644 " + absolutePath;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //Open default browser
    private void downloadByBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The BROWSABLE category limits the match to apps that can open links from a browser, so
        // the download continues outside the app.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }
}
