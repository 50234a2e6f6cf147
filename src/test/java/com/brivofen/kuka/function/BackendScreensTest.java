/*
 * Runs two screens under Robolectric against BackendServer. Before each test the seeded user
 * test-token logs in, and after each test the server stops. One test waits for the game detail to
 * load, checks the fields and the struck-through old price, and then checks the extras the buy
 * button sends. The other waits for the codes, checks that empty input is refused, activates a
 * code and checks both the server and the row, then checks that back closes the screen.
 */
package com.brivofen.kuka.function;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.AdapterHost;
import com.brivofen.kuka.R;
import com.brivofen.kuka.TestSupport;
import com.brivofen.kuka.function.details.view.BuyActivity;
import com.brivofen.kuka.function.maintable.view.CloudGameDetailActivity;
import com.brivofen.kuka.function.setting.view.ActivationCodeActivity;
import com.brivofen.kuka.stub.BackendServer;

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
public class BackendScreensTest {
    @Before
    public void setUp() throws InterruptedException {
        // login also reloads BackendServer's seed state, so each test starts from the same user
        // and codes.
        TestSupport.login("test-token");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gameDetailShowsTheGameAndBuyOpensTheBuyPage() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CloudGameDetailActivity.class).putExtra("appId", "1");
        Activity a = Robolectric.buildActivity(CloudGameDetailActivity.class, i).setup().get();
        // The data arrives over OkHttp on another thread; waiting on the name gives it time to
        // land.
        TestSupport.waitFor(() -> text(a, R.id.tv_game_name).equals("星际远征"));
        assertEquals("9.2", text(a, R.id.tv_score));
        assertEquals("1.2万人评分", text(a, R.id.tv_many_people));
        assertEquals("30", text(a, R.id.tv_price_now));
        assertEquals("-50%", text(a, R.id.tv_game_discount));
        assertEquals("1234人已购买", text(a, R.id.tv_num));
        // Exactly one StrikethroughSpan must cover the old price.
        Spanned old = (Spanned) ((TextView) a.findViewById(R.id.tv_price)).getText();
        assertEquals("¥60", old.toString());
        assertEquals(1, old.getSpans(0, old.length(), StrikethroughSpan.class).length);

        a.findViewById(R.id.tv_buy_now).performClick();
        // getNextStartedActivity returns the intent the click sent without starting BuyActivity.
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("id"));
        assertEquals("星际远征", buy.getStringExtra("name"));
        // The price extras are bare numbers, without the ¥ sign shown on screen.
        assertEquals("30", buy.getStringExtra("money"));
        assertEquals("60", buy.getStringExtra("old_money"));
    }

    @Test
    public void activationListsTheCodesRefusesEmptyAndActivates() throws Exception {
        Activity a = Robolectric.buildActivity(ActivationCodeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // test-token is seeded with three codes; the wait covers the getCodeList round trip.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, a.findViewById(R.id.rl_tips).getVisibility());
        // Layout is forced before reading a row, because holders exist only after layout.
        assertEquals("未使用", AdapterHost.text(AdapterHost.row(AdapterHost.layout(rv), 0), R.id.item_code_state));

        // Views are in layout order: index 0 is the back button and index 1 the activate button. A
        // new clickable view placed ahead of them shifts these indices.
        List<View> clicks = TestSupport.clicks(a);
        clicks.get(1).performClick();
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_code)).setText("JH-0001");
        clicks.get(1).performClick();
        TestSupport.waitFor(() -> "激活成功".equals(ShadowToast.getTextOfLatestToast()));
        // Status 1 on the first code shows the server recorded the activation, not just the toast.
        assertEquals(1, BackendServer.user("test-token").activationCodes.get(0).status);
        // The refreshed list is waited for separately, and its first row must now read 已使用.
        TestSupport.waitFor(() -> "已使用".equals(AdapterHost.text(AdapterHost.row(AdapterHost.layout(rv), 0), R.id.item_code_state)));

        clicks.get(0).performClick();
        // isFinishing shows the back click called finish.
        assertTrue(a.isFinishing());
    }
}
