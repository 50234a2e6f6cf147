/*
 * Reads and writes the single preferences file kuka_sp. Plain values are stored directly.
 * saveObject serializes a Serializable, Base64-encodes the bytes on one line and stores them as a
 * string; readObject reverses these steps and returns null when there is no text or it cannot be
 * read back.
 */
package com.brivofen.kuka.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's SharedPreferences. Objects are kept as Base64 text of their Java serialization.
 */
public class SpUtil {
    private static final String SP_NAME = "kuka_sp";

    /**
     * The preferences are fetched on every call through ContextUtils, so ContextUtils.init must
     * have run first.
     */
    private static SharedPreferences sp() {
        return ContextUtils.getSharedContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String readString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void writeString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // already sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static boolean readBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void writeBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Every object reachable from value must be serializable. On any failure the trace is printed,
     * nothing is written, and the key keeps its old text.
     */
    public static void saveObject(String key, Serializable value) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            // NO_WRAP keeps the text on one line; decoding must use the same flag.
            writeString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored (the text is defValue and empty) or the text cannot be read back.
     */
    public static Object readObject(String key, String defValue) {
        String text = readString(key, defValue);
        // A missing key with a null or empty default, or an empty stored string, returns null
        // without decoding.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            // The object comes back as whatever class was written, and the caller casts it.
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeSp(String key) {
        sp().edit().remove(key).apply();
    }
}
