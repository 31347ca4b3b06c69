package com.welnevia.app.kwmzyhsproject.utlis;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server's answer envelope {"status": int, "info": "text", "data": object or string}.
 */
public class JsonUtils {

    /**
     * A text that is not a JSON object reads as an empty one (status 0, info and data "").
     */
    private static JSONObject parse(String json) {
        try {
            // A text that is not a JSON object gives an empty object, so the getters below answer
            // 0 or "" rather than throw.
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static int getStatus(String json) {
        // A missing status reads as 0, so callers cannot tell it apart from a real status 0.
        return parse(json).optInt("status");
    }

    public static String getInfo(String json) {
        return parse(json).optString("info");
    }

    /**
     * The "data" member as JSON text, or the string itself when it is a string.
     */
    public static String getData(String json) {
        // A JSON object or array under data comes back as its JSON text, for the caller to parse
        // again.
        return parse(json).optString("data");
    }

    /**
     * Null when the text cannot be parsed as a T.
     */
    public static <T> T getJson(String json, Class<T> cls) {
        try {
            return new Gson().fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            // Only malformed text or a type mismatch is caught; other runtime exceptions still
            // reach the caller.
            return null;
        }
    }
}
