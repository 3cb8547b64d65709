package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's AbsCallback (see com.lzy.okgo.OkGo). convertResponse runs off the main
 * thread; the other methods run on it.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /**
     * Unlike OkGo's callback, there is no onStart, onCacheSuccess or uploadProgress hook.
     */
    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
