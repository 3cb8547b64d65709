package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): the converted body with OkHttp's call
 * and raw response.
 */
public class Response<T> {
    private final T body;
    private final Call rawCall;
    private final okhttp3.Response rawResponse;

    private Response(T body, Call rawCall, okhttp3.Response rawResponse) {
        this.body = body;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        return new Response<>(body, rawCall, rawResponse);
    }

    /**
     * Unlike OkGo's Response, no exception, status code or cache flag is kept with the error.
     */
    public static <T> Response<T> error(Call rawCall, okhttp3.Response rawResponse) {
        return new Response<>(null, rawCall, rawResponse);
    }

    public T body() {
        return body;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
