/*
 * Drives the cloud-game activity under Robolectric the way its caller and the streaming SDK do.
 * `open` parses an `HmOpenGameBean` from JSON, launches the activity through the intent
 * `jumpActivity` records, and keeps the video view. `status` and `send` push JSON through the
 * player listener the activity registered and then drain the main looper, and `menu` opens the
 * config popup. Every test calls `open` first, because `act` and `video` are set only there. The
 * assertions read what the activity handed the video view (play bundle, play, queue and
 * reconnection counts, touch, keyboard and virtual-key state) and which dialogs, popups and
 * `finish` calls followed.
 */
package com.brivofen.kuka.function.hmcloud;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.HmOpenGameBean;
import com.brivofen.kuka.utils.SpUtil;
import com.google.gson.Gson;
import com.haima.hmcp.HmcpManager;
import com.haima.hmcp.enums.ScreenOrientation;
import com.haima.hmcp.enums.TouchMode;
import com.haima.hmcp.utils.StatusCallbackUtil;
import com.haima.hmcp.widgets.HmcpVideoView;
import com.haima.hmcp.widgets.beans.VirtualOperateType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HmCloudMainActivityTest {
    private ActivityController<HmCloudMainActivity> ctrl;
    private HmCloudMainActivity act;
    private HmcpVideoView video;

    /**
     * The token is written before launch so the activity can read it during setup; the test later
     * finds it in the view's user info. `remainingDuration` 3600 and `portrait` in the bean drive
     * the `playTime` and orientation asserted later. The activity is built from the intent
     * `jumpActivity` started on a throwaway activity, so the extras arrive as they would in the
     * app.
     */
    private void open(int type, boolean portrait) {
        SpUtil.writeString("token", "tok-9");
        HmOpenGameBean bean = new Gson().fromJson("{\"type\":" + type + ",\"gamePackageName\":\"com.demo.game\","
                + "\"remainingDuration\":3600,\"portrait\":" + portrait + ",\"appChannel\":\"ch1\",\"userID\":\"u7\","
                + "\"channelCode\":\"cc2\",\"ctoken\":\"ct3\"}", HmOpenGameBean.class);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HmCloudMainActivity.jumpActivity(from, bean);
        ctrl = Robolectric.buildActivity(HmCloudMainActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        act = ctrl.get();
        video = act.findViewById(R.id.hmcpVideoView);
    }

    /** The SDK's part: a status callback through the listener the activity registered. */
    private void send(String json) {
        video.getHmcpPlayerListener().HmcpPlayerStatusCallback(json);
        // Idling runs anything the callback posted to the main thread, so the assertions that
        // follow see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * `data` may be a string holding JSON, an empty string or `JSONObject.NULL`, and is put as
     * given under the DATA key.
     */
    private void status(int s, Object data) throws Exception {
        send(new JSONObject().put(StatusCallbackUtil.STATUS, s).put(StatusCallbackUtil.DATA, data).toString());
    }

    /**
     * Each call clicks the menu button and returns the newest popup window's content, so a second
     * call shows the state after earlier clicks.
     */
    private View menu() {
        act.findViewById(R.id.bt_config_menu).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Counts every view in the tree, the root included, whose id matches. `findViewById` stops at
     * the first hit, so this is what proves there is exactly one wait popup.
     */
    private static int count(View v, int id) {
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += count(((ViewGroup) v).getChildAt(i), id);
        }
        return n;
    }

    @Test
    public void playsQueuesAndExits() throws Exception {
        open(1, false);
        Bundle b = video.getPlayBundle();
        assertEquals(ScreenOrientation.LANDSCAPE, b.getSerializable("orientation"));
        assertEquals("YOUR_X86_BID", b.getString(HmcpManager.GAME_BID));
        assertEquals("YOUR_CHANNEL_ID", b.getString(HmcpManager.CHANNEL_ID));
        // `remainingDuration` 3600 seconds times 1000 gives 3600000 ms in the bundle.
        assertEquals(3600000L, b.getLong("playTime"));
        assertEquals("com.demo.game|ch1|ct3|YOUR_EXTRA_ID", b.getString("appName") + "|" + b.getString("appChannel")
                + "|" + b.getString("cToken") + "|" + b.getString("extraId"));
        assertEquals(1080, b.getInt("viewResolutionWidth"));
        assertEquals(1920, b.getInt("viewResolutionHeight"));
        assertEquals(1, b.getInt("streamType"));
        JSONObject proto = new JSONObject(b.getString("protoData"));
        // The proto data keeps `playTime` in seconds (3600), while the bundle above holds
        // milliseconds.
        assertEquals("u7|cc2|3600", proto.getString("userID") + "|" + proto.getString("channelCode") + "|" + proto.getLong("playTime"));
        assertEquals("u7", video.getUserInfo().userId);
        assertEquals("tok-9", video.getUserInfo().userToken);

        // Each control is checked by reading the matching state back from the view right after the
        // click.
        act.findViewById(R.id.controller).performClick();
        assertEquals(VirtualOperateType.VIRTUAL_STICK_XBOX, video.getVirtualDeviceType());
        act.findViewById(R.id.switch_raw_key).performClick();
        assertTrue(video.isShowVirtualRawKey());
        act.findViewById(R.id.rb_mouse_mode).performClick();
        assertEquals(TouchMode.TOUCH_MODE_MOUSE, video.getTouchMode());
        act.findViewById(R.id.rb_touch_screen_mode).performClick();
        assertEquals(TouchMode.TOUCH_MODE_SCREEN, video.getTouchMode());

        // Status 7 makes the activity enter the queue once. Status 13 with a message shows the
        // wait popup, and the exit-queue click calls exit once and removes that popup.
        status(7, "");
        assertEquals(1, video.getEntryQueueCount());
        status(13, "{\"message\":\"排队中\",\"index\":4}");
        assertEquals("排队中", ((TextView) act.findViewById(R.id.tv_wait_text)).getText().toString());
        act.findViewById(R.id.tv_exit_queue).performClick();
        assertEquals(1, video.getExitQueueCount());
        assertNull(act.findViewById(R.id.tv_wait_text));

        // After pause, stop, restart and resume, the activity restarts play with the 3600000 ms
        // remaining and forwards every lifecycle step to the view in the same order.
        ctrl.pause().stop().restart().resume();
        assertEquals(3600000, video.getRestartPlayTime());
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart", "onResume"),
                video.getLifecycleCalls());
        // The exit entry in the config menu is the way out, and it finishes the activity.
        menu().findViewById(R.id.tv_exit_play).performClick();
        assertTrue(act.isFinishing());
    }

    @Test
    public void queueUpdatesOnePopupThenPlayDismissesIt() throws Exception {
        open(1, false);
        status(13, "{\"message\":\"前方还有5人\",\"index\":5}");
        status(13, "{\"message\":\"前方还有2人\",\"index\":2}");
        View content = act.findViewById(android.R.id.content);
        assertEquals(1, count(content, R.id.tv_wait_text));
        assertEquals("前方还有2人", ((TextView) act.findViewById(R.id.tv_wait_text)).getText().toString());
        assertTrue(((TextView) act.findViewById(R.id.tv_wait_index)).getText().toString().contains("5"));
        status(102, "");
        assertEquals(0, count(content, R.id.tv_wait_text));
        assertEquals(0.4f, video.getVirtualDeviceAlpha(), 0f);
    }

    @Test
    public void timeUpAndErrorShowMessageAndOkFinishes() throws Exception {
        // Each pass calls `open` again, so `act` and `video` refer to that pass's activity. The
        // dialog shows `errorMessage`, and the activity finishes only after OK is clicked and the
        // looper drains.
        for (int s : new int[]{15, 29}) {
            open(1, false);
            status(s, "{\"errorMessage\":\"错误" + s + "\"}");
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("错误" + s, shadowOf(d).getMessage().toString());
            assertFalse(act.isFinishing());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(act.isFinishing());
        }
    }

    @Test
    public void idleShowsDialogAndOkFinishes() throws Exception {
        // The bean here has type 0; status 11 shows a dialog whose OK finishes the activity.
        open(0, false);
        status(11, "");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getMessage().toString().contains("长时间无操作"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    @Test
    public void replayAndReconnect() throws Exception {
        // The launch already played once, so status 1 brings the play count to 2; status 5
        // triggers one reconnection.
        open(0, true);
        status(1, "");
        assertEquals(2, video.getPlayCount());
        status(5, "");
        assertEquals(1, video.getReconnectionCount());
    }

    @Test
    public void unknownStatusOrBadJsonChangesNothing() throws Exception {
        open(1, false);
        status(999, "{\"errorMessage\":\"x\"}");
        send("{bad json");
        send("{\"status\":13}");
        status(15, JSONObject.NULL);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(act.findViewById(R.id.tv_wait_text));
        assertEquals(1, video.getPlayCount());
        assertEquals(0, video.getEntryQueueCount() + video.getReconnectionCount());
        assertFalse(act.isFinishing());
    }

    @Test
    public void x86MenuEntriesReachView() {
        open(1, false);
        View m = menu();
        m.findViewById(R.id.tv_keyboard_show).performClick();
        assertTrue(video.isKeyboardShown());
        m.findViewById(R.id.tv_keyboard_hidden).performClick();
        assertFalse(video.isKeyboardShown());
        m.findViewById(R.id.tv_open_vibrate).performClick();
        assertTrue(video.isVirtualKeyVibrate());
        m.findViewById(R.id.tv_close_vibrate).performClick();
        assertFalse(video.isVirtualKeyVibrate());
        m.findViewById(R.id.ck_show_vitual).performClick();
        assertEquals(VirtualOperateType.NONE, video.getVirtualDeviceType());
        m.findViewById(R.id.tv_wx_service).performClick();
        assertFalse(act.isFinishing());
        assertFalse(((android.widget.CheckBox) menu().findViewById(R.id.ck_show_vitual)).isChecked());
    }

    @Test
    public void armGameUsesArmBidAndHidesX86Entries() {
        open(2, true);
        assertEquals("YOUR_ARM_BID", video.getPlayBundle().getString(HmcpManager.GAME_BID));
        assertEquals(ScreenOrientation.PORTRAIT, video.getPlayBundle().getSerializable("orientation"));
        View m = menu();
        for (int id : new int[]{R.id.tv_keyboard_show, R.id.tv_keyboard_hidden, R.id.tv_open_vibrate,
                R.id.tv_close_vibrate, R.id.ck_show_vitual}) {
            assertEquals(View.GONE, m.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_exit_play).getVisibility());
    }

    @Test
    public void backDoesNotLeave() throws Exception {
        open(1, false);
        status(13, "{\"message\":\"排队中\",\"index\":1}");
        act.onBackPressed();
        assertFalse(act.isFinishing());
    }
}
