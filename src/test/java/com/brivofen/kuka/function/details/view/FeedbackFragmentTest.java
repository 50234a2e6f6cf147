/*
 * Drives the feedback screen as a logged-in user: picking one of six problem types, typing text,
 * optionally attaching a picture, and submitting to BackendServer. Each click idles the main
 * looper so posted work has run before assertions, and server results are awaited with waitFor.
 * The picture path goes through a tips popup, a stored don't-show-again flag, the storage
 * permission and the system picker. The upload is checked to carry the bytes of the last pick.
 */
package com.brivofen.kuka.function.details.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {
    /**
     * The six type views in order, so TYPES[i] is type i+1.
     */
    private static final int[] TYPES = {R.id.tv_feedback_type_1, R.id.tv_feedback_type_2, R.id.tv_feedback_type_3,
            R.id.tv_feedback_type_4, R.id.tv_feedback_type_5, R.id.tv_feedback_type_6};
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        // A stored login is needed before the screen starts; the submission later carries user id
        // 1.
        TestSupport.login("test-token");
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /**
     * Click, then run all queued main-thread work, so anything the click posted has finished.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads selection from the background resource and also checks that the text colour agrees:
     * white when chosen, #B9C0D3 otherwise.
     */
    private boolean chosen(int id) {
        TextView tv = activity.findViewById(id);
        boolean sel = shadowOf(tv.getBackground()).getCreatedFromResId() == R.drawable.bg_feedback_type_sel;
        assertEquals(sel ? Color.WHITE : Color.parseColor("#B9C0D3"), tv.getCurrentTextColor());
        return sel;
    }

    @Test
    public void feedbackWithTypeReachesServerAndDialogFinishes() throws Exception {
        click(R.id.tv_feedback_type_3);
        ((EditText) activity.findViewById(R.id.et_input)).setText("游戏卡顿");
        click(R.id.txt_feedback_confirm);
        // The submission is asynchronous; the dialog appearing marks that the server has answered.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        BackendServer.Feedback fb = BackendServer.feedbacks().get(0);
        assertEquals("1", fb.userId);
        assertEquals(3, fb.type);
        assertEquals("游戏卡顿", fb.content);
        // No picture was picked, so no file id is sent.
        assertTrue(fb.fileId == null || fb.fileId.isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button closes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeIsChosenAloneAndTogglesOff() {
        click(R.id.tv_feedback_type_1);
        click(R.id.tv_feedback_type_5);
        for (int i = 0; i < 6; i++) {
            // Type 5 sits at index 4; picking it unpicks type 1, so one type is chosen at a time.
            assertEquals(i == 4, chosen(TYPES[i]));
        }
        // Tapping the chosen type again clears it, leaving none.
        click(R.id.tv_feedback_type_5);
        for (int id : TYPES) {
            assertFalse(chosen(id));
        }
        // With no type, submission stops at a toast and nothing reaches the server.
        click(R.id.txt_feedback_confirm);
        assertEquals("请选择反馈的问题类型!", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.feedbacks().isEmpty());
    }

    @Test
    public void pictureIsAskedForPickedUploadedAndSubmitted() throws Exception {
        click(R.id.iv_add_pic); // tips popup; OK without ticking, permission refused
        assertNotNull(activity.findViewById(R.id.lb_ok));
        // lb_ok belongs to the popup, which is removed once it is pressed.
        click(R.id.lb_ok);
        assertNull(activity.findViewById(R.id.lb_ok));
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        // Pressing OK without ticking leaves isNeedPicTips false.
        assertFalse(SpUtil.readBoolean("isNeedPicTips", false));

        click(R.id.iv_add_pic); // shows again; tick "don't show again"
        click(R.id.btnSel);
        // Ticking btnSel stores isNeedPicTips true at once, before OK.
        assertTrue(SpUtil.readBoolean("isNeedPicTips", false));
        click(R.id.lb_ok);
        // The second refusal toast is cleared so the last check can expect no toast at all.
        ShadowToast.reset();

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.iv_add_pic); // no popup now, straight to the picker
        assertNull(activity.findViewById(R.id.lb_ok));
        // The picker asked for is a GET_CONTENT request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // The first pick is a file Uri holding the app icon's bytes, so it decodes to a real
        // image.
        File png = File.createTempFile("pic", ".png");
        byte[] bytes;
        try (InputStream in = activity.getResources().openRawResource(R.mipmap.icon)) {
            bytes = in.readAllBytes();
        }
        Files.write(png.toPath(), bytes);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ImageView pic = activity.findViewById(R.id.iv_add_pic);
        // The preview is set asynchronously, so wait for the image view to get a drawable.
        TestSupport.waitFor(() -> pic.getDrawable() != null);

        // Picked again, as the system picker answers: a content Uri, whose bytes (one more at the end) are uploaded.
        byte[] picked = Arrays.copyOf(bytes, bytes.length + 1);
        Uri content = Uri.parse("content://media/external/images/media/7");
        // Registering the stream makes the shadow resolver return picked for this Uri.
        shadowOf(activity.getContentResolver()).registerInputStream(content, new ByteArrayInputStream(picked));
        click(R.id.iv_add_pic);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        click(R.id.tv_feedback_type_2);
        ((EditText) activity.findViewById(R.id.et_input)).setText("截图见附件");
        click(R.id.txt_feedback_confirm);
        TestSupport.waitFor(() -> !BackendServer.feedbacks().isEmpty());
        // One file is uploaded, and its bytes equal picked, so the upload reads the latest pick
        // and not the first.
        assertEquals(1, BackendServer.files().size());
        BackendServer.Feedback fb = BackendServer.feedbacks().get(0);
        assertEquals(2, fb.type);
        assertEquals("截图见附件", fb.content);
        assertArrayEquals(picked, BackendServer.files().get(fb.fileId));
        // No toast since the reset, so neither upload nor submission raised a message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
