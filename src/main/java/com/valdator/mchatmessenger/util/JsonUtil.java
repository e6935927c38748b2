/*
 * Converts between Java objects, JSON text, Gson trees and org.json objects; every Gson-backed
 * call builds a fresh Gson from its own GsonBuilder. Helpers that catch parse errors print the
 * stack trace and return null, while toBean(String, Class) and objectToArray let their exceptions
 * reach the caller. getNoteJsonString and getNoteJsonInt read one top-level field and return "" or
 * -1 for empty input.
 */
package com.valdator.mchatmessenger.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Unlike the other methods, the date pattern here uses hh, which means 12-hour hours, and a
     * DateTimeTypeAdapter is registered for java.util.Date.
     */
    public static String object2JsonString(Object object) {
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("yyyy-MM-dd hh:mm:ss");
        gsonb.registerTypeAdapter(Date.class, new DateTimeTypeAdapter());
        return gsonb.create().toJson(object);
    }

    /**
     * Serializes the map as one JSON object, with the same date handling as object2JsonString.
     */
    public static String map2JsonString(Map<String, Object> map) {
        return object2JsonString(map);
    }

    /**
     * Serializes with Gson, then parses the text again with org.json; anything that does not
     * serialize to a JSON array, such as a plain object, throws JSONException.
     */
    public static JSONArray objectToArray(Object obj) throws JSONException {
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson mGsonLite = gsonb.create();
        return new JSONArray(mGsonLite.toJson(obj));
    }

    /**
     * Malformed JSON throws JsonSyntaxException to the caller rather than returning null.
     */
    public static <T> T toBean(String jsonString, Class<T> cs) {
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonb.create().fromJson(jsonString, cs);
    }

    /**
     * Meant for generic targets given as a Type; returns null on JsonSyntaxException.
     * serializeNulls affects only writing, not this parse.
     */
    public static <T> T toBean(String jsonString, Type classOfT) {
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gsonb.serializeNulls().create();
        try {
            return gson.fromJson(jsonString, classOfT);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Behaves the same as toBean(String, Type), named for collection targets.
     */
    public static <T> T toList(String jsonString, Type classOfT) {
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gsonb.serializeNulls().create();
        try {
            return gson.fromJson(jsonString, classOfT);
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Goes through the JSONObject's text form, so a null object throws NullPointerException.
     */
    public static <T> T toBean(JSONObject object, Class<T> cs) {
        return toBean(object.toString(), cs);
    }

    /**
     * Returns null when the text is not a valid JSON object.
     */
    public static JSONObject toJSONObject(String jsonString) {
        try {
            return new JSONObject(jsonString);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the text is not a valid JSON array.
     */
    public static JSONArray toJSONArray(String jsonString) {
        try {
            return new JSONArray(jsonString);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns "" for a null or empty string or key. The text "null" parses to JsonNull and reaches
     * the RuntimeException below. A non-object root throws IllegalStateException, and a missing
     * key makes get return null, so the call fails with NullPointerException.
     */
    public static String getNoteJsonString(String jsonStr, String noteKey) {
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        } else {
            if (TextUtils.isEmpty(noteKey)) {
                return "";
            }
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonElement = jsonParser.parse(jsonStr);
            if (!jsonElement.isJsonNull()) {
                return jsonElement.getAsJsonObject().get(noteKey).getAsString();
            }
            throw new RuntimeException("得到的jsonElement对象为空");
        }
    }

    /**
     * Same lookup as getNoteJsonString, read with getAsInt; -1 signals empty input, so it cannot
     * be told apart from a stored -1.
     */
    public static int getNoteJsonInt(String jsonStr, String noteKey) {
        if (TextUtils.isEmpty(jsonStr) || TextUtils.isEmpty(noteKey)) {
            return -1;
        }
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(jsonStr);
        if (!jsonElement.isJsonNull()) {
            return jsonElement.getAsJsonObject().get(noteKey).getAsInt();
        }
        throw new RuntimeException("得到的jsonElement对象为空");
    }
}
