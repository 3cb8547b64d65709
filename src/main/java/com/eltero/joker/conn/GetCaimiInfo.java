/*
 * Requests one riddle type's entries from caimi/info under MainApplication.HOST and hands the
 * whole response back as JSON text in Info.msg.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 一个类型的谜语，每页20条：showapi_res_body.pb.contentlist[].title, typeName, answer
 */
@HttpInlet(MainApplication.HOST + "caimi/info")
public class GetCaimiInfo extends HttpGet<GetCaimiInfo.Info> {
    /**
     * Set by the caller before execute: the riddle type and which page of it.
     */
    public String typeId;
    public String page;

    public GetCaimiInfo(MyCallback<Info> callback) {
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
