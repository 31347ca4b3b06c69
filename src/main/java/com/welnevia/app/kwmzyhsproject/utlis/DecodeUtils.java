package com.welnevia.app.kwmzyhsproject.utlis;

/**
 * Question texts are stored as plain text: nothing is decoded.
 */
public class DecodeUtils {

    /**
     * Returns its input unchanged, null included.
     */
    public static String getDecodeStr(String str) {
        return str;
    }
}
