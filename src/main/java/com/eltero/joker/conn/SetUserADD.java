/*
 * Registers an account by sending user name, password and phone to user/add, and reads only code
 * from the answer.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 注册：code "200" 为成功
 */
@HttpInlet(MainApplication.HOST + "user/add")
public class SetUserADD extends HttpGet<SetUserADD.Info> {
    public String userName;
    public String password;
    public String phone;

    public SetUserADD(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        // optString returns an empty string when code is absent, so a caller comparing it with
        // "200" treats that answer as a failure.
        info.code = jsonObject.optString("code");
        return info;
    }

    public static class Info {
        public String code;
    }
}
