/*
 * Carries a size value and a night flag together. The only constructor requires both, and each can
 * be replaced through its own setter without validation.
 */
package com.welnevia.app.kwmzyhsproject.mode;

public class EventNightOrSize {
    private int size;
    private boolean night;

    public EventNightOrSize(int size, boolean night) {
        this.size = size;
        this.night = night;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isNight() {
        return night;
    }

    public void setNight(boolean night) {
        this.night = night;
    }
}
