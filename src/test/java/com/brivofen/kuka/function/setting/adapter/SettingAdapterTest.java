/*
 * Robolectric tests that show four setting-screen adapters in a host activity and check what each
 * row or title displays. AdapterHost helpers build beans from lenient JSON, attach each adapter to
 * a RecyclerView through show, and read row views by id. Tap listeners feed the shared taps list.
 * Each test reads taps from index 0, which works because JUnit creates a fresh test instance, and
 * so a fresh list, for every test method.
 */
package com.brivofen.kuka.function.setting.adapter;

import static com.brivofen.kuka.AdapterHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.*;
import com.brivofen.kuka.function.setting.Indicator.CustomIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingAdapterTest {
    private final Activity a = activity();
    private final List<Object> taps = new ArrayList<>();

    @Test
    public void codeRowsUseTheStatusTable() {
        ActiCodeAdapter adapter = new ActiCodeAdapter(a);
        // The statuses 0, 1, 2 and 7 cover the whole table. The test expects both 2 and the
        // out-of-range 7 to show the expired label, so expired is what any status other than 0 and
        // 1 gets.
        adapter.setData(beans(ActivationFrontBean.class, "[{status:0,timeLimit:30},"
                + "{status:1,activateTime:'2024-05-01'},{status:2},{status:7}]"));
        RecyclerView rv = show(a, adapter, null);
        assertEquals("未使用", text(row(rv, 0), R.id.item_code_state));
        // A timeLimit of 30 gets the day suffix. A row that has no activateTime shows the
        // not-yet-activated placeholder in its start-time view instead of an empty string.
        assertEquals("30天", text(row(rv, 0), R.id.item_istime));
        assertEquals("暂未激活", text(row(rv, 0), R.id.item_starttime));
        assertEquals("已使用", text(row(rv, 1), R.id.item_code_state));
        assertEquals("2024-05-01", text(row(rv, 1), R.id.item_starttime));
        assertEquals("已过期", text(row(rv, 2), R.id.item_code_state));
        assertEquals("已过期", text(row(rv, 3), R.id.item_code_state));
    }

    @Test
    public void deviceRowsShowSpecsOrComboAndReportTaps() {
        // The first device is type 1 and carries full specs with purchase set. The second is type
        // 3 and carries only a comboName, so the two rows take different branches for both the
        // detail text and the button.
        List<UserInfoBean> devices = beans(UserInfoBean.class, "[{productName:'云手机',cpu:'4',memory:'8G',hardPan:'64G',purchase:true,type:1},"
                + "{productName:'畅玩',comboName:'基础套餐',type:3}]");
        DeviceInforListdapter adapter = new DeviceInforListdapter(a);
        adapter.setOnItemOclickListeren(taps::add);
        adapter.setData(devices);
        RecyclerView rv = show(a, adapter, null);
        // Each spec is followed by its unit and two spaces, with no trimming at the end. For
        // example, "4" becomes "4CPU  ", and the full line ends in "64G硬盘  ".
        assertEquals("4CPU  8G内存  64G硬盘  ", text(row(rv, 0), R.id.item_device_details));
        assertEquals("开机", text(row(rv, 0), R.id.item_device_open));
        assertEquals("基础套餐", text(row(rv, 1), R.id.item_device_details));
        // Without purchase in the JSON, the button shows the buy label instead of the open label.
        assertEquals("购买", text(row(rv, 1), R.id.item_device_open));
        assertTrue(isRes(((ImageView) row(rv, 1).findViewById(R.id.item_device_mobile)).getDrawable(), R.mipmap.xuxi_icon));
        // assertSame checks that the listener gets the bean instance from the list itself, not a
        // copy.
        row(rv, 1).findViewById(R.id.item_device).performClick();
        assertSame(devices.get(1), taps.get(0));
    }

    @Test
    public void navigatorTitlesFollowSelectionAndReportIndex() {
        DeviceNavigatorAdapter adapter = new DeviceNavigatorAdapter(a, Arrays.asList("全部", "云手机"));
        adapter.setOnClickTitleViewListeren(taps::add);
        LinearLayout bar = new LinearLayout(a);
        // Title views are built by hand into a LinearLayout instead of through a MagicIndicator
        // navigator, so only the views from getTitleView and their callbacks are tested.
        for (int i = 0; i < adapter.getCount(); i++) {
            bar.addView((View) adapter.getTitleView(a, i));
        }
        a.setContentView(bar);
        CommonPagerTitleView second = (CommonPagerTitleView) bar.getChildAt(1);
        TextView title = second.findViewById(R.id.title_text);
        assertEquals("云手机", title.getText().toString());
        // onSelected takes the index and the total count. Selection is expected to make the title
        // blue and bold, and onLeave (here at 0.5 progress) is expected to turn it back to black.
        second.onSelected(1, 2);
        assertEquals(Color.parseColor("#2E8FFF"), title.getCurrentTextColor());
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        second.onLeave(1, 2, 0.5f, true);
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        second.performClick();
        // The listener receives the index boxed as an Integer, so it equals the boxed 1.
        assertEquals(1, taps.get(0));
        assertTrue(adapter.getIndicator(a) instanceof CustomIndicator);
    }

    @Test
    public void usageRowsShowLoginLogoutAndDuration() {
        UsageRecordAdapter adapter = new UsageRecordAdapter(a);
        // The second record has only a loginTime. The test checks only that the row still shows
        // that login time.
        adapter.setList(beans(UsageBean.class, "[{loginTime:'10:00',logoutTime:'11:00',duration:'60分钟'},{loginTime:'12:00'}]"));
        RecyclerView rv = show(a, adapter, null);
        assertEquals("60分钟", text(row(rv, 0), R.id.item_use_time));
        assertEquals("12:00", text(row(rv, 1), R.id.item_login_time));
    }
}
