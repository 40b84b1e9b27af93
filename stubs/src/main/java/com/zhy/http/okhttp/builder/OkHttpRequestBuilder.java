// Stand-in for okhttputils: the builder members the app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();
    protected Map<String, String> headers = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    /**
     * This stub stores a null value as empty text, while okhttputils stores the value as given.
     */
    public T addParams(String key, String value) {
        params.put(key, value == null ? "" : value);
        return (T) this;
    }

    protected Request.Builder start() {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.entrySet()) builder.addHeader(h.getKey(), h.getValue());
        return builder;
    }

    protected abstract Request request();

    public RequestCall build() {
        return new RequestCall(request());
    }
}
