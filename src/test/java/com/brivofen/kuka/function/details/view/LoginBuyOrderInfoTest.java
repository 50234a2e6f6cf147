package com.brivofen.kuka.function.details.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivofen.kuka.AdapterHost;
import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.function.login.view.LoginActivity;
import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginBuyOrderInfoTest {
    @Before
    public void setUp() throws InterruptedException {
        TestSupport.login("test-token");
    }

    @After
    public void tearDown() {
        // Stopped after each test; the buy test expects no orders at its start.
        BackendServer.stop();
    }

    /**
     * Compares the drawable an ImageView shows with a resource id.
     */
    private static boolean icon(View v, int res) {
        return AdapterHost.isRes(((ImageView) v).getDrawable(), res);
    }

    @Test
    public void agreementCheckFlipsIsSavedAndTheIconFollows() {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first clickable view on the login screen is the agreement check icon.
        View check = TestSupport.clicks(a).get(0);
        assertTrue(icon(check, R.drawable.ic_uncheck));
        check.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon(check, R.drawable.ic_check));
        assertTrue(SpUtil.readBoolean("checkStyle", false));

        Activity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View check2 = TestSupport.clicks(again).get(0);
        assertTrue(icon(check2, R.drawable.ic_check));
        check2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon(check2, R.drawable.ic_uncheck));
        // Reading with default true proves false was stored, not merely absent.
        assertFalse(SpUtil.readBoolean("checkStyle", true));
    }

    /**
     * Taps pay, waits for the order toast and returns the newest order; the toast is reset first
     * so an older one cannot satisfy the wait.
     */
    private static BackendServer.Order pay(Activity a) throws InterruptedException {
        ShadowToast.reset();
        a.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("待付款"));
        return BackendServer.orders().get(BackendServer.orders().size() - 1);
    }

    @Test
    public void buyPageShowsTheExtrasOrdersWithThePickedPayTypeAndBackCloses() throws Exception {
        // Each extra is copied into a view on the page; name and timeLimit carry the same text
        // here.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class).putExtra("id", "1")
                .putExtra("name", "有效期30天").putExtra("label", "新人特惠").putExtra("type", "时长卡")
                .putExtra("totalTime", "10小时").putExtra("timeLimit", "有效期30天")
                .putExtra("money", "9.9").putExtra("old_money", "19.9");
        Activity a = Robolectric.buildActivity(BuyActivity.class, i).setup().get();
        int[] ids = {R.id.tv_name, R.id.tv_tag, R.id.tv_type, R.id.tv_duration, R.id.tv_timeLimit, R.id.tv_price, R.id.tv_price_old};
        String[] texts = {"有效期30天", "新人特惠", "时长卡", "10小时", "有效期30天", "9.9", "19.9"};
        for (int k = 0; k < ids.length; k++) {
            assertEquals(texts[k], ((TextView) a.findViewById(ids[k])).getText().toString());
        }
        a.findViewById(R.id.btn_pay).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Paying with no pay type only toasts and creates no order.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.orders().isEmpty());
        View wx = a.findViewById(R.id.iv_check_wx), zfb = a.findViewById(R.id.iv_check_zfb);
        ((View) wx.getParent()).performClick();
        assertTrue(icon(wx, R.drawable.ic_shape2) && icon(zfb, R.drawable.ic_unselect2));
        BackendServer.Order order = pay(a);
        // goodsId comes from the id extra, wx gives payType 2, and a new order has status 0.
        assertEquals("1", order.goodsId);
        assertEquals(2, order.payType);
        assertEquals(0, order.status);
        TestSupport.clicks(a).get(0).performClick();
        assertTrue(a.isFinishing());

        // With type 游戏 the id is sent as appId and goodsId stays null.
        Activity game = Robolectric.buildActivity(BuyActivity.class, new Intent(i).putExtra("type", "游戏")).setup().get();
        // Tapping the zfb icon itself also selects it, giving payType 1.
        game.findViewById(R.id.iv_check_zfb).performClick();
        order = pay(game);
        // The first page's order is still on the server, so this one is the second.
        assertEquals(2, BackendServer.orders().size());
        assertNull(order.goodsId);
        assertEquals("1", order.appId);
        assertEquals(1, order.payType);
    }

    @Test
    public void payTypeIconsFollowAndConfirmCreatesAnUnpaidOrder() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class).putExtra("id", "1");
        Activity a = Robolectric.buildActivity(OrderInfoActivity.class, i).setup().get();
        List<View> clicks = TestSupport.clicks(a);
        // clicks holds back, wx row, zfb row and confirm in that order; each row's second child is
        // its icon.
        View wxIcon = ((ViewGroup) clicks.get(1)).getChildAt(1), zfbIcon = ((ViewGroup) clicks.get(2)).getChildAt(1);
        assertTrue(icon(wxIcon, R.drawable.ic_unselect2) && icon(zfbIcon, R.drawable.ic_unselect2));
        clicks.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon(wxIcon, R.drawable.ic_shape2) && icon(zfbIcon, R.drawable.ic_unselect2));
        // Picking zfb unselects wx, so one icon is selected at a time.
        clicks.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon(wxIcon, R.drawable.ic_unselect2) && icon(zfbIcon, R.drawable.ic_shape2));

        clicks.get(3).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, BackendServer.orders().size());
        BackendServer.Order order = BackendServer.orders().get(0);
        assertEquals("1", order.goodsId);
        // userId 1 is the user behind test-token.
        assertEquals("1", order.userId);
        // zfb was picked last, so payType is 1.
        assertEquals(1, order.payType);
        assertEquals(0, order.status);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("待付款"));
        clicks.get(0).performClick();
        assertTrue(a.isFinishing());
    }
}
