// Stand-in for MVVMHabit (me.goldze.mvvmhabit, not served here): holds the application context for
// the other utilities.
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("call Utils.init(context) first");
        }
        return context;
    }
}
