/*
 * Stand-in for okhttputils' request call: runs the request on okhttp3's threads and calls back on
 * the main thread, onBefore first and onAfter last, as okhttputils does.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // A null callback throws a NullPointerException here, unlike okhttputils, whose execute
        // swaps in a default callback that does nothing.
        callback.onBefore(request, 0);
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliver(call, e, null);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(call, new IOException("request failed, response's code is : " + response.code()), null);
                    } else {
                        deliver(call, null, response.body().string());
                    }
                } catch (IOException e) {
                    deliver(call, e, null);
                } finally {
                    response.close();
                }
            }

            private void deliver(final Call call, final Exception e, final String body) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (e != null) {
                            callback.onError(call, e, 0);
                        } else {
                            callback.onResponse(body, 0);
                        }
                        callback.onAfter(0);
                    }
                });
            }
        });
    }
}
