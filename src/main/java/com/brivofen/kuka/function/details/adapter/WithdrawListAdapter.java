/*
 * Lists WithdrawDepositBean.ListDTO entries in the earnings history layout. Every row gets the
 * fixed title "下单奖励" and the entry's create time. One constructor flag decides whether the status
 * view is shown or removed on every row. Rows come from setData (replace) or addAll (append), and
 * rows have no click handling.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.WithdrawDepositBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListAdapter extends RecyclerView.Adapter<WithdrawListAdapter.MyViewHodel> {
    /**
     * Fixed at construction and applied the same way to every row.
     */
    private boolean needStatus;
    private final List<WithdrawDepositBean.ListDTO> dataList = new ArrayList<>();
    private final Context mContext;

    public WithdrawListAdapter(Context mContext, boolean isNeedStatus) {
        this.mContext = mContext;
        this.needStatus = isNeedStatus;
    }

    /**
     * Null input is ignored; otherwise the rows are replaced and all rebound.
     */
    public void setData(List<WithdrawDepositBean.ListDTO> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Notifies only the appended range, for example 5 rows added after 15 go in at index 15; an
     * empty list gives false from addAll and no notification.
     */
    public void addAll(List<WithdrawDepositBean.ListDTO> list) {
        final int oldLength = dataList.size();
        if (dataList.addAll(list)) {
            notifyItemRangeInserted(oldLength, list.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_earnings_history, parent, false);
        return new MyViewHodel(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHodel hodel, @SuppressLint("RecyclerView") final int i) {
        WithdrawDepositBean.ListDTO item = dataList.get(i);
        hodel.tv_earnings_title.setText("下单奖励");
        // Appending "" makes the time a String for the CharSequence overload of setText.
        hodel.tv_earnings_time.setText(item.getCreateTime() + "");

        // GONE removes the status view from the layout, so the row does not keep its space.
        if (needStatus) {
            hodel.tv_earnings_status.setVisibility(View.VISIBLE);
        } else {
            hodel.tv_earnings_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Both arms give dataList.size().
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_earnings_title, tv_earnings_time, tv_earnings_price, tv_earnings_status;

        public MyViewHodel(@NonNull View view) {
            super(view);
            tv_earnings_title = view.findViewById(R.id.tv_earnings_title);
            tv_earnings_time = view.findViewById(R.id.tv_earnings_time);
            tv_earnings_price = view.findViewById(R.id.tv_earnings_price);
            tv_earnings_status = view.findViewById(R.id.tv_earnings_status);
        }
    }
}
