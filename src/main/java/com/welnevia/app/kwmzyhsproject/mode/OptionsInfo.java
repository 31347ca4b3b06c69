package com.welnevia.app.kwmzyhsproject.mode;

import java.io.Serializable;

/**
 * One option of a question: its text, the mode (1 practice, 3 exam) and the mark shown beside it
 * (0 none, 1 correct, 2 wrong).
 */
public class OptionsInfo implements Serializable {
    /**
     * Serializable so a Topic's optionList can go into a bundle with it.
     */
    private String info;
    private int mode;
    private int imgStatus;

    /**
     * imgStatus is expected as 0, 1 or 2. No check rejects other values.
     */
    public OptionsInfo(String info, int mode, int imgStatus) {
        this.info = info;
        this.mode = mode;
        this.imgStatus = imgStatus;
    }

    public String getInfo() {
        return info;
    }

    public int getMode() {
        return mode;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    /**
     * Only the mark changes after construction. The text and mode are fixed.
     */
    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }
}
