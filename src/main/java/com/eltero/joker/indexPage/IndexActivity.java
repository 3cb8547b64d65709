package com.eltero.joker.indexPage;

import android.content.Intent;
import android.net.Proxy;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltero.R;
import com.eltero.joker.MainActivity;
import com.eltero.joker.urils.MajorActivity;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Splash screen: shows a skip countdown and opens MainActivity after 5 s, or at once when the
 * label is tapped. Both paths pass the version and versionInfo extras.
 */
public class IndexActivity extends MajorActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private TextView tv;
    /**
     * The label shows the value after each decrement. Ticks at 1, 2, 3 and 4 s show 2, 1, 0 and
     * -1, and the label is hidden on the -1 tick.
     */
    private int recLen = 3;//跳过倒计时提示3秒

    Timer timer = new Timer();
    private Runnable runnable;
    private String version = "0";
    private String versionInfo = "";
    private Handler handler;

    /**
     * The layout must be set before initView, which looks up R.id.tv.
     */
    public void yuan() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_page);

        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        yuan();
    }

    private void initView(){

        tv = findViewById(R.id.tv);
        tv.setOnClickListener(this);

        timer.schedule(task, 1000, 1000);//等待时间一秒，停顿时间一秒
        //使用handler的postDelayed实现延时跳转
        handler = new Handler();
        // Kept in a field so the skip click and onDestroy can remove it. Otherwise MainActivity
        // would be started when the 5 s delay runs out, again or after the user has left.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                Intent intent = new Intent(IndexActivity.this, MainActivity.class);
                intent.putExtra("version", version);
                intent.putExtra("versionInfo", versionInfo);
                startActivity(intent);

                finish();
            }
        }, 5000);//5秒后跳转至应用主界面MainActivity

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在结束本Activity时删除队列中的Runnable对象
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv: //点击跳过按钮直接跳转至应用主页

                Intent intent = new Intent(IndexActivity.this, MainActivity.class);
                intent.putExtra("version", version);
                intent.putExtra("versionInfo", versionInfo);
                startActivity(intent);
                finish();
                // finish() does not drop callbacks already posted to the Handler, so the delayed
                // jump must be removed here.
                if (runnable != null) {
                    //在结束本Activity时删除队列中的Runnable对象
                    handler.removeCallbacks(runnable);
                }
                break;

        }

    }

    /**
     * Runs on the Timer's own thread. The view changes are posted to the UI thread because views
     * may only be touched there.
     */
    TimerTask task = new TimerTask() {

        @Override
        public void run() {

            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    tv.setText("跳过 " + recLen);
                    // The timer stops only after the count goes below zero, so the label is never
                    // shown past -1.
                    if (recLen < 0) {
                        timer.cancel();
                        tv.setVisibility(View.GONE);//倒计时到0隐藏字体
                    }
                }
            });
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        StringBuffer sb = new StringBuffer();
        for (String perm : perms) {
            sb.append(perm);
            sb.append("\n");
        }
        // Drops the trailing newline. This expects at least one permission: with an empty list the
        // start index is -1 and replace throws.
        sb.replace(sb.length() - 1, sb.length(), "");
        // The settings dialog appears only when a permission can no longer be requested. A plain
        // denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + sb + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("好")
                    .setNegativeButton("不行")
                    .build()
                    .show();
        }
    }


    /**
     * True only when both a non-empty host and a port are set. A missing port property becomes -1
     * and counts as no proxy. A non-numeric port makes parseInt throw.
     */
    private boolean isWifiProxy() {
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(this);
            proxyPort = Proxy.getPort(this);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    /**
     * True only if an interface that is up and has at least one address is named tun0 or ppp0. Any
     * Throwable while listing interfaces is swallowed and yields false.
     */
    public static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    Log.d("-----", "isVpnUsed() NetworkInterface Name: " + intf.getName());
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

}
