/*
 * A Robolectric test that renders OrderAdapter rows from four lenient-JSON OrderBean entries. It
 * checks the name, amount and end time of a complete order, and checks the status labels and
 * unknown placeholders.
 */
package com.brivofen.kuka.function.user.adapter;

import static com.brivofen.kuka.AdapterHost.*;
import static org.junit.Assert.*;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {

    @Test
    public void orderRowsUseStatusTableAndUnknownPlaceholders() {
        Activity a = activity();
        OrderAdapter adapter = new OrderAdapter(a);
        // Status 1 shows finished, -1 shows cancelled and 0 shows waiting for payment. Status 5,
        // which is outside those values, is expected to show the unknown-status label. The -1 row
        // carries no other fields, so its or_guige and or_coin views must show the unknown-spec
        // and unknown-amount placeholders.
        adapter.setData(beans(OrderBean.class, "[{productName:'月卡',payAmount:'25',status:1,endTime:'2024-06-01'},"
                + "{status:-1},{status:0},{status:5}]"));
        RecyclerView rv = show(a, adapter, null);
        assertEquals("月卡", text(row(rv, 0), R.id.or_name));
        assertEquals("25", text(row(rv, 0), R.id.or_pay_coin));
        assertEquals("已完成", text(row(rv, 0), R.id.or_state));
        assertEquals("2024-06-01", text(row(rv, 0), R.id.end_time));
        assertEquals("未知规格", text(row(rv, 1), R.id.or_guige));
        assertEquals("未知金额", text(row(rv, 1), R.id.or_coin));
        assertEquals("已取消", text(row(rv, 1), R.id.or_state));
        assertEquals("等待付款", text(row(rv, 2), R.id.or_state));
        assertEquals("未知状态", text(row(rv, 3), R.id.or_state));
    }
}
