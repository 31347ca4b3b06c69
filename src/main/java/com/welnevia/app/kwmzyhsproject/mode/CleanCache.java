package com.welnevia.app.kwmzyhsproject.mode;

/**
 * Posted when the cache has been cleared.
 */
public class CleanCache {
    private boolean reset;

    /**
     * reset is passed to subscribers unchanged.
     */
    public CleanCache(boolean reset) {
        this.reset = reset;
    }

    public boolean isReset() {
        return reset;
    }
}
