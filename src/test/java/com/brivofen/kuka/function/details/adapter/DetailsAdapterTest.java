/*
 * Renders each list adapter of the details screens inside a Robolectric activity and checks what
 * the rows show and what taps report. Beans are built from short JSON-like literals with beans.
 * show hosts the adapter in a RecyclerView, with no layout manager passed for plain lists and a
 * four-span grid for sign-in, and row, text and shown read from a laid-out row. Every click
 * listener is a method reference into the shared taps list, so the first value an adapter reports
 * is taps.get(0). The code-table tests each add one code the table does not name, which pins the
 * text shown for it.
 */
package com.brivofen.kuka.function.details.adapter;

import static com.brivofen.kuka.AdapterHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.*;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsAdapterTest {
    /**
     * Host activity shared by every adapter in the class; each test builds its own adapter on it.
     */
    private final Activity a = activity();
    /**
     * Collects whatever the adapters pass to their listeners, in tap order; JUnit makes a fresh
     * instance per test, so it starts empty each time.
     */
    private final List<Object> taps = new ArrayList<>();

    @Test
    public void allGameRowsShowNamesAndReportTheTappedGame() {
        List<AllGameListBean> games = beans(AllGameListBean.class, "[{gameName:'星海'},{gameName:'赛车'}]");
        AllGameListAdapter adapter = new AllGameListAdapter(a, taps::add);
        adapter.setData(games);
        RecyclerView rv = show(a, adapter, null);
        // Row 1 shows the second name, so rows follow list order.
        assertEquals("赛车", text(row(rv, 1), R.id.tv_name));
        // Nothing in the first bean sets tv_hot, and it stays GONE.
        assertEquals(View.GONE, shown(row(rv, 0), R.id.tv_hot));
        row(rv, 1).performClick();
        // assertSame proves the listener gets the very bean instance from the list.
        assertSame(games.get(1), taps.get(0));
    }

    @Test
    public void convertRowsUseStatusAndCardTypeTables() {
        ConvertListAdapter adapter = new ConvertListAdapter(a);
        // The listener is set through getMessageDetails before any data; it receives the item's id
        // string, not the bean.
        adapter.getMessageDetails(taps::add);
        // Status codes 0, 2 and 1 and useUnit codes 1 and 2 each hit a named label, while useUnit
        // 3 has none and renders as "--".
        adapter.setData(beans(ConvertListBean.ListDTO.class, "[{id:'c1',goodsId:'AB12',status:0,useUnit:1},"
                + "{id:'c2',status:2,useUnit:2},{id:'c3',status:1,useUnit:3}]"));
        RecyclerView rv = show(a, adapter, null);
        // goodsId is shown after the 兑换码: prefix.
        assertEquals("兑换码:AB12", text(row(rv, 0), R.id.tv_convert_id));
        assertEquals("未使用", text(row(rv, 0), R.id.tv_convert_status));
        assertEquals("生成套餐:小时卡", text(row(rv, 0), R.id.tv_convert_type));
        assertEquals("已过期", text(row(rv, 1), R.id.tv_convert_status));
        assertEquals("生成套餐:周期卡", text(row(rv, 1), R.id.tv_convert_type));
        assertEquals("已使用", text(row(rv, 2), R.id.tv_convert_status));
        assertEquals("生成套餐:--", text(row(rv, 2), R.id.tv_convert_type));
        // The tap goes to ll_convert_item inside row 1, and its id c2 comes back.
        row(rv, 1).findViewById(R.id.ll_convert_item).performClick();
        assertEquals("c2", taps.get(0));
    }

    @Test
    public void earningsAndWithdrawShowStatusOnlyForAgents() {
        // One JSON feeds both adapters: the first entry has a commission, the second only a time.
        String json = "[{createTime:'2024-05-01',commission:'3.5'},{createTime:'2024-05-02'}]";
        // The boolean true makes the status view visible; WithdrawListAdapter below gets false and
        // hides it.
        EarningsListAdapter earnings = new EarningsListAdapter(a, true);
        earnings.setData(beans(EarningsDetailBean.ListDTO.class, json));
        RecyclerView rv = show(a, earnings, null);
        // The title 下单奖励 appears though the JSON gives no title.
        assertEquals("下单奖励", text(row(rv, 0), R.id.tv_earnings_title));
        assertEquals("3.5", text(row(rv, 0), R.id.tv_earnings_price));
        assertEquals(View.VISIBLE, shown(row(rv, 1), R.id.tv_earnings_status));
        WithdrawListAdapter withdraw = new WithdrawListAdapter(a, false);
        withdraw.setData(beans(WithdrawDepositBean.ListDTO.class, json));
        rv = show(a, withdraw, null);
        // Withdraw rows reuse the earnings view ids, here tv_earnings_time for createTime.
        assertEquals("2024-05-02", text(row(rv, 1), R.id.tv_earnings_time));
        assertEquals(View.GONE, shown(row(rv, 0), R.id.tv_earnings_status));
    }

    @Test
    public void feedbackRowsUseTypeTableAndOpenTheImageViewer() {
        // The empty anonymous listener compiles only because SetItemClickListeren declares no
        // abstract method; the detail tap below still opens the viewer.
        FeedbackListAdapter adapter = new FeedbackListAdapter(a, new FeedbackListAdapter.SetItemClickListeren() {});
        // Type 2 is named by the table and type 6 is not; only the first entry has an errorUrl.
        adapter.setData(beans(FeedbackListBean.ListDTO.class, "[{type:2,errorUrl:'http://127.0.0.1/x.png'},{type:6}]"));
        RecyclerView rv = show(a, adapter, null);
        assertEquals("问题类型:功能异常", text(row(rv, 0), R.id.tv_feedback_title));
        assertEquals("问题类型:--", text(row(rv, 1), R.id.tv_feedback_title));
        // Without an errorUrl the detail link is hidden.
        assertEquals(View.GONE, shown(row(rv, 1), R.id.tv_feedback_detail));
        row(rv, 0).findViewById(R.id.tv_feedback_detail).performClick();
        ViewGroup content = a.findViewById(android.R.id.content);
        // The viewer popup is attached to the activity's content view, so that view's last child
        // is checked.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageViewerPopupView);
    }

    @Test
    public void msgCenterTapReportsTheMessageAndClearsItsUnreadDot() {
        List<AnnouncementSendModel> msgs = beans(AnnouncementSendModel.class,
                "[{type:3,sendTime:'10:00',readFlag:0},{type:9,readFlag:1}]");
        MsgCenterAdapter adapter = new MsgCenterAdapter(a);
        adapter.setData(msgs, 3);
        RecyclerView rv = show(a, adapter, null);
        // Type 3 maps to the title 交易.
        assertEquals("交易", text(row(rv, 0), R.id.tv_title));
        assertEquals(View.GONE, shown(row(rv, 1), R.id.iv_point));
        assertEquals(View.VISIBLE, shown(row(rv, 0), R.id.iv_point));
        // The listener is set after the list is shown and still receives the tap.
        adapter.getMessageDetails(taps::add);
        row(rv, 0).findViewById(R.id.item).performClick();
        // The list is laid out again before the dot is read, so the rebind that follows the tap is
        // applied.
        layout(rv);
        assertSame(msgs.get(0), taps.get(0));
        assertEquals(View.GONE, shown(row(rv, 0), R.id.iv_point));
    }

    @Test
    public void newOrderCardsNamePeriodAndHighlightSelected() {
        NewOrderInfoAdapter adapter = new NewOrderInfoAdapter(a);
        // The callback adds the position only when list.get(position) is the passed item, else -1,
        // so expecting 2 checks both the position and that it matches the item.
        adapter.setOnItemOclickListeren((position, list, item) -> taps.add(list.get(position) == item ? position : -1));
        // buy 月, 季度 and 年 become 月卡, 季卡 and 年卡; only the first entry sets totalTime and select.
        adapter.setData(beans(GoodsPageBean.class, "[{buy:'月',totalTime:'30',select:true},"
                + "{buy:'季度'},{buy:'年'}]"));
        RecyclerView rv = show(a, adapter, null);
        assertEquals("月卡", text(row(rv, 0), R.id.tv_buyTimeType));
        // totalTime 30 is wrapped as 总时长30小时/.
        assertEquals("总时长30小时/", text(row(rv, 0), R.id.tv_totaTime));
        assertEquals("季卡", text(row(rv, 1), R.id.tv_buyTimeType));
        assertEquals("年卡", text(row(rv, 2), R.id.tv_buyTimeType));
        // select true gives selcet_bg_button; a bean without select gets select_bg_shape.
        assertTrue(isRes(row(rv, 0).findViewById(R.id.ll_isSelcet).getBackground(), R.drawable.selcet_bg_button));
        assertTrue(isRes(row(rv, 1).findViewById(R.id.ll_isSelcet).getBackground(), R.drawable.select_bg_shape));
        row(rv, 2).findViewById(R.id.ll_isSelcet).performClick();
        assertEquals(2, taps.get(0));
    }

    @Test
    public void productCardsStyleMembershipsApart() {
        // Goods named VIP and SVIP get membership cards with their own backgrounds, while 时长卡 gets
        // the plain card.
        List<ProductListBean> goods = beans(ProductListBean.class, "[{goodsName:'VIP',goodsRemark:'尊享'},"
                + "{goodsName:'SVIP',label:'新人'},{goodsName:'时长卡',originalPrice:'20',goodsDescribe:'限时'}]");
        ProductAdapter adapter = new ProductAdapter(a, taps::add);
        adapter.setData(goods);
        RecyclerView rv = show(a, adapter, null);
        View vip = row(rv, 0), svip = row(rv, 1), plain = row(rv, 2);
        assertEquals("尊享", text(vip, R.id.mark));
        // With no label the new-user tag is INVISIBLE, keeping its space; SVIP's label 新人 makes it
        // VISIBLE.
        assertEquals(View.INVISIBLE, shown(vip, R.id.tv_isNewUser));
        assertEquals(View.VISIBLE, shown(svip, R.id.tv_isNewUser));
        assertTrue(isRes(vip.findViewById(R.id.lla).getBackground(), R.drawable.bron_vip_card_layout));
        assertTrue(isRes(svip.findViewById(R.id.lla).getBackground(), R.drawable.gold_vip_card_layout));
        // The plain card hides mark entirely and shows goodsName in tv_time.
        assertEquals(View.GONE, shown(plain, R.id.mark));
        assertEquals("时长卡", text(plain, R.id.tv_time));
        TextView old = plain.findViewById(R.id.tv_old_price);
        // originalPrice 20 shows as ￥20 and is struck through by a paint flag.
        assertEquals("￥20", old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(Color.parseColor("#22905D"), ((TextView) plain.findViewById(R.id.tv_price)).getCurrentTextColor());
        assertTrue(isRes(plain.findViewById(R.id.lla).getBackground(), R.drawable.cordview_card));
        // The plain card's tap target is ll_card, and the bean itself is reported.
        plain.findViewById(R.id.ll_card).performClick();
        assertSame(goods.get(2), taps.get(0));
    }

    @Test
    public void signInPicksLayoutByViewWidthAndDayByPosition() {
        // This adapter takes no context; its listener receives the tapped position.
        SignInAdapter adapter = new SignInAdapter(taps::add);
        // viewWidth 1 and 2 select a narrow and a wide row layout; only the wide one carries
        // tv_rmark.
        adapter.setData(beans(GetSginInInfoBean.SignInCycleListDTO.class, "[{viewWidth:1,oneSignPrize:10,signIn:true},"
                + "{viewWidth:1,oneSignPrize:20},{viewWidth:2,oneSignPrize:60,remark:'大礼'}]"));
        RecyclerView rv = show(a, adapter, new GridLayoutManager(a, 4));
        // The day label comes from the position: row 0 shows 第一天 and row 2 第三天.
        assertEquals("第一天", text(row(rv, 0), R.id.tv_day));
        // oneSignPrize 10 becomes +10分钟.
        assertEquals("+10分钟", text(row(rv, 0), R.id.tv_duration));
        // The narrow layout has no tv_rmark view at all, so findViewById returns null.
        assertNull(row(rv, 0).findViewById(R.id.tv_rmark));
        assertEquals("第三天", text(row(rv, 2), R.id.tv_day));
        assertEquals("大礼", text(row(rv, 2), R.id.tv_rmark));
        // signIn true picks the in background; the second bean lacks it and gets the not
        // background.
        assertTrue(isRes(row(rv, 0).getBackground(), R.drawable.icon_sgin_in_bg));
        assertTrue(isRes(row(rv, 1).getBackground(), R.drawable.icon_sgin_not_bg));
        row(rv, 1).performClick();
        assertEquals(1, taps.get(0));
    }

    @Test
    public void topupRowsUseStatusAndPayTypeTables() {
        // Status -1, 0 and 1 and payType 1 and 2 each hit a named label; payType 0 shows as 无,
        // with a space after the colon.
        List<OrderListBean.ListDTO> orders = beans(OrderListBean.ListDTO.class, "[{orderId:'o1',status:-1,payType:1},"
                + "{orderId:'o2',status:0,payType:2},{orderId:'o3',status:1,payType:0}]");
        TopupListAdapter adapter = new TopupListAdapter(a);
        adapter.getMessageDetails(taps::add);
        adapter.setData(orders);
        RecyclerView rv = show(a, adapter, null);
        assertEquals("订单ID:o1", text(row(rv, 0), R.id.tv_order_num));
        assertEquals("已取消", text(row(rv, 0), R.id.tv_order_status));
        assertEquals("支付方式:支付宝", text(row(rv, 0), R.id.tv_order_type));
        assertEquals("等待付款", text(row(rv, 1), R.id.tv_order_status));
        assertEquals("支付方式:微信", text(row(rv, 1), R.id.tv_order_type));
        assertEquals("已完成", text(row(rv, 2), R.id.tv_order_status));
        assertEquals("支付方式: 无", text(row(rv, 2), R.id.tv_order_type));
        // payType 1 also sets the zfb icon.
        assertTrue(isRes(((ImageView) row(rv, 0).findViewById(R.id.iv_order_type)).getDrawable(), R.mipmap.zfb));
        assertTrue(isRes(((ImageView) row(rv, 2).findViewById(R.id.iv_order_type)).getDrawable(), R.mipmap.wxzf));
        row(rv, 1).findViewById(R.id.ll_order_list).performClick();
        // The tap on ll_order_list reports the same bean instance.
        assertSame(orders.get(1), taps.get(0));
    }
}
