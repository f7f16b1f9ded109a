/*
 * Sends each GET through OkHttp's enqueue and always hands id 0 to the callback, unlike the
 * library, which also lets a call set an id and calls onBefore and onAfter around the request.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for com.zhy:okhttputils: {@code get().url(..).addParams(..).build().execute(StringCallback)},
 * an asynchronous GET through one shared OkHttpClient, answered on the main thread.
 */
public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** Collects the address and query parameters of a GET. */
    public static class GetBuilder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url, params);
        }
    }

    /** A built GET, run by {@link #execute(StringCallback)}. */
    public static class RequestCall {
        private final String url;
        private final Map<String, String> params;

        RequestCall(String url, Map<String, String> params) {
            this.url = url;
            this.params = params;
        }

        public void execute(final StringCallback callback) {
            // A missing or unparsable url is reported through onError with a null Call on the main
            // thread, whereas the library throws IllegalArgumentException from the calling code.
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            if (parsed == null) {
                final Exception e = new IllegalArgumentException("Bad url: " + url);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, e, 0);
                    }
                });
                return;
            }
            HttpUrl.Builder b = parsed.newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                b.addQueryParameter(p.getKey(), p.getValue());
            }
            CLIENT.newCall(new Request.Builder().url(b.build()).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    post(callback, call, e, null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String body = response.body() == null ? "" : response.body().string();
                        if (response.isSuccessful()) {
                            post(callback, call, null, body);
                        } else {
                            post(callback, call, new IOException("HTTP " + response.code()), null);
                        }
                    } catch (IOException e) {
                        post(callback, call, e, null);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private static void post(final StringCallback cb, final Call call, final Exception e, final String body) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (e != null) {
                        cb.onError(call, e, 0);
                    } else {
                        cb.onResponse(body, 0);
                    }
                }
            });
        }
    }
}
