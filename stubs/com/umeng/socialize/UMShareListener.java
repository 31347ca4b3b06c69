// Stand-in for the Umeng share SDK's result listener (the SDK is served by no reachable
// repository), with the callbacks ShareUtils implements.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA share_media);

    void onResult(SHARE_MEDIA share_media);

    void onError(SHARE_MEDIA share_media, Throwable throwable);

    /**
     * ShareAction in these stubs never calls onCancel, unlike the SDK.
     */
    void onCancel(SHARE_MEDIA share_media);
}
