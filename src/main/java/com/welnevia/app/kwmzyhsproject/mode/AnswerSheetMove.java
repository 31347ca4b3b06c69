package com.welnevia.app.kwmzyhsproject.mode;

/**
 * Asks the question pager to show page pos.
 */
public class AnswerSheetMove {
    private int pos;

    /**
     * pos is a page index of the pager. No range check is made here.
     */
    public AnswerSheetMove(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
