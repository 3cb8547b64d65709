/*
 * Receives the outcome of an HttpGet request: either the parsed result or an error message.
 */
package com.eltero.joker.urils.http;

import org.json.JSONException;

public abstract class MyCallback<T> {
    public abstract void onSuccess(T response) throws JSONException;

    public abstract void onFail(String error);
}
