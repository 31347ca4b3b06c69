package com.welnevia.app.kwmzyhsproject.mode;

/**
 * 学习日期: one row per app launch; id stays null until SQLite assigns it on insert.
 */
public class StudyDay {
    private Long id;
    /**
     * Zero-padded, so string order matches date order.
     */
    private String day;//yyyy-MM-dd

    public StudyDay() {
    }

    public StudyDay(Long id, String day) {
        this.id = id;
        this.day = day;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
