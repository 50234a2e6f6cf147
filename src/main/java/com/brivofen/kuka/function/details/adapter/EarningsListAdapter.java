/*
 * Lists earnings records in a RecyclerView, each row showing a fixed reward title, the creation
 * time and the commission amount. The isAgency flag given to the constructor decides, for every
 * row, whether the status view is shown. setData, addAll and clear change dataList and send the
 * matching notify call.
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
import com.brivofen.kuka.data.bean.EarningsDetailBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class EarningsListAdapter extends RecyclerView.Adapter<EarningsListAdapter.MyViewHodel> {
    private final List<EarningsDetailBean.ListDTO> dataList = new ArrayList<>();
    private final Context mContext;
    /**
     * Fixed at construction from isAgency; true shows the status view on every row, and false
     * removes it from the layout.
     */
    private boolean needStatus;

    public EarningsListAdapter(Context mContext,boolean isAgency) {
        this.mContext = mContext;
        this.needStatus = isAgency;
    }

    public void setData(List<EarningsDetailBean.ListDTO> data) {
        if (data == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends the items and notifies only the new range, which starts at the old size.
     */
    public void addAll(List<EarningsDetailBean.ListDTO> data) {
        int dataSize = dataList.size();
        if (dataList.addAll(data)) {
            notifyItemRangeInserted(dataSize, data.size());
        }
    }

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_earnings, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        EarningsDetailBean.ListDTO listDTO = dataList.get(position);
        holder.tv_earnings_title.setText("下单奖励");
        // Concatenating with an empty string turns the time and commission values into text,
        // whatever their type.
        holder.tv_earnings_time.setText(listDTO.getCreateTime()+"");
        holder.tv_earnings_price.setText(listDTO.getCommission()+"");
        // Set on each bind because holders are reused, so a recycled row never keeps a stale
        // visibility.
        if (needStatus){
            holder.tv_earnings_status.setVisibility(View.VISIBLE);
        }else {
            holder.tv_earnings_status.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder{
        private final TextView tv_earnings_title;
        private final TextView tv_earnings_time;
        private final TextView tv_earnings_price;
        private final TextView tv_earnings_status;


        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_earnings_title = itemView.findViewById(R.id.tv_earnings_title);
            tv_earnings_time = itemView.findViewById(R.id.tv_earnings_time);
            tv_earnings_price = itemView.findViewById(R.id.tv_earnings_price);
            tv_earnings_status = itemView.findViewById(R.id.tv_earnings_status);
        }
    }
}
