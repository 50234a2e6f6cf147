/*
 * Runs `MainActivity` with a user logged in against `BackendServer` and checks the mine tab. It
 * covers profile and VIP text, remaining time, pull-to-refresh, the rename broadcast, each entry's
 * target screen, account cancellation and logout. `start` logs in, launches and waits for the
 * remaining time to load. `click` clicks, drains the looper and returns the intent started, or
 * null. Both logout tests end in `assertLoggedOut`, which requires cleared preferences, a
 * finishing activity and `LoginActivity` started.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.function.details.view.FeedbackActivity;
import com.brivofen.kuka.function.details.view.TopupCenterActivity;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.function.maintable.dialog.UserGroupDialog;
import com.brivofen.kuka.function.user.view.PersonInfoActivity;
import com.brivofen.kuka.function.web.view.UrlWebActivity;
import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MainActivity activity;

    /**
     * The wait ends once the remaining-time text leaves its zero-minutes value. For `new-token`,
     * whose user has no time, it ends at once; otherwise it would never end.
     */
    private DPageBase<?> start(String token) throws InterruptedException {
        DPageBase<?> user = TestSupport.login(token);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> !text(R.id.txt_time_rem).equals("0分钟") || token.equals("new-token"));
        return user;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the click started no activity, which several rows below rely on.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsProfileAndRemainingTime() throws Exception {
        DPageBase<?> user = start("test-token");
        assertEquals("云游玩家", text(R.id.tv_user_name));
        assertEquals("13800000001", text(R.id.tv_phone));
        assertEquals(MyTimeUtils.getDate(user.getExpireTime()) + "会员到期", text(R.id.tv_vip_time));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_vip_time).getVisibility());
        assertEquals("18小时0分钟", text(R.id.txt_time_rem));

        // more time on the server, then pull to refresh: asks again and stops refreshing
        boolean[] redeemed = {false};
        // Redeeming a code on the server raises the user's time from 18 to 19 hours. A pull to
        // refresh must fetch it again, and idling three seconds lets the refresh settle back to
        // `None`.
        ApiClient.post("app/code/exchange", Collections.singletonMap("code", "CODE-0060"), Object.class,
                new ApiClient.CallBack<Object>() {
                    public void success(Object d) { redeemed[0] = true; }
                    public void failure(String m) { fail(m); }
                });
        TestSupport.waitFor(() -> redeemed[0]);
        SmartRefreshLayout refresh = activity.findViewById(R.id.sf_refresh);
        refresh.autoRefresh(0);
        TestSupport.waitFor(() -> text(R.id.txt_time_rem).equals("19小时0分钟"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(RefreshState.None, refresh.getState());

        // The broadcast is scoped to the app's own package, and the tab takes the new name from
        // its `name` extra.
        activity.sendBroadcast(new Intent("android.intent.action.MINE").putExtra("name", "新名字")
                .setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新名字", text(R.id.tv_user_name));
    }

    @Test
    public void notMemberWithoutNameShowsPlaceholderAndHidesVip() throws Exception {
        // This user has no name and no membership: a placeholder name shows, both VIP views are
        // gone, and the time is zero minutes.
        start("new-token");
        assertEquals("暂未设置", text(R.id.tv_user_name));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_vip_time).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vip).getVisibility());
        assertEquals("0分钟", text(R.id.txt_time_rem));
    }

    @Test
    public void eachRowOpensItsTarget() throws Exception {
        start("test-token");
        // The avatar opens `PersonInfoActivity` with the user object under `userInfo` inside the
        // `bundle` extra.
        Intent person = click(R.id.cv_user_photo);
        assertEquals(PersonInfoActivity.class.getName(), person.getComponent().getClassName());
        DPageBase<?> info = (DPageBase<?>) person.getBundleExtra("bundle").getSerializable("userInfo");
        assertEquals("13800000001", info.getMobile());
        assertEquals(TopupCenterActivity.class.getName(), click(R.id.iv_mine_topup).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(R.id.ll_yijian).getComponent().getClassName());
        // Customer service starts nothing but shows the call popup, found by its dial button.
        assertNull(click(R.id.ll_kefu));
        assertNotNull(activity.findViewById(R.id.lb_call_me)); // CallMePopup is shown
        assertNull(click(R.id.ll_zn_kf)); // no WeChat here: nothing opens, nothing breaks

        // This row opens `UserGroupDialog`, and its yes button dismisses it.
        click(R.id.txt_item3);
        Dialog group = ShadowDialog.getLatestDialog();
        assertTrue(group instanceof UserGroupDialog && group.isShowing());
        group.findViewById(R.id.tv_group_yes).performClick();
        assertFalse(group.isShowing());

        // The privacy row passes its URL as an extra. The terms intent is launched for real to
        // check that `UrlWebActivity` loads its URL.
        assertEquals("https://www.app.example/privacy-policy.html", click(R.id.txt_item5).getStringExtra("url"));
        Intent terms = click(R.id.txt_item4);
        UrlWebActivity web = Robolectric.buildActivity(UrlWebActivity.class, terms).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("https://www.app.example/service-agreement.html", shadowOf(webView).getLastLoadedUrl());

        // Help opens the support page with `ACTION_VIEW` instead of the in-app web screen.
        Intent help = click(R.id.txt_item6);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", help.getDataString());
    }

    private void assertLoggedOut() {
        assertEquals("", SpUtil.readString("token", ""));
        assertEquals("", SpUtil.readString("userInfo", ""));
        assertFalse(SpUtil.readBoolean("checkStyle", false));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelAccountDeletesUserAndLogsOut() throws Exception {
        start("test-token");
        SpUtil.writeBoolean("checkStyle", true);
        click(R.id.txt_item7);
        activity.findViewById(R.id.lb_ok).performClick();
        // Confirming cancellation deletes the user on the server before the activity finishes.
        TestSupport.waitFor(() -> BackendServer.user("test-token") == null && activity.isFinishing());
        assertLoggedOut();
    }

    @Test
    public void logoutOkClearsLoginAndOpensLogin() throws Exception {
        start("test-token");
        SpUtil.writeBoolean("checkStyle", true);
        click(R.id.txt_exit);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertLoggedOut();
        // Logout only clears local state; the server account remains.
        assertNotNull(BackendServer.user("test-token"));
    }
}
