/*
 * Holds the server endpoints as string constants, each built by appending a path to BASE_URL.
 */
package com.welnevia.app.kwmzyhsproject.constant;

/**
 * Server addresses: one base address and the endpoints below it.
 */
public class Url {
    /**
     * Every constant below is a compile-time constant derived from this one, so Java inlines the
     * final strings into the classes that use them; after changing BASE_URL those classes must be
     * recompiled as well.
     */
    public static final String BASE_URL = "http://localhost:8787/";
    public static final String USER_LOGIN_URL = BASE_URL + "user/login";
    public static final String WX_LOGIN_URL = BASE_URL + "user/wxLogin";
    public static final String GET_VALIDATE_CODE = BASE_URL + "user/captcha";
    public static final String USER_REGISTER_URL = BASE_URL + "user/register";
    public static final String USER_FIND_PASSWORD_URL = BASE_URL + "user/findPassword";
    public static final String USER_LOGOUT_URL = BASE_URL + "user/logout";
    public static final String GET_USER_INFO = BASE_URL + "user/info";
    public static final String GET_SETTING_URL = BASE_URL + "setting";
    public static final String ADD_HELP_FEEDBACK_URL = BASE_URL + "feedback/help";
    public static final String ADD_ERROR_FEEDBACK_URL = BASE_URL + "feedback/error";
    public static final String CREATE_WX_ORDER = BASE_URL + "order/wx";
    /**
     * The last four are .html paths under the same base; a value like these given as
     * BaseWebActivity's url extra is loaded unchanged because it is not local1 to local4.
     */
    public static final String MY_INDEX_URL = BASE_URL + "index.html";
    public static final String CJCX = BASE_URL + "cjcx.html";
    public static final String BMLC = BASE_URL + "bmlc.html";
    public static final String BMCZ = BASE_URL + "bmcz.html";
}
