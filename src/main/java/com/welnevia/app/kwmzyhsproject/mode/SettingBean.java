package com.welnevia.app.kwmzyhsproject.mode;

/**
 * The server's app settings (filled by Gson); each is* flag is 1 for on.
 */
public class SettingBean {
    /**
     * A key missing from the JSON leaves its int at 0, which reads as off.
     */
    private int times;//非会员可用次数
    private int isLimit;
    private int isOpenShare;
    private int isOpenAd;
    private int isCheck;

    public int getTimes() {
        return times;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public int getIsOpenShare() {
        return isOpenShare;
    }

    public int getIsOpenAd() {
        return isOpenAd;
    }

    public int getIsCheck() {
        return isCheck;
    }
}
