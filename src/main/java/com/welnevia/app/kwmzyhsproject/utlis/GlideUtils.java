package com.welnevia.app.kwmzyhsproject.utlis;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnevia.app.kwmzyhsproject.constant.Url;

/**
 * Image loading with Glide.
 */
public class GlideUtils {

    public static void into(Context context, String url, ImageView imageView) {
        // Glide.with ties the load to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The server's address of an image path, e.g. "captcha/<uid>.png".
     */
    public static String getImageUrl(String path) {
        // Plain concatenation: no slash is added or removed between the two parts.
        return Url.BASE_URL + path;
    }
}
