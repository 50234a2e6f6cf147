/*
 * Tests popups that load an image or file over HTTP, then save it to the gallery or install it.
 * Before each test a local `HttpServer` on a free port serves the QR picture at `/qr.png` and
 * 300000 zero bytes at `/kuka.apk`, and `base` holds its address; it is stopped after each test.
 * `gallery` registers the output stream for a given MediaStore image row, so the bytes a popup
 * saves can be read back.
 */
package com.brivofen.kuka.function.pup;

import static com.brivofen.kuka.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brivofen.kuka.AdapterHost;
import com.brivofen.kuka.R;
import com.brivofen.kuka.pup.ProgressBarPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

/** Popups that fetch from a server (run here) or save a picture to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class ImagePopupsTest {
    private final Activity act = AdapterHost.activity();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back below into `base`.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/qr.png", act.getResources().openRawResource(R.mipmap.qr_code_2).readAllBytes());
        serve("/kuka.apk", new byte[300_000]);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Each path answers 200 with a fixed length and the whole body, then closes the exchange.
     */
    private void serve(String path, byte[] body) {
        server.createContext(path, ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
    }

    @After
    public void stop() {
        // `stop(0)` shuts down without waiting for open exchanges.
        server.stop(0);
    }

    private BasePopupView show(BasePopupView p) {
        return new XPopup.Builder(act).hasShadowBg(true).asCustom(p).show();
    }

    /** The stream the gallery's n-th new row is written to. */
    private ByteArrayOutputStream gallery(int n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(act.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, n), out);
        return out;
    }

    @Test
    public void payAndBuyShowTheirImageAndBuySavesIt() throws Exception {
        BasePopupView pay = show(new PayPopup(act, base + "/qr.png"));
        ImageView img = pay.findViewById(R.id.img_pay);
        waitFor(() -> img.getDrawable() != null);
        pay.findViewById(R.id.pay_close).performClick();
        assertFalse(pay.isShow());

        BasePopupView buy = show(new BuyPopup(act, base + "/qr.png"));
        ImageView shop = buy.findViewById(R.id.img_shop);
        waitFor(() -> shop.getDrawable() != null);
        // Row 1 is registered before saving, since the first insert gets that id and its bytes go
        // to this stream.
        ByteArrayOutputStream jpeg = gallery(1);
        buy.findViewById(R.id.lb_save).performClick();
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("image/jpeg", shadowOf(act.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The saved bytes start with 0xFF 0xD8, the JPEG start-of-image marker, matching the
        // `image/jpeg` MIME type recorded in the insert.
        assertEquals((byte) 0xFF, jpeg.toByteArray()[0]);
        assertEquals((byte) 0xD8, jpeg.toByteArray()[1]);
    }

    @Test
    public void callMeSavesQrCodesOnLongPressAndDials() {
        BasePopupView p = show(new CallMePopup(act));
        // Two rows are registered because each long press inserts one image. The toast after the
        // first press shows the save is synchronous here.
        ByteArrayOutputStream first = gallery(1), second = gallery(2);
        assertTrue(p.findViewById(R.id.erweima2).performLongClick());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertTrue(p.findViewById(R.id.erweima3).performLongClick());
        assertTrue(first.size() > 0 && second.size() > 0);
        p.findViewById(R.id.lb_call_me).performClick();
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void updateDownloadsThenInstallsOrDismissesOnFailure() throws Exception {
        // The update popup dismisses itself once the download ends. The full bar, an install
        // intent for a 300000-byte file and the install toast then show success.
        BasePopupView p = show(new ProgressBarPopupView(act, base + "/kuka.apk"));
        waitFor(() -> !p.isShow());
        assertEquals(100, ((ProgressBar) p.findViewById(R.id.myProgressBar)).getProgress());
        Intent install = shadowOf(act).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(300_000, new File(install.getData().getPath()).length());
        assertEquals("正在安装程序", ShadowToast.getTextOfLatestToast());
        // No context matches this path, so the server answers 404; the popup still dismisses, but
        // no install starts.
        BasePopupView failed = show(new ProgressBarPopupView(act, base + "/missing.apk"));
        waitFor(() -> !failed.isShow());
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
