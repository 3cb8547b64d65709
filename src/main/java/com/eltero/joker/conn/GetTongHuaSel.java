/*
 * Fetches a page of fairy tales from tonghua/list and returns the whole response as JSON text in
 * Info.msg, which ThShouyeFragment parses.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 一个类别的童话，分页：showapi_res_body.contentlist[].id, title
 */
@HttpInlet(MainApplication.HOST + "tonghua/list")
public class GetTongHuaSel extends HttpGet<GetTongHuaSel.Info> {
    /**
     * ThShouyeFragment reuses one instance, leaves classifyId unset and rewrites page before every
     * execute, starting from "1".
     */
    public String classifyId;
    public String page;

    public GetTongHuaSel(MyCallback<Info> callback) {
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
