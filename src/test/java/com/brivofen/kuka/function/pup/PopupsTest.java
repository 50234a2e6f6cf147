/*
 * Tests the popups that only confirm or take input, shown through `XPopup.Builder` the way their
 * callers show them and clicked as a user would. Every callback appends to `calls`, so each test
 * asserts which callbacks ran, with what values and in what order. Validation messages are read
 * from the custom toast view through `toast`.
 */
package com.brivofen.kuka.function.pup;

import static com.brivofen.kuka.AdapterHost.text;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.brivofen.kuka.AdapterHost;
import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The popups that only take input or confirm: shown as their callers do, clicked as a user would. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    private final Activity act = AdapterHost.activity();
    private final List<String> calls = new ArrayList<>();

    private BasePopupView show(BasePopupView p) {
        return new XPopup.Builder(act).hasShadowBg(true).asCustom(p).show();
    }

    private static void click(View p, int id) {
        p.findViewById(id).performClick();
    }

    private static void type(View p, int id, String s) {
        ((EditText) p.findViewById(id)).setText(s);
    }

    /**
     * The toast uses a custom layout, so its message is read from that view's `text_context` text.
     */
    static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.text_context);
    }

    @Test
    public void confirmPopupsCallBack() {
        // Cancel records a call only on OK; its exit button just closes, so `calls` holds one
        // cancel entry.
        BasePopupView p = show(new CancelPopup(act, () -> calls.add("cancel")));
        click(p, R.id.lb_ok);
        click(p, R.id.lb_exit);
        assertFalse(p.isShow());
        p = show(new ResetPopup(act, () -> calls.add("reset")));
        click(p, R.id.lb_ok);
        assertFalse(p.isShow());
        p = show(new WithdrawFinishPopup(act, () -> calls.add("finish")));
        click(p, R.id.lb_ok);
        assertFalse(p.isShow());
        assertEquals(Arrays.asList("cancel", "reset", "finish"), calls);
    }

    @Test
    public void inputPopupsRefuseEmptyFields() {
        // OK with an empty field shows a toast and skips the callback; after typing, the callback
        // gets the code.
        BasePopupView p = show(new ExchangePopup(act, calls::add));
        click(p, R.id.lb_ok);
        assertEquals("请输入兑换吗", toast());
        type(p, R.id.editText, "KUKA2024");
        click(p, R.id.lb_ok);
        // Account is checked before real name, each with its own toast. The callback gets both
        // only when both are filled, and the popup then closes.
        p = show(new WithdrawInputPopup(act, (a, n) -> calls.add(a + "/" + n)));
        click(p, R.id.btn_withdraw_determineid);
        assertEquals("请输入支付宝账号", toast());
        type(p, R.id.withdraw_user_money, "a@b.cn");
        click(p, R.id.btn_withdraw_determineid);
        assertEquals("请输入真实姓名", toast());
        type(p, R.id.withdraw_real_namve, "张三");
        click(p, R.id.btn_withdraw_determineid);
        assertFalse(p.isShow());
        assertEquals(Arrays.asList("KUKA2024", "a@b.cn/张三"), calls);
    }

    @Test
    public void feedbackPassesTypeAndText() {
        // Without a choice the type passed is 1; picking `bt2` passes 2. The type is prefixed to
        // the text in `calls`.
        BasePopupView p = show(new FeedBackPopup(act, (t, c) -> calls.add(t + c)));
        click(p, R.id.lb_ok);
        assertEquals("请输入反馈内容", toast());
        type(p, R.id.ed_input, "卡顿");
        click(p, R.id.lb_ok);
        p = show(new FeedBackPopup(act, (t, c) -> calls.add(t + c)));
        click(p, R.id.bt2);
        type(p, R.id.ed_input, "闪退");
        click(p, R.id.lb_ok);
        assertFalse(p.isShow());
        assertEquals(Arrays.asList("1卡顿", "2闪退"), calls);
    }

    @Test
    public void floatBallSplitsRunTimeAndOpensOrCloses() {
        FloatBallCallBack cb = new FloatBallCallBack() {
            public void closeClickListener() { calls.add("close"); }
            public void openClickListener() { calls.add("open"); }
        };
        // The hour and minute in the run-time text go to separate views, giving 3 and 20. The
        // second text yields 0 and 0.
        BasePopupView p = show(new FloatBallPopup(act, "剩余3时20分", cb));
        assertEquals("3/20", text(p, R.id.tv_hour) + "/" + text(p, R.id.tv_minute));
        click(p, R.id.btn_open);
        assertFalse(p.isShow());
        p = show(new FloatBallPopup(act, "不足1分钟", cb));
        assertEquals("0/0", text(p, R.id.tv_hour) + "/" + text(p, R.id.tv_minute));
        click(p, R.id.btn_close);
        assertEquals(Arrays.asList("open", "close"), calls);
    }

    @Test
    public void loadingHidesButtonsAndEachCloses() {
        // Both buttons start hidden. The same popup is shown again before each click: OK reports
        // enter, while close and exit both report close.
        BasePopupView p = show(new LoadingPopup(act, new LoadingPopup.OnBtnClick() {
            public void onCloseClick() { calls.add("close"); }
            public void onEnterClick() { calls.add("enter"); }
        }));
        assertEquals(View.GONE, p.findViewById(R.id.lb_ok).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.lb_exit).getVisibility());
        for (int id : new int[]{R.id.layout_close, R.id.lb_ok, R.id.lb_exit}) {
            show(p);
            click(p, id);
            assertFalse(p.isShow());
        }
        assertEquals(Arrays.asList("close", "enter", "close"), calls);
    }

    /**
     * The key `btnSel` writes depends on the tip string passed. The picture tip toggles
     * `isNeedPicTips` on then off; the open tip sets `isNeedOpenTips` and leaves the other false.
     * A null title hides the title view, and only OK calls back.
     */
    @Test
    public void openGameTipsSavesBoxUnderKeyOfItsTip() {
        // FeedbackFragment passes getString(R.string.save_pic_tips).
        BasePopupView p = show(new OpenGameTipsPopup(act, null, act.getString(R.string.save_pic_tips), () -> calls.add("ok")));
        assertEquals(View.GONE, p.findViewById(R.id.lb_des_title).getVisibility());
        click(p, R.id.btnSel);
        assertTrue(SpUtil.readBoolean("isNeedPicTips", false));
        click(p, R.id.btnSel);
        assertFalse(SpUtil.readBoolean("isNeedPicTips", true));
        click(p, R.id.tips_close);
        assertFalse(p.isShow());
        p = show(new OpenGameTipsPopup(act, "提示", act.getString(R.string.save_open_tips), () -> calls.add("ok")));
        click(p, R.id.btnSel);
        assertTrue(SpUtil.readBoolean("isNeedOpenTips", false));
        assertFalse(SpUtil.readBoolean("isNeedPicTips", false));
        click(p, R.id.lb_ok);
        assertFalse(p.isShow());
        assertEquals(Arrays.asList("ok"), calls);
    }
}
