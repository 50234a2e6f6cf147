/*
 * Lists messages in a RecyclerView, each row showing a type label, send time, title, a category
 * background and an unread dot. setData replaces the rows and also records which category index
 * the list shows, and that index picks the background image for every row; addAll appends with a
 * range insert. Taps go to a listener set through getMessageDetails. When an unread message is
 * tapped, it is flagged as read in place and its row is redrawn so the dot disappears.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AnnouncementSendModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class MsgCenterAdapter extends RecyclerView.Adapter<MsgCenterAdapter.MyViewHodel> {
    private final List<AnnouncementSendModel> dataList = new ArrayList<>();
    private final Context mContext;
    private SetItemClickListeren mSetItemClickListeren;
    /**
     * Category chosen by the caller in setData; it stays 0 until then and addAll leaves it
     * unchanged.
     */
    private int index = 0;

    public MsgCenterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Null data is ignored, leaving both the rows and the stored index as they were.
     */
    public void setData(List<AnnouncementSendModel> data, int index) {
        if (data == null) {
            return;
        }
        this.index = index;
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(List<AnnouncementSendModel> data) {
        if (data == null) {
            return;
        }
        int dataSize = dataList.size();
        if (dataList.addAll(data)) {
            notifyItemRangeInserted(dataSize, data.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_msg_center, parent, false);
        return new MyViewHodel(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        AnnouncementSendModel bean = dataList.get(position);
        holder.tvTitle.setText(getTypeStr(bean.getType()));
        holder.creatTime.setText(bean.getSendTime());
        holder.tipText.setText(bean.getTitle());
        // Index 0 and index 3 each have their own background; every other index uses the notice
        // background.
        if (index == 0) {
            holder.ivLingdang.setBackgroundResource(R.mipmap.msg_lingdang_bg);
        } else if (index == 3) {
            holder.ivLingdang.setBackgroundResource(R.mipmap.msg_trading_bg);
        } else {
            holder.ivLingdang.setBackgroundResource(R.mipmap.msg_notice_bg);
        }
        //1:已阅读 0：未阅读
        if (bean.getReadFlag() == 1) {
            holder.ivPoint.setVisibility(View.GONE);
        } else {
            holder.ivPoint.setVisibility(View.VISIBLE);
        }
        // The listener receives the item first, and read-marking happens only when a listener is
        // set.
        holder.item.setOnClickListener(view -> {
            if (mSetItemClickListeren != null) {
                mSetItemClickListeren.itemOnClick(dataList.get(position));
                // Updates the bean inside the list and rebinds just this row, which then takes the
                // read branch and hides the dot.
                if (bean.getReadFlag() == 0) {
                    bean.setReadFlag(1);
                    notifyItemChanged(position);
                }
            }
            ViewClickHookAop.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Registers the click listener; without it, taps neither reach a listener nor mark messages as
     * read.
     */
    public void getMessageDetails(SetItemClickListeren setItemClickListeren) {
        this.mSetItemClickListeren = setItemClickListeren;
    }


    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final ImageView ivLingdang;
        private final ImageView ivPoint;
        private final TextView tvTitle;
        private final TextView creatTime;
        private final TextView tipText;
        private final View line;
        private final ConstraintLayout item;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            ivLingdang = itemView.findViewById(R.id.iv_lingdang);
            ivPoint = itemView.findViewById(R.id.iv_point);
            tvTitle = itemView.findViewById(R.id.tv_title);
            creatTime = itemView.findViewById(R.id.creat_time);
            tipText = itemView.findViewById(R.id.tip_text);
            line = itemView.findViewById(R.id.line);
            item = itemView.findViewById(R.id.item);
        }
    }

    public interface SetItemClickListeren {
        void itemOnClick(AnnouncementSendModel read_flag);
    }

    /**
     * Maps type codes 0 to 3 to their labels; any other code returns an empty string, which leaves
     * the title blank.
     */
    private String getTypeStr(int type) {
        String msg = "";
        switch (type) {
            case 0:
                msg = "公告";
                break;
            case 1:
                msg = "活动";
                break;
            case 2:
                msg = "动态";
                break;
            case 3:
                msg = "交易";
                break;
        }
        return msg;
    }


}
