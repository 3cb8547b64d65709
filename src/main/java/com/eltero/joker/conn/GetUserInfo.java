/*
 * Asks user/info for the profile behind a token and copies the three top-level fields of the JSON
 * answer into Info.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 用户信息：code, userID, nickname
 */
@HttpInlet(MainApplication.HOST + "user/info")
public class GetUserInfo extends HttpGet<GetUserInfo.Info> {
    /**
     * Set by the caller before execute.
     */
    public String token;

    public GetUserInfo(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        // optString gives an empty string for an absent key instead of throwing, so an incomplete
        // answer still yields an Info.
        info.code = jsonObject.optString("code");
        info.userID = jsonObject.optString("userID");
        info.nickname = jsonObject.optString("nickname");
        return info;
    }

    public static class Info {
        public String code;
        public String userID;
        public String nickname;
    }
}
