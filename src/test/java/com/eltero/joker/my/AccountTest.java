/*
 * Covers the account screens: the My tab, which follows the stored login state; loginActivity; and
 * RegisterActivity, which registers when started with type 1 and changes the password with type 2.
 * Login and register talk to the server at MainApplication.HOST. Because of that, cases make fresh
 * user names and wait for a screen to finish before they check the result. Login state lives in
 * MainApplication.mSharedPreferences as a token, a user id and a user name, and the cases read and
 * write those values directly.
 */
package com.eltero.joker.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.eltero.MainApplication;
import com.eltero.R;
import com.eltero.Waits;
import com.eltero.joker.MainActivity;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets ButterKnife's debouncing settle. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fills the name, password and confirmation, then submits. A field check fails with a toast
     * right after the idle, while a valid form sends a request and finishes later.
     */
    private static RegisterActivity register(String type, String name, String password, String again) {
        Intent intent = new Intent().putExtra("type", type);
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(screen, R.id.userName, name);
        type(screen, R.id.passWord, password);
        type(screen, R.id.passWord2, again);
        tap(screen, R.id.tjTV);
        return screen;
    }

    private static loginActivity login(String name, String password) {
        loginActivity screen = Robolectric.buildActivity(loginActivity.class).setup().get();
        type(screen, R.id.userName, name);
        type(screen, R.id.passWord, password);
        tap(screen, R.id.tjTV);
        return screen;
    }

    private static String newUser(String password) {
        // The name is u followed by the first eight characters of a random UUID, for example
        // u3f2a9c1d, so it does not clash with users the server already holds.
        String name = "u" + UUID.randomUUID().toString().substring(0, 8);
        RegisterActivity screen = register("1", name, password, password);
        // Finishing means the server accepted the registration, so the returned name can log in.
        Waits.waitFor(screen::isFinishing);
        return name;
    }

    @Test
    public void myScreenFollowsTheLoginState() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Waits.tab(main.navigation, 2);
        MyFragment my = Waits.shown(main, MyFragment.class);
        // Without a token, the name slot reads 登陆 and the logout button MyCloes is hidden.
        assertEquals("登陆", my.DLtv.getText().toString());
        assertEquals(View.GONE, my.MyCloes.getVisibility());
        tap(main, R.id.MyLogin);
        assertEquals(loginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.myUpdate);
        assertEquals("已经为最新版本", ShadowToast.getTextOfLatestToast());
        tap(main, R.id.myAbout);
        assertEquals("当前版本为1.0.0", ShadowToast.getTextOfLatestToast());

        // The token and name are saved directly, then the activity is paused and resumed. The
        // fragment must show the new state after the resume.
        MainApplication.mSharedPreferences.saveToken("t");
        MainApplication.mSharedPreferences.saveUserName("小明");
        controller.pause().resume();
        assertEquals("小明", my.DLtv.getText().toString());
        assertEquals(View.VISIBLE, my.MyCloes.getVisibility());
        assertEquals(View.VISIBLE, my.myUpdatePaw.getVisibility());

        // Logging out sets the token to an empty string and resets the view straight away, which
        // also hides myUpdatePaw.
        tap(main, R.id.MyCloes);
        assertEquals("", MainApplication.mSharedPreferences.readToken());
        assertEquals("登陆", my.DLtv.getText().toString());
        assertEquals(View.GONE, my.myUpdatePaw.getVisibility());
    }

    @Test
    public void loginChecksItsFields() {
        // An empty account toasts before the password is looked at. The second submit clears only
        // the password, which gives the password toast.
        loginActivity screen = login("", "x");
        assertEquals("账号不可为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.userName, "someone");
        type(screen, R.id.passWord, "");
        tap(screen, R.id.tjTV);
        assertEquals("密码不可为空", ShadowToast.getTextOfLatestToast());
        // The register link opens RegisterActivity in register mode, with type "1".
        tap(screen, R.id.zcTV);
        Intent register = shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("1", register.getStringExtra("type"));
    }

    @Test
    public void loginWithTheRightPasswordSavesTheUserAndCloses() {
        String name = newUser("pw1");
        loginActivity wrong = login(name, "nope");
        // A wrong password shows a toast, leaves the screen open and saves no token.
        Waits.waitFor(() -> "账号或密码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertEquals("", MainApplication.mSharedPreferences.readToken());

        loginActivity right = login(name, "pw1");
        Waits.waitFor(right::isFinishing);
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // A successful login stores the token, the user id and the typed user name, then shows a
        // toast and closes.
        assertFalse(MainApplication.mSharedPreferences.readToken().isEmpty());
        assertFalse(MainApplication.mSharedPreferences.readUserID().isEmpty());
        assertEquals(name, MainApplication.mSharedPreferences.readUserName());
    }

    @Test
    public void registerChecksItsFields() {
        // Each empty field has its own toast, checked in the order name, password, confirmation. A
        // mismatch shows a toast and keeps the screen open.
        register("1", "", "a", "a");
        assertEquals("账号不可为空", ShadowToast.getTextOfLatestToast());
        register("1", "n", "", "a");
        assertEquals("密码不可为空", ShadowToast.getTextOfLatestToast());
        register("1", "n", "a", "");
        assertEquals("确认密码不可为空", ShadowToast.getTextOfLatestToast());
        RegisterActivity mismatch = register("1", "n", "a", "b");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(mismatch.isFinishing());
    }

    @Test
    public void registerCreatesAUserThatCanLogIn() {
        String name = "u" + UUID.randomUUID().toString().substring(0, 8);
        RegisterActivity screen = register("1", name, "pw", "pw");
        Waits.waitFor(screen::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // The name row userNameInfo stays visible in register mode.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.userNameInfo).getVisibility());
        Waits.waitFor(login(name, "pw")::isFinishing);
    }

    @Test
    public void changePasswordHidesTheNameAndReplacesThePassword() {
        String name = newUser("old");
        Waits.waitFor(login(name, "old")::isFinishing);

        // Type 2 hides the name row and acts on the logged-in user, which is why an empty name is
        // passed.
        RegisterActivity screen = register("2", "", "new", "new");
        assertEquals(View.GONE, screen.findViewById(R.id.userNameInfo).getVisibility());
        Waits.waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Once the password is changed, the old one is refused and the new one logs in.
        loginActivity old = login(name, "old");
        Waits.waitFor(() -> "账号或密码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        Waits.waitFor(login(name, "new")::isFinishing);
    }
}
