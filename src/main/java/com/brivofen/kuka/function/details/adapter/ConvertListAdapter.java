/*
 * Lists redemption-code records in a RecyclerView, showing each record's code, status, type,
 * generated plan, redemption time and expiry as labelled text. setData replaces and addAll appends
 * to dataList, each with the matching notify call. The row click listener is attached later
 * through getMessageDetails and receives the tapped record's id. Numeric status and use-unit
 * fields are turned into text through the two lookup arrays.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.ConvertListBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class ConvertListAdapter extends RecyclerView.Adapter<ConvertListAdapter.MyViewHodel> {
    private final List<ConvertListBean.ListDTO> dataList = new ArrayList<>();
    private final Context mContext;
    private SetItemClickListeren mSetItemClickListeren;
    //未使用、已使用、已过期
    private String[] status = {"未使用","已使用","已过期"};
    //1 小时卡，2 周期卡
    private String[] card_type = {"小时卡","周期卡"};

    public ConvertListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<ConvertListBean.ListDTO> data) {
        if (data == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and reports just the new range; for example, 10 existing rows plus 4 new ones
     * notifies positions 10 to 13.
     */
    public void addAll(List<ConvertListBean.ListDTO> data) {
        int dataSize = dataList.size();
        if (dataList.addAll(data)) {
            notifyItemRangeInserted(dataSize, data.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_convert, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        ConvertListBean.ListDTO listDTO = dataList.get(position);
        holder.tv_convert_id.setText("兑换码:" + listDTO.getGoodsId());
        //未使用、已使用、已过期
        holder.tv_convert_status.setText(listDTO.getStatus()>=0?status[listDTO.getStatus()]:"--");
        holder.tv_convert_text.setText("兑换类型:" + listDTO.getGoodsName());
        holder.tv_convert_time.setText("兑换时间:" + listDTO.getCreateTime());
        //1 小时卡，2 周期卡
        if (listDTO.getUseUnit()<3&&listDTO.getUseUnit()>0) {
            holder.tv_convert_type.setText("生成套餐:" + card_type[listDTO.getUseUnit()-1]);
        }else {
            holder.tv_convert_type.setText("生成套餐:--");
        }
        holder.tv_convert_overTime.setText("到期时间:" + listDTO.getCodeEndTime());
        // Clicks on the row layout reach a listener only after one has been set through
        // getMessageDetails.
        holder.ll_convert_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mSetItemClickListeren != null) {
                    // Looks up the record at the position captured at bind time and passes its id.
                    mSetItemClickListeren.itemOnClick(dataList.get(position).getId());
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Stores the click listener; until this is called, row taps only reach the analytics hook.
     */
    public void getMessageDetails(SetItemClickListeren mSetItemClickListeren) {
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    public interface SetItemClickListeren {
        void itemOnClick(String id);
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_convert_id;
        private final TextView tv_convert_status;
        private final TextView tv_convert_type;
        private final TextView tv_convert_time;
        private final TextView tv_convert_text;
        private final TextView tv_convert_overTime;
        private final LinearLayout ll_convert_item;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_convert_id = itemView.findViewById(R.id.tv_convert_id);
            tv_convert_status = itemView.findViewById(R.id.tv_convert_status);
            tv_convert_type = itemView.findViewById(R.id.tv_convert_type);
            tv_convert_time = itemView.findViewById(R.id.tv_convert_time);
            tv_convert_text = itemView.findViewById(R.id.tv_convert_text);
            tv_convert_overTime = itemView.findViewById(R.id.tv_convert_overTime);
            ll_convert_item = itemView.findViewById(R.id.ll_convert_item);
        }
    }
}
