package com.brivofen.kuka.function;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.utils.Utils;

import static org.junit.Assert.assertTrue;

/** Helpers for the data-binding screen tests. */
public final class Screens {
    /** Toasts work, the backend stand-in runs fresh, the seeded user is logged in. */
    public static void login() {
        Utils.init(RuntimeEnvironment.getApplication());
        BackendServer.start(18089);
        SpUtil.writeString("token", "test-token");
    }

    /** The views that have a click listener, in layout order. */
    public static List<View> clicks(Activity a) {
        List<View> out = new ArrayList<>();
        walk(a.findViewById(android.R.id.content), out);
        return out;
    }

    private static void walk(View v, List<View> out) {
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Runs the main looper until the condition holds (backend answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
