/*
 * Holds one question record as plain fields with getters and setters; nothing is validated or
 * derived, so every value is exactly what the constructor or a setter stored. The 17-argument
 * constructor assigns its parameters to fields in declaration order. Topic builds on it by passing
 * that same list through super.
 */
package com.welnevia.app.kwmzyhsproject.mode;

import java.io.Serializable;

/**
 * 题库题目: one row of ACCOUNT_INFO; zyhs_id is the row key, id the question's own id. Serializable
 * because Topic, which extends it, is passed in bundles.
 */
public class AccountInfo implements Serializable {
    /**
     * A boxed Long so it can be null, unlike the primitive int fields, which default to 0.
     */
    private Long zyhs_id;
    /**
     * The question's id is a String, kept separate from the numeric row key above.
     */
    private String id;
    private String title;
    /**
     * The options are stored as one string, and nothing in this class splits or checks it.
     */
    private String selection;
    private String answer;
    /**
     * The counters are plain ints with no bounds, so a caller must keep them non-negative itself.
     */
    private int practice_times;//做题次数
    private int error_count;//错误次数
    private String note;//个人笔记
    private int level;//难度
    private String fenxi;//分析解析
    private int num;//编号
    private int correct_count;//正确次数
    private int type;//题型
    /**
     * chapter and section are numbers, and chapter_name and section_name below are their display
     * texts. The class does not tie each pair together.
     */
    private int chapter;
    private int section;
    private String chapter_name;//章节名称
    private String section_name;//小节名称

    /**
     * Leaves every object field null and every int 0 until the setters fill them.
     */
    public AccountInfo() {
    }

    /**
     * Arguments are positional and many share a type. Swapping, say, level and num still compiles
     * but stores wrong values, so callers and Topic must follow this exact order.
     */
    public AccountInfo(Long zyhs_id, String id, String title, String selection, String answer, int practice_times, int error_count, String note, int level, String fenxi, int num, int correct_count, int type, int chapter, int section, String chapter_name, String section_name) {
        this.zyhs_id = zyhs_id;
        this.id = id;
        this.title = title;
        this.selection = selection;
        this.answer = answer;
        this.practice_times = practice_times;
        this.error_count = error_count;
        this.note = note;
        this.level = level;
        this.fenxi = fenxi;
        this.num = num;
        this.correct_count = correct_count;
        this.type = type;
        this.chapter = chapter;
        this.section = section;
        this.chapter_name = chapter_name;
        this.section_name = section_name;
    }

    /**
     * Returns null until a key has been assigned.
     */
    public Long getZyhs_id() {
        return zyhs_id;
    }

    public void setZyhs_id(Long zyhs_id) {
        this.zyhs_id = zyhs_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getPractice_times() {
        return practice_times;
    }

    public void setPractice_times(int practice_times) {
        this.practice_times = practice_times;
    }

    /**
     * error_count and correct_count are updated separately, so nothing here keeps their sum equal
     * to practice_times.
     */
    public int getError_count() {
        return error_count;
    }

    public void setError_count(int error_count) {
        this.error_count = error_count;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFenxi() {
        return fenxi;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCorrect_count() {
        return correct_count;
    }

    public void setCorrect_count(int correct_count) {
        this.correct_count = correct_count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }
}
