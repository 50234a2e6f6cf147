/*
 * Lists top-up orders (OrderListBean.ListDTO) in a RecyclerView. Rows come from setData, which
 * replaces them, or addAll, which appends a range. Each row shows the order id, a status label
 * taken from a lookup array, payment method text and icon, pay time and amount. A tap passes the
 * bound order to the listener set through getMessageDetails.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;

public class TopupListAdapter extends RecyclerView.Adapter<TopupListAdapter.MyViewHodel> {
    private final List<OrderListBean.ListDTO> dataList = new ArrayList<>();
    /**
     * Read at index getStatus() + 1: -1 gives "已取消", 0 gives "等待付款" and 1 gives "已完成".
     */
    private String[] status = {"已取消", "等待付款", "已完成"};
    /**
     * Read at index getPayType() - 1: 1 gives "支付宝" and 2 gives "微信".
     */
    private String[] payType = {"支付宝", "微信"};
    private final Context mContext;
    /**
     * Set by getMessageDetails and read when a row is tapped, so it can be set after rows are
     * already bound.
     */
    private SetItemClickListeren mSetItemClickListeren;

    public TopupListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<OrderListBean.ListDTO> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends and notifies only the new range, leaving existing rows unbound; with 20 rows and 10
     * new ones, 10 rows are inserted starting at index 20. ArrayList.addAll returns false for an
     * empty list, so nothing is notified then.
     */
    public void addAll(List<OrderListBean.ListDTO> list) {
        final int oldLength = dataList.size();
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(oldLength, list.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_topuplist_layout, parent, false);
        return new MyViewHodel(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHodel hodel, @SuppressLint("RecyclerView") final int position) {
        OrderListBean.ListDTO order = dataList.get(position);
        hodel.tv_order_num.setText("订单ID:" + order.getOrderId());
        // A status below -1 shows empty text instead of reading the array.
        hodel.tv_order_status.setText(order.getStatus() >= -1 ? status[order.getStatus() + 1] : "");
        // Only pay types 1 and 2 index the array, which keeps the index at 0 or 1; every other
        // value shows "支付方式: 无".
        if (order.getPayType() >= 1 && order.getPayType() <= 2) {
            hodel.tv_order_type.setText("支付方式:" + payType[order.getPayType() - 1]);
        } else {
            hodel.tv_order_type.setText("支付方式: 无");
        }
        hodel.tv_order_time.setText(order.getPayTime() + "");
        hodel.tv_order_price.setText(order.getPayAmount() + "");
        // The icon uses a different test from the text: type 1 gets zfb and every other value, 0
        // included, gets wxzf.
        if (order.getPayType() == 1) {
            hodel.iv_order_type.setImageResource(R.mipmap.zfb);
        } else {
            hodel.iv_order_type.setImageResource(R.mipmap.wxzf);
        }
        // The listener keeps the order object read at the top of this bind.
        hodel.ll_order_list.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(order);
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both arms give dataList.size().
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Caches the row's child views by id when the holder is created.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_order_num, tv_order_status, tv_order_type, tv_order_time, tv_order_price;
        private final ImageView iv_order_type;
        private final LinearLayout ll_order_list;

        public MyViewHodel(@NonNull View view) {
            super(view);
            tv_order_num = view.findViewById(R.id.tv_order_num);
            tv_order_status = view.findViewById(R.id.tv_order_status);
            tv_order_type = view.findViewById(R.id.tv_order_type);
            tv_order_time = view.findViewById(R.id.tv_order_time);
            tv_order_price = view.findViewById(R.id.tv_order_price);
            iv_order_type = view.findViewById(R.id.iv_order_type);
            ll_order_list = view.findViewById(R.id.ll_order_list);

        }
    }
    /**
     * Callback for a tap on an order row, given that row's order object.
     */
    public interface SetItemClickListeren {
        void itemOnClick(OrderListBean.ListDTO detailsBeanList);
    }

    /**
     * Registers the row click callback; the new value is used for taps made after this call.
     */
    public void getMessageDetails(SetItemClickListeren itemClick) {
        mSetItemClickListeren = itemClick;
    }
}
