/*
 * Asks cangtoushi under MainApplication.HOST for acrostic poems and returns the response as JSON
 * text in Info.msg.
 */
package com.eltero.joker.conn;

import com.eltero.MainApplication;
import com.eltero.joker.urils.http.HttpGet;
import com.eltero.joker.urils.http.HttpInlet;
import com.eltero.joker.urils.http.MyCallback;

import org.json.JSONObject;

/**
 * 藏头诗：showapi_res_body.ret_code, list[] 或 remark
 */
@HttpInlet(MainApplication.HOST + "cangtoushi")
public class GetCangTouShi extends HttpGet<GetCangTouShi.Info> {
    /**
     * num, type, yayuntype and key are filled in by the caller before execute; none is checked or
     * defaulted here, so unset ones stay null.
     */
    public String num;
    public String type;
    public String yayuntype;
    public String key;

    public GetCangTouShi(MyCallback<Info> callback) {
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
