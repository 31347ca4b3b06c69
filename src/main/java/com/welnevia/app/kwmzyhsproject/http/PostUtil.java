/*
 * Thin static wrappers over OkHttpClientManager: post adds a platform entry to the parameters and
 * passes a tag along, while get forwards the parameters unchanged.
 */
package com.welnevia.app.kwmzyhsproject.http;

import android.content.Context;

import java.util.Map;

public class PostUtil {
    //POST请求
    public static void post(Context context, String url, Map<String,String> hashMap, OkHttpClientManager.ResultCallback resultCallback, Object tag) {
        // This writes into the caller's map, so the map must be non-null and modifiable, and any
        // existing "system" entry is overwritten.
        hashMap.put("system","android");
        OkHttpClientManager.getInstance().postAsyn(context,url,hashMap,resultCallback,tag);
    }
    //GET请求
    public static void get(Context context, String url, Map<String,String> hashMap, OkHttpClientManager.ResultCallback resultCallback) {
        OkHttpClientManager.getInstance();
        OkHttpClientManager.getAsyn(url,hashMap,resultCallback);
    }
}
