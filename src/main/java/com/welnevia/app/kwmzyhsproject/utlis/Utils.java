package com.welnevia.app.kwmzyhsproject.utlis;

import android.content.Context;
import android.util.TypedValue;

/**
 * Small helpers: phone number check and sp to px.
 */
public class Utils {

    /**
     * An 11-digit mainland mobile number, e.g. 13812345678.
     */
    public static boolean validatePhoneNumber(String phone) {
        // matches needs the whole text to fit, and the second digit must be 3 to 9, so 12812345678
        // fails. A null phone throws.
        return phone.matches("^1[3-9]\\d{9}$");
    }

    public static int sp2px(Context context, float sp) {
        // The cast truncates, e.g. 14.7 px becomes 14.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
