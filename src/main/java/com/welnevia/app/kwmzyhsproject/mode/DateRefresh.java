package com.welnevia.app.kwmzyhsproject.mode;

/**
 * Days left until the exam, posted when the exam date is set.
 */
public class DateRefresh {
    /**
     * Days left. It stays 0 until setDay is called.
     */
    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
