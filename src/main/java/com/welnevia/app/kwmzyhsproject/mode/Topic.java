/*
 * Extends the question record with per-round state: an option list, a fixed nine-slot selection
 * array and an answered flag. The base fields come through the parent constructor, while the extra
 * state starts empty and is changed only through setters.
 */
package com.welnevia.app.kwmzyhsproject.mode;

import java.util.List;

/**
 * 做题页的题目: an AccountInfo row plus its options and the answer state of this round.
 */
public class Topic extends AccountInfo {
    /**
     * One slot per option index 0–8, all starting at 0. Its length is fixed, so a question with
     * more than nine options would have no slot past index 8.
     */
    private Integer[] options = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0};//各选项的选择状态
    private List<OptionsInfo> optionList;
    private boolean isanswer;//是否已作答

    /**
     * Only optionList is taken from the caller; options starts at all zeros and isanswer at false
     * for each new Topic.
     */
    public Topic(Long zyhs_id, String id, String title, String selection, String answer, int practice_times, int error_count, String note, int level, String fenxi, int num, int correct_count, int type, int chapter, int section, String chapter_name, String section_name, List<OptionsInfo> optionList) {
        super(zyhs_id, id, title, selection, answer, practice_times, error_count, note, level, fenxi, num, correct_count, type, chapter, section, chapter_name, section_name);
        this.optionList = optionList;
    }

    public Integer[] getOptions() {
        return options;
    }

    public void setOptions(Integer[] options) {
        this.options = options;
    }

    public List<OptionsInfo> getOptionList() {
        return optionList;
    }

    public boolean isIsanswer() {
        return isanswer;
    }

    public void setIsanswer(boolean isanswer) {
        this.isanswer = isanswer;
    }
}
