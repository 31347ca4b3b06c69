package com.welnevia.app.kwmzyhsproject.mode;

/**
 * The server's user record (filled by Gson): isPay 1 = VIP, outOfDate the VIP expiry or "".
 */
public class User {
    private String phone;
    private String token;
    /**
     * Any value other than 1 means not VIP.
     */
    private int isPay;
    private String outOfDate;

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOutOfDate() {
        return outOfDate;
    }
}
