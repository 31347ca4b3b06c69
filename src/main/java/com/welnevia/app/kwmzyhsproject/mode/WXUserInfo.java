/*
 * Read-only holder for three strings; no constructor or setter here assigns them, so any field
 * left unfilled reads as null.
 */
package com.welnevia.app.kwmzyhsproject.mode;

/**
 * WeChat's user-info answer (filled by Gson).
 */
public class WXUserInfo {
    private String nickname;
    private String unionid;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
