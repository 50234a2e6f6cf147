package com.brivofen.kuka.utils;

import android.content.Context;

/**
 * Holds the application context; the Application calls init in onCreate.
 */
public class ContextUtils {
    private static Context sContext;

    public static void init(Context context) {
        // Keeps the application context, not the one passed in, so no Activity is held. It stays
        // null until init runs.
        sContext = context.getApplicationContext();
    }

    public static Context getSharedContext() {
        return sContext;
    }
}
