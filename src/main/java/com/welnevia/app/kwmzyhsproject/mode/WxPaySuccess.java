/*
 * Wraps one payment-success flag, fixed by the constructor and replaceable only through its
 * setter.
 */
package com.welnevia.app.kwmzyhsproject.mode;

public class WxPaySuccess {
    private boolean isPaySuccess;

    public WxPaySuccess(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }
}
