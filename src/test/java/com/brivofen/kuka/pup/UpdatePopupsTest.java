/*
 * Robolectric tests for two XPopup views shown over a bare AppCompatActivity. One is the privacy
 * consent popup, with its linked text and buttons. The other is the update prompt, with its labels
 * and the permission steps it takes before calling back. The calls list records, in order, every
 * callback and every link text, so a single equality at the end checks both what fired and the
 * order it fired in. The update prompt is expected to ask first for storage permission and then,
 * through a dialog, for permission to install apps. It closes and calls back only when the
 * activity resumes with installs allowed.
 */
package com.brivofen.kuka.pup;

import static com.brivofen.kuka.AdapterHost.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AppVersionBean;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Privacy consent and the update prompt (its download: ImagePopupsTest). */
@RunWith(RobolectricTestRunner.class)
public class UpdatePopupsTest {
    /**
     * The controller is kept so the test can pause and resume the activity later.
     */
    private final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final AppCompatActivity act = controller.get();
    private final List<String> calls = new ArrayList<>();

    private BasePopupView show(BasePopupView p) {
        // The same popup view comes back from show, so a dismissed popup can be shown again.
        return new XPopup.Builder(act).hasShadowBg(true).asCustom(p).show();
    }

    @Test
    public void privacyLinksAndButtons() {
        BasePopupView p = show(new PrivacyPopup(act, new PrivacyPopup.OnClickItem() {
            public void onRefuse() { calls.add("refuse"); }
            public void onAgree() { calls.add("agree"); }
            public void onUserPrivate() { calls.add("private"); }
            public void onUserService() { calls.add("service"); }
        }));
        TextView tv = p.findViewById(R.id.privacy_content);
        Spanned s = (Spanned) tv.getText();
        // The text under each ClickableSpan is recorded before the span is clicked, so each link's
        // text lands just before its callback's entry. The expected list assumes the
        // user-agreement span comes first.
        for (ClickableSpan link : s.getSpans(0, s.length(), ClickableSpan.class)) {
            calls.add(s.subSequence(s.getSpanStart(link), s.getSpanEnd(link)).toString());
            link.onClick(tv);
        }
        p.findViewById(R.id.iv_refuse).performClick();
        assertFalse(p.isShow());
        // After the refuse button dismisses the popup, the same instance is shown again to test
        // the agree button.
        show(p).findViewById(R.id.iv_agree).performClick();
        assertFalse(p.isShow());
        assertEquals(Arrays.asList("《用户协议》", "service", "《隐私政策》", "private", "refuse", "agree"), calls);
    }

    private static AppVersionBean version(int force, int display) {
        // Gson's lenient parsing accepts the unquoted keys and single-quoted strings. forceUpdate
        // and displayDescription are passed as plain ints.
        return new Gson().fromJson("{newVersion:'1.2.0',forceUpdate:" + force + ",displayDescription:" + display
                + ",updateDescription:'修复已知问题'}", AppVersionBean.class);
    }

    @Test
    public void updateAsksStorageThenInstallPermission() {
        BasePopupView p = show(new UpdatePopupView(act, version(1, 1), () -> calls.add("ok")));
        assertEquals("V1.2.0", text(p, R.id.version_text));
        assertEquals("修复已知问题", text(p, R.id.version_context));
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv_cancel).getVisibility());
        p.findViewById(R.id.up_sylste).performClick();
        // Without the storage permission, the first tap is expected to open no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(act.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(false);
        // With storage granted but installs not allowed, the tap opens an AlertDialog. Its
        // positive button leads to the unknown-app-sources settings screen, and the popup stays
        // shown.
        p.findViewById(R.id.up_sylste).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(act).getNextStartedActivity().getAction());
        assertTrue(p.isShow());
        shadowOf(act.getPackageManager()).setCanRequestPackageInstalls(true);
        // Pausing and resuming stands in for coming back from settings. With installs now allowed,
        // the popup is expected to close and call back exactly once.
        controller.pause().resume();
        assertFalse(p.isShow());
        assertEquals(Arrays.asList("ok"), calls);

        p = show(new UpdatePopupView(act, version(2, 0), () -> { }));
        // A forceUpdate of 2 hides the cancel button, and a displayDescription of 0 hides the
        // description.
        assertEquals(View.GONE, p.findViewById(R.id.iv_cancel).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.version_context).getVisibility());
    }
}
