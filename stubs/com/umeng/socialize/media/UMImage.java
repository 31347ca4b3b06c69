// Stand-in for the Umeng share SDK's image (the SDK is served by no reachable repository): the
// address of a thumbnail, from a resource id or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

public class UMImage {
    private final Uri uri;

    public UMImage(Context context, int resId) {
        uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public UMImage(Context context, String url) {
        uri = Uri.parse(url);
    }

    public Uri getUri() {
        return uri;
    }
}
