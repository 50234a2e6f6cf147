/*
 * RecyclerView adapter showing UserInfoBean entries as device cards, each with a product name, a
 * spec line, an action label and a type icon. setData replaces the list the adapter owns, and
 * onBindViewHolder fills each card from the bean at its position. Tapping the card body passes
 * that bean to the listener set through setOnItemOclickListeren, which reuses DeviceListAdapter's
 * listener interface.
 */
package com.brivofen.kuka.function.setting.adapter;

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
import com.brivofen.kuka.data.bean.UserInfoBean;
import com.brivofen.kuka.function.maintable.adapter.DeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceInforListdapter extends RecyclerView.Adapter<DeviceInforListdapter.MyViewHodel> {


    private final Context mContext;
    private final List<UserInfoBean> dataList = new ArrayList<>();

    /**
     * Optional; when unset, taps are only recorded for click tracking.
     */
    private DeviceListAdapter.OnItemOclickListeren mOnItemOclickListeren;

    public DeviceInforListdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is ignored and the current cards stay; any other list, even an empty one,
     * replaces them and redraws all rows.
     */
    public void setData(List<UserInfoBean> dataLisrt) {
        if (dataLisrt != null) {
            dataList.clear();
            dataList.addAll(dataLisrt);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_info, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        // Concatenating with an empty string turns a null product name into the text "null"
        // instead of passing null to setText.
        holder.mTypeName.setText("" + dataList.get(position).getProductName());

        // With no CPU value the combo name is shown. Otherwise CPU, memory and disk are joined
        // with unit labels and two spaces, so 4, 8G and 64G read "4CPU  8G内存  64G硬盘  " with a
        // trailing gap.
        if (dataList.get(position).getCpu() == null) {
            holder.mDetails.setText(dataList.get(position).getComboName());
        } else {
            holder.mDetails.setText(dataList.get(position).getCpu() + "CPU" + "  " + dataList.get(position).getMemory() + "内存" + "  " + dataList.get(position).getHardPan() + "硬盘" + "  ");

        }

        // Purchased entries show a power-on label and all others a buy label.
        if (dataList.get(position).isPurchase()) {
            holder.mIsOpen.setText("开机");
        } else {
            holder.mIsOpen.setText("购买");
        }

        // Types 1 to 4 each pick an icon. Any other type sets none, so the image view keeps what
        // it already held, which for a recycled holder is the previous row's icon.
        if (dataList.get(position).getType() == 1) {
            holder.mIcon.setImageResource(R.mipmap.yun_two);
        } else if (dataList.get(position).getType() == 2) {
            holder.mIcon.setImageResource(R.mipmap.yun_four);
        } else if (dataList.get(position).getType() == 3) {
            holder.mIcon.setImageResource(R.mipmap.xuxi_icon);
        } else if (dataList.get(position).getType() == 4) {
            holder.mIcon.setImageResource(R.mipmap.yun_three);
        }

        // A new listener is attached on every bind. It captures the bound position and reads the
        // bean from the list when the tap happens.
        holder.mDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mOnItemOclickListeren != null) {
                    mOnItemOclickListeren.itemOclick(dataList.get(position));
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView mTypeName;
        private final ImageView mIcon;
        private final TextView mDetails;
        private final TextView mIsOpen;
        private final LinearLayout mDevice;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            mTypeName = itemView.findViewById(R.id.item_device_name);
            mIsOpen = itemView.findViewById(R.id.item_device_open);
            mIcon = itemView.findViewById(R.id.item_device_mobile);
            mDevice = itemView.findViewById(R.id.item_device);
            mDetails = itemView.findViewById(R.id.item_device_details);
        }
    }

    public void setOnItemOclickListeren(DeviceListAdapter.OnItemOclickListeren oclickListeren) {
        this.mOnItemOclickListeren = oclickListeren;
    }
}
