/*
 * Fetches one health article by id from jiankang/article and returns the response as JSON text in
 * Info.msg, leaving all field access to the caller.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 一篇健康文章：showapi_res_body.item.title, tname, ctime, media_name, content
 */
@HttpInlet(MainApplication.HOST + "jiankang/article")
public class GetJiankangzhishiOne extends HttpGet<GetJiankangzhishiOne.Info> {
    /**
     * Set by the caller before each execute; the object keeps the last value between calls.
     */
    public String id;

    public GetJiankangzhishiOne(MyCallback<Info> callback) {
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
