/*
 * Sends HTTP requests asynchronously through one shared OkHttpClient and hands the results to
 * callers on the Android main thread. postAsyn and getAsyn both build a request and pass it to
 * enqueue, which OkHttp runs on its own thread. On success the body is read there, then posted
 * through a main-looper Handler, so callbacks may touch views. Before any response reaches its
 * callback, a JSON status of 3 posts an ExitEvent on EventBus.
 */
package com.welnevia.app.kwmzyhsproject.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.welnevia.app.kwmzyhsproject.mode.ExitEvent;
import com.welnevia.app.kwmzyhsproject.utlis.JsonUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One OkHttp client for the app: asynchronous form POST and GET, the answer body handed to the
 * callback on the main thread.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager mInstance;
    /**
     * Created once with the singleton and used by every request.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();
    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread.
     */
    private Handler mDelivery = new Handler(Looper.getMainLooper());

    /**
     * synchronized so two threads calling at once cannot create two managers.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    //POST表单
    public void postAsyn(Context context, String url, Map<String, String> params, ResultCallback<String> callback, Object tag) {
        // Each map entry becomes one form field, and tag is attached to the request so the call
        // can be identified later.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).tag(tag).build(), callback);
    }

    //GET，参数拼在地址后
    public static void getAsyn(String url, Map<String, String> params, ResultCallback<String> callback) {
        // HttpUrl.get rejects a malformed address with an exception before anything is sent. Each
        // entry is appended percent-encoded; for example {"page":"2"} adds "?page=2".
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        getInstance().enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    private void enqueue(final Request request, final ResultCallback<String> callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // onFailure runs on OkHttp's thread, so the error is moved to the main thread
                // before the callback sees it.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread because string() does blocking
                // I/O and can consume the body only once.
                final String body = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // status 3: this account has logged in on another device
                        if (JsonUtils.getStatus(body) == 3) {
                            // Posted before callback.onResponse, so logout subscribers are
                            // notified ahead of the caller's handling of the same reply.
                            EventBus.getDefault().post(new ExitEvent(true, 1));
                        }
                        callback.onResponse(body);
                    }
                });
            }
        });
    }

    /**
     * Both methods are always invoked on the main thread through mDelivery.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
