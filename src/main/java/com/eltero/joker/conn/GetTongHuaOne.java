/*
 * Fetches a single fairy tale by id from tonghua/story and returns the response as JSON text in
 * Info.msg.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 一篇童话：showapi_res_body.title, classify, content
 */
@HttpInlet(MainApplication.HOST + "tonghua/story")
public class GetTongHuaOne extends HttpGet<GetTongHuaOne.Info> {
    /**
     * Set by the caller before execute; it is left as is between calls.
     */
    public String id;

    public GetTongHuaOne(MyCallback<Info> callback) {
        super(callback);
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        Info info = new Info();
        // 调用方自己解析整段JSON
        info.msg = jsonObject.toString();
        return info;
    }

    public static class Info {
        public String msg;
    }
}
