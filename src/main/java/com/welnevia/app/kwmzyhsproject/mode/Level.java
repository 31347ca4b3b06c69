package com.welnevia.app.kwmzyhsproject.mode;

/**
 * The question bank chosen (510 or 511).
 */
public class Level {
    /**
     * 0 until set, which is neither bank.
     */
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
