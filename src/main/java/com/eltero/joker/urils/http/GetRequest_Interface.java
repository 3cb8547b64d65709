/*
 * Declares one generic Retrofit GET call. The caller's relative path is inserted without escaping,
 * so it may hold slashes, and every map entry becomes a query parameter.
 */
package com.eltero.joker.urils.http;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.HTTP;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface GetRequest_Interface {

    /**
     * 接口配置
     *
     */



    @HTTP(method = "GET", path = "{detail}", hasBody = false)
    Call<ResponseBody> getCall(@Path(value = "detail", encoded = true) String detail, @QueryMap Map<String, String> item);


}
