package com.welnevia.app.kwmzyhsproject.mode;

/**
 * The note written for the question at page pos.
 */
public class NoteInfo {
    private int pos;
    private String note;

    /**
     * pos identifies the page, not the question's id.
     */
    public NoteInfo(int pos, String note) {
        this.pos = pos;
        this.note = note;
    }

    public int getPos() {
        return pos;
    }

    public String getNote() {
        return note;
    }
}
