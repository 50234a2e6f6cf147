/*
 * Drives the top-up center against BackendServer for users of different membership levels. open
 * logs in, optionally drops the stored profile, starts the activity and waits until the seven
 * goods and the remaining time have loaded. Tapping a good either starts BuyActivity for result
 * with the good's fields as extras, or starts nothing and shows 请勿重复购买 when the membership is
 * already held; an SVIP user is refused VIP too. Redeeming a code through the popup raises both
 * the shown remaining time and the user's durationCard on the server.
 */
package com.brivofen.kuka.function.details.view;

import static com.brivofen.kuka.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.app.http.ApiClient;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.MyTimeUtils;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class TopupCenterActivityTest {
    /**
     * Kept so a test can drive the lifecycle later, as the restart test does.
     */
    private ActivityController<TopupCenterActivity> ctrl;
    private TopupCenterActivity act;
    private RecyclerView rv;

    /** Logged in as a seeded user (profile and token stored), then the screen with times and goods loaded. */
    private void open(String token, boolean keepProfile) throws Exception {
        TestSupport.login(token);
        // Without the stored profile the name starts empty until the screen loads it again.
        if (!keepProfile) SpUtil.removeSp("userInfo");
        ctrl = Robolectric.buildActivity(TopupCenterActivity.class).setup();
        act = ctrl.get();
        rv = act.findViewById(R.id.recyclerView);
        // Goods and times arrive from separate requests, so both are awaited.
        waitFor(() -> rv.getAdapter().getItemCount() == 7 && text(R.id.tv_time_rem).length() > 0);
    }

    private String text(int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Expected time texts are built with the same MyTimeUtils formatter, so no formatted text is
     * hard-coded.
     */
    private static String time(int minutes) {
        return MyTimeUtils.convertMinutesToDaysHoursMinutes(minutes);
    }

    /** Taps the good at this position (seed order: ids 1-3 时长卡, 4 周期卡, 5 时段卡, 6 VIP, 7 SVIP). */
    private ShadowActivity.IntentForResult tap(int position) {
        // Taps the whole card and returns the next activity started for result, or null if none
        // was.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(act).getNextStartedActivityForResult();
    }

    private void assertRefused(int position) {
        // A refusal means no activity started, plus the duplicate-purchase toast.
        assertNull(tap(position));
        assertEquals("请勿重复购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsProfileTimesAndGoodsGrid() throws Exception {
        open("test-token", true);
        assertEquals("云游玩家", text(R.id.tv_user_name));
        assertEquals("13800000001", text(R.id.tv_phone));
        // The vip view stays GONE for this user.
        assertEquals(View.GONE, act.findViewById(R.id.vip).getVisibility());
        // This user has 1080 minutes remaining, 300 in vip_time and 60 free.
        assertEquals(time(1080), text(R.id.tv_time_rem));
        assertEquals(time(300), text(R.id.vip_time));
        assertEquals(time(60), text(R.id.tv_free_time));
        // Two spans: positions 0 and 1 share a row, and position 2 starts the next.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View a = rv.findViewHolderForAdapterPosition(0).itemView, b = rv.findViewHolderForAdapterPosition(1).itemView;
        View c = rv.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(a.getTop(), b.getTop());
        assertTrue(b.getLeft() > a.getLeft() && c.getTop() > a.getTop());
        assertEquals("10小时", ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        // The last good, SVIP, shows its mark.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.mark).getVisibility());
        act.findViewById(R.id.im_qr).performClick();
        // The QR icon tap does not close the screen.
        assertFalse(act.isFinishing());
    }

    @Test
    public void tabsSwitchWithoutNewRequest() throws Exception {
        open("test-token", true);
        act.findViewById(R.id.ll_topup_tab2).performClick();
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_hy).getVisibility());
        assertEquals(Color.parseColor("#2A2E35"), ((TextView) act.findViewById(R.id.ll_topup_tab2_text)).getCurrentTextColor());
        act.findViewById(R.id.ll_topup_tab1).performClick();
        // answered from list1 at once: no server answer awaited
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_hy).getVisibility());
        assertEquals(Color.parseColor("#2A2E35"), ((TextView) act.findViewById(R.id.ll_topup_tab1_text)).getCurrentTextColor());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_topup_tab1_rect).getVisibility());
        assertEquals(7, rv.getAdapter().getItemCount());
    }

    @Test
    public void svipRefusedSvipAndVipGoods() throws Exception {
        open("svip-token", true);
        // For svip-token the name shows 暂未设置.
        assertEquals("暂未设置", text(R.id.tv_user_name));
        // Positions 6 and 5 are SVIP and VIP and both are refused, while the 时长卡 at 0 still opens
        // BuyActivity with id 1.
        assertRefused(6);
        assertRefused(5);
        Intent i = tap(0).intent;
        assertEquals(BuyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("id"));
    }

    @Test
    public void vipRefusedVipButBuysSvip() throws Exception {
        open("test-token", true);
        assertRefused(5);
        ShadowActivity.IntentForResult r = tap(6);
        Intent i = r.intent;
        // Goods are bought with request code 21.
        assertEquals(21, r.requestCode);
        assertEquals(BuyActivity.class.getName(), i.getComponent().getClassName());
        String[] keys = {"id", "money", "totalTime", "timeLimit", "label", "old_money", "name", "type"};
        // Extras for id 7: price 60 and old price 90, label 推荐, and name and timeLimit sharing one
        // text.
        String[] want = {"7", "60", "SVIP", "SVIP会员30天", "推荐", "90", "SVIP会员30天", "时长卡"};
        for (int k = 0; k < keys.length; k++) assertEquals(keys[k], want[k], i.getStringExtra(keys[k]));
        // The same intent then feeds BuyActivity, which shows the name extra.
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class, i).setup().get();
        assertEquals("SVIP会员30天", ((TextView) buy.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void nonMemberBuysVip() throws Exception {
        open("new-token", true);
        // A user with no membership may buy VIP at position 5, which is id 6.
        assertEquals("6", tap(5).intent.getStringExtra("id"));
    }

    private EditText popup() {
        // Opens the redeem popup and returns its input, found among the activity's views while the
        // popup is shown.
        act.findViewById(R.id.iv_mine_topup).performClick();
        return act.findViewById(R.id.editText);
    }

    private void redeem(EditText input, String code) {
        input.setText(code);
        act.findViewById(R.id.lb_ok).performClick();
    }

    @Test
    public void redeemEmptyValidAndRefusedCodes() throws Exception {
        open("test-token", true);
        EditText input = popup();
        redeem(input, "");
        // The empty-code message comes in a custom toast view, so its text is read from
        // text_context.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text_context);
        assertEquals("请输入兑换吗", toast.getText().toString());
        redeem(input, "CODE-USED");
        // Server refusals arrive asynchronously and are awaited by their message.
        waitFor(() -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        redeem(input, "NOPE-1");
        waitFor(() -> "兑换码不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code the popup stays open.
        assertNotNull(act.findViewById(R.id.editText));
        redeem(input, "CODE-0600");
        // The accepted code raises remaining time from 1080 to 1680 minutes, 600 more, takes
        // durationCard to 1200 and closes the popup.
        waitFor(() -> time(1680).equals(text(R.id.tv_time_rem)));
        assertNull(act.findViewById(R.id.editText));
        assertEquals(1200, BackendServer.user("test-token").durationCard);
    }

    @Test
    public void restartReloadsTimesAndProfile() throws Exception {
        open("test-token", false);
        // With the profile removed the name is empty, yet goods still open BuyActivity.
        assertEquals("", text(R.id.tv_user_name));
        assertEquals("1", tap(0).intent.getStringExtra("id"));
        // The code is redeemed straight through ApiClient, bypassing the screen, so the screen
        // still shows the old time.
        ApiClient.post("app/code/exchange", Collections.singletonMap("code", "CODE-0060"), Object.class, new ApiClient.CallBack<Object>() {
            public void success(Object data) { }
            public void failure(String msg) { }
        });
        waitFor(() -> BackendServer.user("test-token").durationCard == 660);
        // After pause, stop, restart and resume, remaining time rises by 60 to 1140 and the
        // profile name comes back.
        ctrl.pause().stop().restart().resume();
        waitFor(() -> time(1140).equals(text(R.id.tv_time_rem)) && "云游玩家".equals(text(R.id.tv_user_name)));
        // The profile is also stored again under userInfo.
        assertEquals("云游玩家", ((DPageBase<?>) SpUtil.readObject("userInfo", "")).getNickName());
    }
}
