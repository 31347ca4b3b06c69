/*
 * A plain holder of three strings set and read through setters and getters. Nothing parses or
 * checks them, so the date and difficulty are shown as whatever text the caller stored.
 */
package com.welnevia.app.kwmzyhsproject.mode;

/**
 * 每日一练 row on the home screen: title, date and difficulty label.
 */
public class DailyPractice {
    private String title;
    private String nowDate;
    private String difficul;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getDifficul() {
        return difficul;
    }

    public void setDifficul(String difficul) {
        this.difficul = difficul;
    }
}
