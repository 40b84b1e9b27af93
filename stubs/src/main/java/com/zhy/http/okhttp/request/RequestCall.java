// Stand-in for okhttputils: runs the request on OkHttp and answers on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call = utils.getOkHttpClient().newCall(request);
        utils.undelivered.add(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                utils.getDelivery().post(new Runnable() {
                    public void run() {
                        // A cancelled call gets no callback at all in this stub, whereas
                        // okhttputils passes a failure or cancellation on to onError.
                        if (utils.undelivered.remove(c) && !c.isCanceled()) callback.onError(c, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("request failed, response's code is : " + response.code());
                    final T value = callback.parseNetworkResponse(response, 0);
                    utils.getDelivery().post(new Runnable() {
                        public void run() {
                            // A call cancelled while its answer waited for the main thread is not
                            // answered either.
                            if (utils.undelivered.remove(c) && !c.isCanceled()) callback.onResponse(value, 0);
                        }
                    });
                } catch (IOException e) {
                    onFailure(c, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
