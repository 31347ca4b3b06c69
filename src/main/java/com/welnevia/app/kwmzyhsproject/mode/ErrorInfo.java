/*
 * A serializable record of a question the user answered wrongly or collected. It carries the same
 * question, statistics, note, analysis and chapter or section fields as CollectInfo, plus a Long
 * zyhs_id. Both constructors take zyhs_id first and then the scalar fields, and the longer one
 * also takes an option list. The options array and the isanswer flag are left at their defaults by
 * both constructors. Getters and setters read and replace fields directly, with no checks or
 * copies.
 */
package com.welnevia.app.kwmzyhsproject.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ErrorInfo implements Serializable {
    /**
     * 错误和收藏题目列表
     */
    private static final long serialVersionUID = 4359709211352400087L;
    private String id;
    private String title;
    private String selection;
    private String answer;
    private int practice_times;//做题次数
    private int error_count;//错误次数
    private String note;//个人笔记
    private int level;//难度
    private String fenxi;//分析解析
    private int num;//编号
    private int correct_count;//正确次数
    private int type;//题型
    private int chapter;
    private int section;
    private String chapter_name;//章节名称
    private String section_name;//小节名称
    private String erroranswer;//错误答案
    /**
     * Kept as free text: no date format is checked here.
     */
    private String date;//错误时间

    /**
     * A boxed Long, so unlike the int fields it may be null, for example after the no-argument
     * constructor.
     */
    private Long zyhs_id;

    /**
     * Nine counters, all zero initially. No constructor replaces them, and getOptions exposes this
     * same array.
     */
    private Integer[] options = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Non-null by default, but the longer constructor or the setter can store null. Serializing
     * the object also serializes each OptionsInfo in the list.
     */
    private List<OptionsInfo> optionList=new ArrayList<>();
    /**
     * Defaults to false, and only the setter changes it.
     */
    private boolean isanswer;

    /**
     * Leaves zyhs_id and the string fields null, the ints 0, and options and optionList at their
     * initial values.
     */
    public ErrorInfo() {
    }

    /**
     * Copies zyhs_id and the eighteen scalar arguments. optionList keeps its empty default.
     */
    public ErrorInfo(Long zyhs_id, String id, String title, String selection, String answer, int practice_times, int error_count, String note, int level, String fenxi, int num, int correct_count, int type, int chapter, int section, String chapter_name, String section_name, String erroranswer, String date) {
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
        this.erroranswer = erroranswer;
        this.date = date;
    }

    /**
     * Keeps the caller's list object itself, so the caller and this record see the same list, and
     * a null argument replaces the default.
     */
    public ErrorInfo(Long zyhs_id, String id, String title, String selection, String answer, int practice_times, int error_count, String note, int level, String fenxi, int num, int correct_count, int type, int chapter, int section, String chapter_name, String section_name, String erroranswer, String date, List<OptionsInfo> optionList) {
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
        this.erroranswer = erroranswer;
        this.date = date;
        this.optionList = optionList;
    }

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

    public String getErroranswer() {
        return erroranswer;
    }

    public void setErroranswer(String erroranswer) {
        this.erroranswer = erroranswer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the live array, so changes made through it affect this record.
     */
    public Integer[] getOptions() {
        return options;
    }

    /**
     * The array is stored as given, with no length or null check.
     */
    public void setOptions(Integer[] options) {
        this.options = options;
    }

    public List<OptionsInfo> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<OptionsInfo> optionList) {
        this.optionList = optionList;
    }

    public boolean isIsanswer() {
        return isanswer;
    }

    public void setIsanswer(boolean isanswer) {
        this.isanswer = isanswer;
    }


}
