/*
 * BaseQuickAdapter that lists usage sessions from UsageBean items, showing login time, logout time
 * and duration in item_usage rows. createBaseViewHolder makes the library build MyViewHodel, so
 * convert can write straight to its cached text views.
 */
package com.brivofen.kuka.function.setting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.UsageBean;

public class UsageRecordAdapter extends BaseQuickAdapter<UsageBean, UsageRecordAdapter.MyViewHodel> {


    public UsageRecordAdapter(Context context) {
        super(R.layout.item_usage);
    }


    @Override
    protected void convert(@NonNull MyViewHodel baseViewHolder, UsageBean item) {
        // Prefixing an empty string converts each value to text whatever its type, so a null
        // becomes "null".
        baseViewHolder.mLoginTime.setText("" + item.getLoginTime());
        baseViewHolder.mOutTime.setText("" + item.getLogoutTime());
        baseViewHolder.mAllTime.setText("" + item.getDuration());
    }

    public class MyViewHodel extends BaseViewHolder {
        private final TextView mLoginTime;
        private final TextView mOutTime;
        private final TextView mAllTime;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            mLoginTime = itemView.findViewById(R.id.item_login_time);
            mOutTime = itemView.findViewById(R.id.item_out_time);
            mAllTime = itemView.findViewById(R.id.item_use_time);

        }
    }

    @NonNull
    @Override
    protected MyViewHodel createBaseViewHolder(@NonNull View view) {
        // Builds the row holder directly from the inflated item view, so every row gets the typed
        // fields that convert reads.
        return new MyViewHodel(view);
    }
}
