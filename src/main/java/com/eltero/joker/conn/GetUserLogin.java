/*
 * Sends the user name and password to user/login and copies msg, code and token from the JSON
 * answer into Info; the caller checks code to tell a success from a rejected login.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 登录：msg "OK"，code "200" 带 token，"1000" 为账号或密码有误
 */
@HttpInlet(MainApplication.HOST + "user/login")
public class GetUserLogin extends HttpGet<GetUserLogin.Info> {
    public String userName;
    public String password;

    public GetUserLogin(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        info.msg = jsonObject.optString("msg");
        info.code = jsonObject.optString("code");
        // An answer without a token leaves token as an empty string rather than null, since
        // optString never throws for an absent key.
        info.token = jsonObject.optString("token");
        return info;
    }

    public static class Info {
        public String msg;
        public String code;
        public String token;
    }
}
