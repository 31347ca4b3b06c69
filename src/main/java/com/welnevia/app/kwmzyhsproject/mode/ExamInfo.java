package com.welnevia.app.kwmzyhsproject.mode;

import java.util.Date;

/**
 * 模拟考试成绩: one mock-exam record kept in SpUtils as JSON; num is the right answers, mark the
 * time used.
 */
public class ExamInfo {
    private String date;
    private int level;
    private int num;
    /**
     * time has no getter, so only the JSON form of the record carries it.
     */
    private Date time;
    private int mark;

    /**
     * Order is date, level, num, time, mark. The three ints are easy to swap without a compile
     * error.
     */
    public ExamInfo(String date, int level, int num, Date time, int mark) {
        this.date = date;
        this.level = level;
        this.num = num;
        this.time = time;
        this.mark = mark;
    }

    public String getDate() {
        return date;
    }

    public int getLevel() {
        return level;
    }

    public int getNum() {
        return num;
    }

    public int getMark() {
        return mark;
    }
}
