package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Stand-in for OkGo's GetRequest (see OkGo). The call runs on OkHttp's threads: convertResponse
 * there, then onSuccess or onError and onFinish on the main thread. The raw response stays open
 * until onFinish, so onSuccess can still read a body that convertResponse left alone.
 */
public class GetRequest<T> {
    private static final OkHttpClient client = new OkHttpClient();

    private final String url;
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(Response.<T>error(call, null));
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final okhttp3.Response rawResponse) {
                Response<T> converted = null;
                if (rawResponse.isSuccessful()) {
                    try {
                        // A throwing convertResponse ends in onError with a Response holding no
                        // exception, where OkGo's error Response carries it.
                        converted = Response.success(callback.convertResponse(rawResponse), call, rawResponse);
                    } catch (Throwable ignored) {
                        // reported through onError below
                    }
                }
                final Response<T> success = converted;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (success != null) {
                                callback.onSuccess(success);
                            } else {
                                callback.onError(Response.<T>error(call, rawResponse));
                            }
                            callback.onFinish();
                        } finally {
                            rawResponse.close();
                        }
                    }
                });
            }
        });
    }
}
