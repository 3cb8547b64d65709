/*
 * Changes the logged-in user's password at user/password; execute loads the stored token into the
 * request just before sending, and parser keeps only code.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 修改当前登录用户的密码：code "200" 为成功
 */
@HttpInlet(MainApplication.HOST + "user/password")
public class SetUserPasswordUpadate extends HttpGet<SetUserPasswordUpadate.Info> {
    public String password;
    public String token;

    public SetUserPasswordUpadate(MyCallback<Info> callback) {
        super(callback);
    }

    /**
     * 调用方只设置新密码，登录时保存的token由这里带上
     */
    @Override
    public void execute() {
        // Read on every call rather than once, so a token saved by a later login is the one sent;
        // any value the caller put in token is overwritten.
        token = MainApplication.mSharedPreferences.readToken();
        super.execute();
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.code = jsonObject.optString("code");
        return info;
    }

    public static class Info {
        public String code;
    }
}
