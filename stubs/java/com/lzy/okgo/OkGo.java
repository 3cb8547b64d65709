package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

/**
 * Stand-in for OkGo (com.lzy.okgo, not served at a version the code fits): GET requests handed
 * on to OkHttp, with the callbacks delivered on the main thread.
 */
public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
