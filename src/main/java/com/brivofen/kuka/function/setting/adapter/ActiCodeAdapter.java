/*
 * RecyclerView adapter listing activation codes, one row per ActivationFrontBean, with its usage
 * state, time limit in days, goods name, creation time and activation start and end times. The
 * adapter owns the list. setData replaces it and redraws every row, while addAll appends and
 * announces only the new range, so earlier rows are not rebound.
 */
package com.brivofen.kuka.function.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.ActivationFrontBean;

import java.util.ArrayList;
import java.util.List;

public class ActiCodeAdapter extends RecyclerView.Adapter<ActiCodeAdapter.MyViewHodel> {


    private final Context mContext;
    private final List<ActivationFrontBean> dataList = new ArrayList<>();

    public ActiCodeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void setData(List<ActivationFrontBean> dataLisrt) {
        if (dataLisrt != null) {
            dataList.clear();
            dataList.addAll(dataLisrt);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_code_list, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        // Statuses 0 and 1 each get their own label, while 2 and every other value share the same
        // expired label.
        if (dataList.get(position).getStatus() == 0) {
            holder.mCodeState.setText("未使用");
        } else if (dataList.get(position).getStatus() == 1) {
            holder.mCodeState.setText("已使用");
        } else if (dataList.get(position).getStatus() == 2) {
            holder.mCodeState.setText("已过期");
        } else {
            holder.mCodeState.setText("已过期");
        }

        // The time limit gets a days suffix, so 30 is shown as "30天".
        holder.mIsTime.setText(dataList.get(position).getTimeLimit() + "天");
        holder.mDeviceName.setText(dataList.get(position).getGoodsName());
        holder.mCreatTime.setText(dataList.get(position).getCreateTime() + "");

        // A null activation time means the code was never activated, so a not-yet-activated label
        // replaces the start time. The end time below has no such check.
        if (dataList.get(position).getActivateTime() == null) {
            holder.mStartTime.setText("暂未激活");
        } else {
            holder.mStartTime.setText(dataList.get(position).getActivateTime() + "");
        }

        holder.mEndTime.setText(dataList.get(position).getActivateEndTime() + "");
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Holds the six text views of one item_code_list row, looked up once per holder instead of on
     * every bind.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView mCodeState;
        private final TextView mIsTime;
        private final TextView mDeviceName;
        private final TextView mCreatTime;
        private final TextView mStartTime;
        private final TextView mEndTime;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            mCodeState = itemView.findViewById(R.id.item_code_state);
            mIsTime = itemView.findViewById(R.id.item_istime);
            mDeviceName = itemView.findViewById(R.id.item_devicename);
            mCreatTime = itemView.findViewById(R.id.item_creattime);
            mStartTime = itemView.findViewById(R.id.item_starttime);
            mEndTime = itemView.findViewById(R.id.item_endtime);
        }
    }

    /**
     * Appends after the current last row: with 10 rows and 5 new items, startPos is 10 and rows 10
     * to 14 are announced as inserted. An empty input makes addAll return false, so no
     * notification is sent.
     */
    public void addAll(List<ActivationFrontBean> itemVos) {
        int startPos = dataList.size();
        if (dataList.addAll(itemVos)) {
            notifyItemRangeInserted(startPos, itemVos.size());
        }
    }
}
