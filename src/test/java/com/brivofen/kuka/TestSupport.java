package com.brivofen.kuka;

import android.net.Uri;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.SpUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.goldze.mvvmhabit.utils.Utils;

import static org.junit.Assert.assertTrue;

/** Shared test setup: the backend stand-in, a logged-in seeded user, waiting for okhttp answers. */
public final class TestSupport {
    /**
     * Starts the backend on base_url's port (once per JVM; each call reloads its seed state), stores the token and the
     * server's profile of that user (test-token, svip-token or new-token) as SpUtil "userInfo".
     */
    public static DPageBase<?> login(String token) throws InterruptedException {
        // mvvmhabit's Utils needs the application before its helpers such as ToastUtils are used.
        Utils.init(RuntimeEnvironment.getApplication());
        // The port is read from base_url, so the app's requests reach this server.
        BackendServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        // Written before the info call, which is answered with the profile of this token.
        SpUtil.writeString("token", token);
        // A one-element array, so the callback that runs later can hand back the result.
        DPageBase<?>[] user = new DPageBase<?>[1];
        ApiClient.get("app/user/info", null, DPageBase.class, new ApiClient.CallBack<DPageBase<?>>() {
            @Override
            public void success(DPageBase<?> data) {
                user[0] = data;
            }

            @Override
            public void failure(String msg) {
                // A failed login fails the test instead of leaving user empty.
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> user[0] != null);
        SpUtil.saveObject("userInfo", user[0]);
        return user[0];
    }

    /** Idles the main looper until the condition holds (okhttp answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 150 rounds of 20 ms, about 3 s, before the final assert fails.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs the work posted to the main looper, which is where the answers are
            // handled.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition that turned true on the last round still passes.
        assertTrue(done.getAsBoolean());
    }

    /** The views that have a click listener, in layout order. */
    public static List<View> clicks(Activity a) {
        List<View> out = new ArrayList<>();
        walk(a.findViewById(android.R.id.content), out);
        return out;
    }

    private static void walk(View v, List<View> out) {
        // Depth first, parent before children, so list order follows the layout order.
        if (v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
