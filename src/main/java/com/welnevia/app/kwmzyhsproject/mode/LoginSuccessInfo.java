/*
 * Wraps a single success flag passed to the constructor, which the getter and setter read and
 * replace.
 */
package com.welnevia.app.kwmzyhsproject.mode;

public class LoginSuccessInfo {
    private boolean isScuccess;

    public LoginSuccessInfo(boolean isScuccess) {
        this.isScuccess = isScuccess;
    }

    public boolean isScuccess() {
        return isScuccess;
    }

    public void setScuccess(boolean scuccess) {
        isScuccess = scuccess;
    }
}
