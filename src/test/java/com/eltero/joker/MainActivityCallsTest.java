/*
 * Calls MainActivity and IndexActivity entry points directly instead of going through their UI.
 * The cases are the web mode started by a versionInfo extra, the in-app update download, the
 * permission-denied callbacks, and the Retrofit interface against the server at
 * MainApplication.HOST. Each case builds a fresh activity and reads started intents, toasts and
 * dialogs from Robolectric shadows. The update and Retrofit cases go over the network, and the
 * update case waits for a background download before it checks anything.
 */
package com.eltero.joker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.indexPage.IndexActivity;
import com.eltero.joker.urils.http.GetRequest_Interface;

import java.io.File;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityCallsTest {

    @Test
    public void webModeLoadsThePageLinksInPlaceAndHandsDownloadsToTheBrowser() {
        // The versionInfo extra carries the URL that initView2 later loads into MdataInfo.
        Intent intent = new Intent().putExtra("versionInfo", MainApplication.HOST);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        main.initView2();
        WebView web = main.MdataInfo;
        assertEquals(MainApplication.HOST, shadowOf(web).getLastLoadedUrl());
        // A true result means the client handled the link itself, and the next assertion shows the
        // link loaded in the same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, MainApplication.HOST + "next"));
        assertEquals(MainApplication.HOST + "next", shadowOf(web).getLastLoadedUrl());

        String file = MainApplication.HOST + "apk/file.apk";
        // Content length 10 and an empty content disposition. The listener must pass the URL to an
        // ACTION_VIEW browsable intent instead of downloading it.
        shadowOf(web).getDownloadListener().onDownloadStart(file, "agent", "", "application/octet-stream", 10);
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(file, browser.getDataString());
    }

    @Test
    public void updateDownloadsShowsProgressAndOpensTheInstaller() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.updataApp();
        // The download runs off the main thread, so the case polls until the installer intent is
        // queued; getNextStartedActivity then consumes that intent.
        Waits.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is exposed through the com.eltero.FileProvider authority under files/, which is
        // why the intent must carry the read URI permission flag.
        assertEquals("content://com.eltero.FileProvider/files/updata.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // 64 * 1024 = 65536 bytes is the full file. When the download completes, the label reads
        // 100% and turns color_huang.
        assertEquals(64 * 1024, new File(main.getFilesDir(), "updata.apk").length());
        assertEquals("100%", main.test_textID.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.color_huang), main.test_textID.getCurrentTextColor());
    }

    @Test
    public void deniedPermissionsToastAndOfferTheSettingsWhenNoLongerAsked() {
        List<String> camera = Collections.singletonList(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While a rationale may still be shown, a denial only toasts and opens no dialog. Request
        // code 1 gives a different toast prefix from request code 0.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        main.onPermissionsDenied(0, camera);
        assertEquals("已拒绝权限" + Manifest.permission.CAMERA, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        main.onPermissionsDenied(1, camera);
        assertEquals("已拒绝WRITE_EXTERNAL_STORAGE和WRITE_EXTERNAL_STORAGE权限" + Manifest.permission.CAMERA, ShadowToast.getTextOfLatestToast());

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // A rationale value of false stands for a permission that will no longer be asked for. Its
        // denial opens a dialog that offers the app's settings screen.
        shadowOf(index.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        index.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此功能需要" + Manifest.permission.CAMERA + "权限，否则无法正常使用，是否打开设置",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The settings intent starts only after the click has been processed on the main looper,
        // so the looper is idled before the intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(index).getNextStartedActivity().getAction());
    }

    @Test
    public void retrofitInterfaceFetchesFromTheServer() throws Exception {
        // No converter factory is added, so the call returns a raw ResponseBody, and the check
        // only looks for a typeList key in its text.
        GetRequest_Interface api = new Retrofit.Builder().baseUrl(MainApplication.HOST).build().create(GetRequest_Interface.class);
        ResponseBody body = api.getCall("caimi/type", Collections.singletonMap("page", "1")).execute().body();
        assertTrue(body.string().contains("\"typeList\""));
    }
}
