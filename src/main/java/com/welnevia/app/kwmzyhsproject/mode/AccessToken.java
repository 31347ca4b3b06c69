package com.welnevia.app.kwmzyhsproject.mode;

/**
 * WeChat's access-token answer (filled by Gson).
 */
public class AccessToken {
    /**
     * Gson fills these by field name, so renaming a field breaks parsing.
     */
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
