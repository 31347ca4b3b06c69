package com.welnevia.app.kwmzyhsproject.mode;

/**
 * Logs the user out; type 1 means the account logged in on another device.
 */
public class ExitEvent {
    private boolean exit;
    private int type;

    /**
     * This constructor leaves type at 0, so it is not the other-device case.
     */
    public ExitEvent(boolean exit) {
        this.exit = exit;
    }

    public ExitEvent(boolean exit, int type) {
        this.exit = exit;
        this.type = type;
    }

    public boolean isExit() {
        return exit;
    }

    public int getType() {
        return type;
    }
}
