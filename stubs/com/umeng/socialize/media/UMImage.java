// Stand-in for the Umeng share SDK's image (the SDK is served by no reachable repository).
// ShareUtils only builds one, from a resource id or a URL, and never attaches it.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
