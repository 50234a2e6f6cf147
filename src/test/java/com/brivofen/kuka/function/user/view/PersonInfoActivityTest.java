/*
 * Robolectric tests for PersonInfoActivity, opened with the profile that login returns from
 * BackendServer for a given token. Each label is checked for both text and color: blue for a set
 * value, gray for a placeholder. Edits make a round trip. A rename goes through UpdateNameActivity
 * and back as an activity result, while sex and age go through AlertDialog items. waitFor polls
 * until the asynchronous save has reached the labels. The token kept in SpUtil decides whose
 * profile the server updates, as the last block shows by swapping in another user's token.
 */
package com.brivofen.kuka.function.user.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.DPageBase;
import com.brivofen.kuka.stub.BackendServer;
import com.brivofen.kuka.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brivofen.kuka.TestSupport.login;
import static com.brivofen.kuka.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonInfoActivityTest {
    /**
     * BLUE marks a value the user has set, and GRAY marks a placeholder.
     */
    private static final int BLUE = Color.parseColor("#2E8FFF"), GRAY = Color.parseColor("#999999");

    private PersonInfoActivity a;

    /** Opens the profile as MineFragment does, with the server's profile of this token's user. */
    private DPageBase<?> open(String token) throws InterruptedException {
        DPageBase<?> user = login(token);
        Bundle bundle = new Bundle();
        // The profile travels as a Serializable under "userInfo", inside a Bundle stored under the
        // "bundle" extra. Both keys have to match what the activity reads, or it opens without a
        // profile.
        bundle.putSerializable("userInfo", user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("bundle", bundle);
        // setup() runs create, start and resume, so the labels are filled before the first
        // assertion.
        a = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        return user;
    }

    private TextView tv(int id) {
        return a.findViewById(id);
    }

    private void label(int id, String text, int color) {
        assertEquals(text, tv(id).getText().toString());
        assertEquals(color, tv(id).getCurrentTextColor());
    }

    @Test
    public void labelsAndRenameRoundTrip() throws Exception {
        open("test-token");
        label(R.id.tv_name, "云游玩家", BLUE);
        // The test-token user has only a nickname, so every other field shows its gray
        // placeholder.
        label(R.id.tv_age, "暂未设置", GRAY);
        label(R.id.tv_sex, "未知", GRAY);
        label(R.id.tv_company, "暂无", GRAY);
        label(R.id.tv_bumen, "暂无", GRAY);
        label(R.id.tv_zhiwei, "暂无", GRAY);

        ((View) tv(R.id.tv_name).getParent()).performClick();
        Intent start = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(UpdateNameActivity.class.getName(), start.getComponent().getClassName());
        // Robolectric records a started activity but does not launch it, so the test builds
        // UpdateNameActivity from the captured intent.
        UpdateNameActivity u = Robolectric.buildActivity(UpdateNameActivity.class, start).setup().get();
        EditText et = u.findViewById(R.id.et_name);
        assertEquals("云游玩家", et.getText().toString());
        // A name of a single space counts as empty. It is rejected with a toast, and the screen
        // stays open.
        et.setText(" ");
        u.findViewById(R.id.tv_save).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(u.isFinishing());
        et.setText("新昵称");
        u.findViewById(R.id.tv_save).performClick();
        // Saving is asynchronous. Once UpdateNameActivity finishes, result code 1002 is set, and
        // both the server record and the "userInfo" object cached in SpUtil hold the new name.
        waitFor(u::isFinishing);
        assertEquals(1002, shadowOf(u).getResultCode());
        assertEquals("新昵称", BackendServer.user("test-token").nickName);
        assertEquals("新昵称", ((DPageBase<?>) SpUtil.readObject("userInfo", "")).getNickName());

        // The result is passed back by hand, as Robolectric does not deliver it on its own. It
        // should both relabel the name and send the MINE broadcast with the new name under "name".
        shadowOf(a).receiveResult(start, 1002, shadowOf(u).getResultIntent());
        label(R.id.tv_name, "新昵称", BLUE);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MINE", sent.getAction());
        assertEquals("新昵称", sent.getStringExtra("name"));
    }

    @Test
    public void sexAndAgePickersSaveAndShow() throws Exception {
        open("svip-token");
        // The svip-token user has every field except the nickname, so only the name label is gray.
        label(R.id.tv_name, "暂未设置", GRAY);
        label(R.id.tv_age, "30", BLUE);
        label(R.id.tv_sex, "男", BLUE);
        label(R.id.tv_company, "云游科技", BLUE);
        label(R.id.tv_bumen, "研发部", BLUE);
        label(R.id.tv_zhiwei, "工程师", BLUE);

        ((View) tv(R.id.tv_sex).getParent()).performClick();
        // Item 1, the second option, is saved as gender 2 and shown as 女. Age stays 30, so
        // changing one field leaves the other unchanged on the server.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> tv(R.id.tv_sex).getText().toString().equals("女"));
        assertEquals(2, BackendServer.user("svip-token").gender);
        assertEquals(30, BackendServer.user("svip-token").age);

        ((View) tv(R.id.tv_age).getParent()).performClick();
        // Item 24 gives age 25, which is one more than the item's index.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(24);
        waitFor(() -> tv(R.id.tv_age).getText().toString().equals("25"));
        assertEquals(25, BackendServer.user("svip-token").age);
        assertEquals(2, BackendServer.user("svip-token").gender);

        // another user's token: the server refuses and its message is shown, the label stays
        SpUtil.writeString("token", "test-token");
        ((View) tv(R.id.tv_sex).getParent()).performClick();
        // With another user's token, the server rejects the change. Its message appears as a
        // toast, and the sex label keeps 女.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        waitFor(() -> "用户信息不匹配".equals(ShadowToast.getTextOfLatestToast()));
        label(R.id.tv_sex, "女", BLUE);
    }
}
