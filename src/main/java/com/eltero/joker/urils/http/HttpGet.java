/*
 * Base class for GET requests whose parameters are the subclass's own fields. execute reads the
 * URL from the HttpInlet annotation on the runtime class, turns every declared field into a
 * name=value pair and starts the request through OkGo. After the body is buffered, handleResponse
 * parses it as a JSON object, hands it to the subclass's parser and passes the result to the
 * MyCallback given in the constructor. Any failure instead ends in callback.onFail with a message.
 */
package com.eltero.joker.urils.http;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class HttpGet<T> {

    private MyCallback<T> callback;
    /**
     * Hold the last response text and its parsed object; each successful response overwrites them.
     */
    private String http_response = "";
    private JSONObject jsonObject = null;
    private String mUrl;
    private Field[] fields;

    public HttpGet(MyCallback<T> callback) {
        this.callback = callback;
    }


    private String class_name;

    public void execute() {
        // The runtime subclass must carry HttpInlet, directly or from a superclass because the
        // annotation is inherited; the result is used without a null check.
        HttpInlet httpInlet = this.getClass().getAnnotation(HttpInlet.class);
        String url = httpInlet.value();
        /*得到对象的所有属性*/
        fields = this.getClass().getDeclaredFields();
        // getDeclaredFields on the runtime class returns only the fields that subclass declares,
        // not those of HttpGet. Each field becomes name=value& without URL encoding, and a null
        // field is sent as the text null. For example, tid="12" and page=3 give ?tid=12&page=3&,
        // in whatever order reflection returns the fields.
        String v = "";
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            f.setAccessible(true); /*设置为可访问的*/
            Object value = null;
            try {
                value = f.get(this);/*得到obj属性的值*/
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            if (value instanceof String) {
                v += f.getName() + "=" + value + "&";
            } else {
                v += f.getName() + "=" + String.valueOf(value) + "&";
            }
        }
        mUrl = url + "?" + v;
        class_name = this.getClass().toString();
        OkGo.<T>get(mUrl).tag(this)
                .execute(new AbsCallback<T>() {
                    @Override
                    public T convertResponse(okhttp3.Response response) throws Throwable {
                        /* 不在此解析：在后台线程把原始响应读进缓冲，由handleResponse在主线程处理 */
                        response.body().source().request(Long.MAX_VALUE);
                        // Returning null leaves the typed body empty; the result the caller
                        // receives is built later by parser.
                        return null;
                    }

                    @Override
                    public void onSuccess(Response<T> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Response<T> response) {
                        /*请求失败*/
                        callback.onFail("网络请求出错");
                    }
                });
        Log.e("请求" + class_name, mUrl);
    }

    /**
     * The default returns null, so a subclass that does not override this reports onSuccess(null);
     * an override may throw, and its exception is routed to onFail.
     */
    protected T parser(JSONObject jsonObject) throws Exception {
        return null;
    }

    /**
     * Takes the raw OkGo Response; a null response is ignored, and then neither callback runs.
     */
    protected void handleResponse(Response response) {
        /*请求成功*/
        if (response != null) {
            Log.e(class_name + "请求成功  请求方式：", response.getRawCall().request().method() + "   url：" + response.getRawCall().request().url());
            try {
                // string() reads the buffered body once; invalid JSON throws on the next line and
                // parser is never reached.
                http_response = response.getRawResponse().body().string();
                jsonObject = new JSONObject(http_response);
                Log.e("HTTPResponse:", class_name + "->" + http_response);
                /** 让子类解析返回值，然后回调给用户*/
                callback.onSuccess(parser(jsonObject));
            } catch (Exception e) {
                e.printStackTrace();
                // JSON errors and exceptions thrown by parser or by callback.onSuccess all end
                // here, so an onSuccess that throws also triggers onFail.
                callback.onFail(e.toString());
            }
        }
    }
}
