/*
 * Shows a list of OrderBean records in a RecyclerView, one order_item row per record. The adapter
 * keeps its own list: setData replaces the whole list and redraws every row, while addAll appends
 * records and tells the view about the new rows only. onBindViewHolder fills eight TextViews per
 * row. Where a field is null it shows fixed placeholder text instead, and it turns the numeric
 * status into a label.
 */
package com.brivofen.kuka.function.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHodel> {

    private final Context mContext;
    /**
     * Copies of the caller's elements live here; setData and addAll copy them in, so later changes
     * to the caller's list do not show up.
     */
    private final List<OrderBean> dataList = new ArrayList<>();

    public OrderAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored and the current rows stay on screen; any other list, even an empty
     * one, replaces everything.
     */
    public void setData(List<OrderBean> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * With 5 rows shown and 3 added, oldSize is 5 and rows 5 to 7 are reported as inserted.
     * ArrayList.addAll returns false for an empty list, so nothing is reported in that case.
     */
    public void addAll(List<OrderBean> dataList) {
        int oldSize = this.dataList.size();
        if (this.dataList.addAll(dataList)) {
            notifyItemRangeInserted(oldSize, dataList.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, int position) {
        // Concatenating with "" makes a null product name or order type show as the text "null"
        // rather than a placeholder.
        holder.name.setText(dataList.get(position).getProductName() + "");
        if (dataList.get(position).getSpecs() != null) {
            holder.guige.setText(dataList.get(position).getSpecs() + "");
        } else {
            holder.guige.setText("未知规格");
        }
        if (dataList.get(position).getOrderAmount() != null) {
            holder.orCoin.setText(dataList.get(position).getOrderAmount() + "");
        } else {
            holder.orCoin.setText("未知金额");
        }
        if (dataList.get(position).getPayAmount() != null) {
            holder.payCoin.setText(dataList.get(position).getPayAmount() + "");
        } else {
            holder.payCoin.setText("未知金额");
        }
        holder.orType.setText(dataList.get(position).getOrderType() + "");
        // Only the statuses -1, 0 and 1 get their own label; every other value falls through to
        // the fixed unknown-status text.
        if (dataList.get(position).getStatus() == -1) {
            holder.orState.setText("已取消");
        } else if (dataList.get(position).getStatus() == 0) {
            holder.orState.setText("等待付款");
        } else if (dataList.get(position).getStatus() == 1) {
            holder.orState.setText("已完成");
        } else {
            holder.orState.setText("未知状态");
        }
        if (dataList.get(position).getPayTime() != null) {
            holder.payTime.setText(dataList.get(position).getPayTime());
        } else {
            holder.payTime.setText("未知时间");
        }
        if (dataList.get(position).getEndTime() != null) {
            holder.endTime.setText(dataList.get(position).getEndTime());
        } else {
            holder.endTime.setText("未知时间");
        }

    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        /**
         * Each holder looks up its eight views once when it is created, so binding only sets their
         * text.
         */
        private final TextView name, guige, orCoin, payCoin, orType, orState, payTime, endTime;
        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.or_name);
            guige = itemView.findViewById(R.id.or_guige);
            orCoin = itemView.findViewById(R.id.or_coin);
            payCoin = itemView.findViewById(R.id.or_pay_coin);
            orType = itemView.findViewById(R.id.or_type);
            orState = itemView.findViewById(R.id.or_state);
            payTime = itemView.findViewById(R.id.or_time);
            endTime = itemView.findViewById(R.id.end_time);
        }
    }

}
