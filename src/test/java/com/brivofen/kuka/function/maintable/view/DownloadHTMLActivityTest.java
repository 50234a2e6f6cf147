/*
 * Tests the QR-login page against `BackendServer` after `TestSupport.login`. On setup the activity
 * asks the server to sign its nonce and timestamp with the token, keeping all three in private
 * fields that `field` reads by reflection. The login click passes them to `oauth.auth`, and the QR
 * bytes that come back are shown in `iv_qrcode`. A refused token and a stopped server must both
 * leave the page open.
 */
package com.brivofen.kuka.function.maintable.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.SpUtil;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import static com.brivofen.kuka.TestSupport.login;
import static com.brivofen.kuka.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadHTMLActivityTest {
    /**
     * Reads a private `String` field declared on `DownloadHTMLActivity`; any reflection failure
     * becomes an `AssertionError`, so a renamed field fails the test.
     */
    private static String field(Object o, String name) {
        try {
            Field f = DownloadHTMLActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return (String) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void signatureFromServerStartsQrAuthAndShowsQr() throws Exception {
        login("test-token");
        DownloadHTMLActivity a = Robolectric.buildActivity(DownloadHTMLActivity.class).setup().get();
        // The signature arrives from a background request, so the test waits until it is
        // non-empty. It must then equal what `BackendServer` computes for this nonce, timestamp
        // and token.
        waitFor(() -> !field(a, "signature").isEmpty());
        String nonce = field(a, "noncestr"), ts = field(a, "timestamp");
        assertEquals(16, nonce.length());
        assertEquals(BackendServer.signature(nonce, ts, "test-token"), field(a, "signature"));

        // the SDK's part: record the auth call (its QR fetch would go to WeChat's servers)
        Object[][] auth = new Object[1][];
        // Replaces `oauth` with a proxy that records the arguments of `auth`; boolean methods
        // answer true and all others null.
        a.oauth = (IDiffDevOAuth) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IDiffDevOAuth.class},
                (p, m, args) -> {
                    if (m.getName().equals("auth")) auth[0] = args;
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        a.findViewById(R.id.btn_login).performClick();
        // The listener is the activity itself, passed last after app id, scope, nonce, timestamp
        // and signature.
        assertArrayEquals(new Object[]{"YOUR_WECHAT_APP_ID", "snsapi_userinfo", nonce, ts, field(a, "signature"), a}, auth[0]);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 24x24 PNG is handed to the recorded listener; a shown bitmap 24 wide proves the bytes
        // were decoded into the QR view.
        Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ((OAuthListener) auth[0][5]).onAuthGotQrcode("qr", png.toByteArray());
        Bitmap shown = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        assertEquals(24, shown.getWidth());
    }

    @Test
    public void refusedTokenAnswerDoesNotCrash() throws Exception {
        login("test-token");
        // Overwriting the token after login makes the signature request use one the server
        // refuses.
        SpUtil.writeString("token", "bad-token");
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions on background threads would not fail the test by themselves, so the default
        // handler captures them. It is restored in finally so later tests keep the usual behavior.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            DownloadHTMLActivity a = Robolectric.buildActivity(DownloadHTMLActivity.class).setup().get();
            // The sleep gives the network thread time to answer, and idling then runs whatever it
            // posted.
            Thread.sleep(500);
            shadowOf(a.getMainLooper()).idle();
            assertNull(crash[0]);
            assertFalse(a.isFinishing());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void serverDownPageStaysOpen() throws Exception {
        login("test-token");
        BackendServer.stop();
        DownloadHTMLActivity a = Robolectric.buildActivity(DownloadHTMLActivity.class).setup().get();
        Thread.sleep(300);
        shadowOf(a.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        // With the server stopped the signature stays at its empty initial value.
        assertEquals("", field(a, "signature"));
    }
}
