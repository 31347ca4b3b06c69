/*
 * A serializable record of one saved question. It holds the question text, its options and answer,
 * practice and error statistics, a personal note, the analysis text, and chapter and section data.
 * The two constructors fill every scalar field, and the longer one also takes the option list. The
 * options array and the isanswer flag are never set by a constructor, so they start at their
 * defaults. All other access goes through plain getters and setters with no validation.
 */
package com.welnevia.app.kwmzyhsproject.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectInfo implements Serializable {
    /**
     *   题目收藏列表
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
    /**
     * Chapter and section numbers are stored separately from chapter_name and section_name, and
     * nothing here keeps a number and its name in agreement.
     */
    private int chapter;
    private int section;
    private String chapter_name;//章节名称
    private String section_name;//小节名称
    private String erroranswer;//错误答案
    /**
     * This is a plain string: no format is parsed or enforced.
     */
    private String date;

    /**
     * Nine boxed counters, all zero at creation. Neither constructor replaces the array, so every
     * new instance starts with it, and getOptions returns this same array, not a copy.
     */
    private Integer[] options = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Starts as an empty ArrayList, so getOptionList is non-null unless the longer constructor or
     * the setter stores null. Java serialization writes each element, so the elements must be
     * serializable too.
     */
    private List<OptionsInfo> optionList=new ArrayList<>();
    /**
     * This is false by default, and only setIsanswer changes it.
     */
    private boolean isanswer;

    /**
     * Leaves reference fields null and int fields 0, while options and optionList keep their
     * initializers.
     */
    public CollectInfo() {
    }

    /**
     * Copies all eighteen scalar arguments. The option list stays the empty default.
     */
    public CollectInfo(String id, String title, String selection, String answer, int practice_times, int error_count, String note, int level, String fenxi, int num, int correct_count, int type, int chapter, int section, String chapter_name, String section_name, String erroranswer, String date) {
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
     * The list is stored by reference, so later changes to the caller's list appear here, and
     * passing null replaces the empty default with null.
     */
    public CollectInfo(String id, String title, String selection, String answer, int practice_times, int error_count, String note, int level, String fenxi, int num, int correct_count, int type, int chapter, int section, String chapter_name, String section_name, String erroranswer, String date, List<OptionsInfo> optionList) {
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
     * Returns the internal array itself, so writing an element through it changes this object.
     */
    public Integer[] getOptions() {
        return options;
    }

    /**
     * The array is stored as given, with no null or length check.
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
