/*
 * Robolectric checks for MyToas toasts, LoadingDialog, MsgNoticeDialog and the float ball. Toasts
 * are read back through ShadowToast's latest toast and its custom view. The dialogs are driven by
 * clicking views found by id. The float ball's animation is moved forward by advancing the main
 * looper's clock. The taps counter starts at zero in each test, because each test runs on its own
 * instance.
 */
package com.brivofen.kuka.utils;

import static com.brivofen.kuka.AdapterHost.isRes;
import static com.brivofen.kuka.AdapterHost.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.brivofen.kuka.AdapterHost;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.dialog.MsgNoticeDialog;
import com.brivofen.kuka.function.widget.FloatBallView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** MyToas, LoadingDialog, MsgNoticeDialog and the float ball. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity act = AdapterHost.activity();
    private int taps;

    private static ImageView toastIcon(String text) {
        // This expects MyToas to set a custom view, since getView would give null for a plain text
        // toast.
        View v = ShadowToast.getLatestToast().getView();
        assertEquals(text, text(v, R.id.text_context));
        return v.findViewById(R.id.to_icon);
    }

    @Test
    public void toastShowsIconPerMode() {
        MyToas.showShortSuccess("成功");
        assertTrue(isRes(toastIcon("成功").getDrawable(), R.mipmap.iv_to_success));
        MyToas.showShortError("失败");
        assertTrue(isRes(toastIcon("失败").getDrawable(), R.mipmap.iv_err));
        MyToas.showShort("普通");
        // showShort is expected to hide the icon view instead of showing a default icon.
        assertEquals(View.GONE, toastIcon("普通").getVisibility());
    }

    @Test
    public void dialogsShowAndClose() {
        LoadingDialog loading = new LoadingDialog(act);
        loading.show();
        assertTrue(loading.isShowing());
        MsgNoticeDialog d = new MsgNoticeDialog(act);
        d.setMessage("确定退出吗？");
        d.show();
        assertEquals("确定退出吗？", text(d.getWindow().getDecorView(), R.id.noticeMsgTv));
        // With no yes-listener set, the ok button is expected to leave the dialog open, and only
        // cancel closes it.
        d.findViewById(R.id.okFl).performClick();
        assertTrue(d.isShowing());
        d.findViewById(R.id.cancelTv).performClick();
        assertFalse(d.isShowing());
        d = new MsgNoticeDialog(act);
        d.setYesOnclickListener(() -> taps++);
        d.show();
        // Once a listener is set, ok runs it once and also dismisses the dialog.
        d.findViewById(R.id.okFl).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, taps);
    }

    @Test
    public void floatBallRotatesShowsMarqueeAndReportsTaps() {
        FloatBallView ball = new FloatBallView(act, null);
        act.setContentView(ball);
        ball.setMarqueeText("剩余3时20分");
        assertEquals("剩余3时20分", text(ball, R.id.marquee_text));
        // The Robolectric main looper is paused, so its clock must be moved forward by two seconds
        // before the rotation animation produces frames. The test checks only that some rotation
        // happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ball.findViewById(R.id.ball_image).getRotation() > 0);
        ball.setOnFloatBallClickListener(() -> taps++);
        // Clicks go to the rlRoot container, not to the ball image.
        ball.findViewById(R.id.rlRoot).performClick();
        assertEquals(1, taps);
    }
}
