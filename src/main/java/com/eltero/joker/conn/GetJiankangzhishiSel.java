/*
 * Lists health articles from jiankang/list, filtered by keyword or category, and returns the whole
 * response as JSON text in Info.msg.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 健康文章，按关键词或类别：showapi_res_body.pagebean.contentlist[].id, title, media_name, ctime
 */
@HttpInlet(MainApplication.HOST + "jiankang/list")
public class GetJiankangzhishiSel extends HttpGet<GetJiankangzhishiSel.Info> {
    /**
     * The caller sets key, tid or both before execute; both keep their values when the same object
     * is reused.
     */
    public String key;
    public String tid;

    public GetJiankangzhishiSel(MyCallback<Info> callback) {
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
