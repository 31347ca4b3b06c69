/*
 * Holds one boolean flag, set at construction and replaceable through its setter, with no other
 * state.
 */
package com.welnevia.app.kwmzyhsproject.mode;

public class ErrorFeedback {
    private boolean goerrorfeedback;

    public ErrorFeedback(boolean goerrorfeedback) {
        this.goerrorfeedback = goerrorfeedback;
    }

    public boolean isGoerrorfeedback() {
        return goerrorfeedback;
    }

    public void setGoerrorfeedback(boolean goerrorfeedback) {
        this.goerrorfeedback = goerrorfeedback;
    }
}
