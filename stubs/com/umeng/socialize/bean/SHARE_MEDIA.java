// Stand-in for the Umeng share SDK's platform enum (the SDK is served by no reachable repository):
// only the platforms ShareUtils names, each with the label its share-board row shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
