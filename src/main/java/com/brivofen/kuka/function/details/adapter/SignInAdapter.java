/*
 * Shows a sign-in cycle as a row of day cells with two layouts, chosen per item by its
 * getViewWidth value: 1 inflates item_sign_type1 and 2 inflates item_sign_type2, which also shows
 * a remark. Each cell gets a day label from its position through weekConfig, a "+N分钟" prize text
 * and a background that depends on the signed-in flag. A tap on any cell passes its position to
 * the listener given to the constructor.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.GetSginInInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole by setData; the items' view width values also serve as view types.
     */
    private final List<GetSginInInfoBean.SignInCycleListDTO> dataList = new ArrayList<>();
    private SetItemClickListeren mSetItemClickListeren;

    public SignInAdapter(SetItemClickListeren mSetItemClickListeren) {
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    public void setData(List<GetSginInInfoBean.SignInCycleListDTO> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context, since this adapter keeps no Context of its
        // own.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // viewType is the value getItemViewType returned, so an item whose width is neither 1 nor
        // 2 makes this throw IllegalArgumentException when its view is created.
        switch (viewType) {
            case 1:
                View view1 = inflater.inflate(R.layout.item_sign_type1, parent, false);
                return new Type1ViewHolder(view1);

            case 2:
                View view2 = inflater.inflate(R.layout.item_sign_type2, parent, false);
                return new Type2ViewHolder(view2);

            default:
                throw new IllegalArgumentException("Invalid view type");
        }

    }

    /**
     * RecyclerView reuses a holder only for items of the same view type, so a width-1 item always
     * binds to a Type1ViewHolder and a width-2 item to a Type2ViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // 获取当前项目的视图宽度类型并返回
        return dataList.get(position).getViewWidth();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GetSginInInfoBean.SignInCycleListDTO data = dataList.get(position);
        // Chooses the bind code by the holder's class, which follows from the view type chosen in
        // onCreateViewHolder.
        if (holder instanceof Type1ViewHolder) {
            Type1ViewHolder mholder = (Type1ViewHolder) holder;
            mholder.tv_day.setText(weekConfig(position));
            // With a prize of 10 the text reads "+10分钟".
            mholder.tv_duration.setText("+" + data.getOneSignPrize() + "分钟");
            if (data.getSignIn()) {
                mholder.ll_item_bg.setBackgroundResource(R.drawable.icon_sgin_in_bg);
            } else {
                mholder.ll_item_bg.setBackgroundResource(R.drawable.icon_sgin_not_bg);
            }
        } else if (holder instanceof Type2ViewHolder) {
            Type2ViewHolder mholder2 = (Type2ViewHolder) holder;
            mholder2.tv_day.setText(weekConfig(position));
            mholder2.tv_duration.setText("+" + data.getOneSignPrize() + "分钟");
            // A null or empty remark becomes "", which also clears remark text left in a recycled
            // holder.
            mholder2.tv_rmark.setText(TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark());
            if (data.getSignIn()) {
                mholder2.ll_item_bg.setBackgroundResource(R.drawable.icon_sgin_in_bg);
            } else {
                mholder2.ll_item_bg.setBackgroundResource(R.drawable.icon_sgin_not_bg);
            }
        }

        // Set on the whole item view for both holder types; the listener keeps the position from
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(position);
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
     * Holder for view type 1: day label, prize and a LinearLayout background.
     */
    private static class Type1ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_day, tv_duration;
        private final LinearLayout ll_item_bg;

        public Type1ViewHolder(@NonNull View view1) {
            super(view1);
            tv_day = view1.findViewById(R.id.tv_day);
            tv_duration = view1.findViewById(R.id.tv_duration);
            ll_item_bg = view1.findViewById(R.id.ll_item_bg);
        }

    }

    /**
     * Holder for view type 2: the same views plus a remark, with the background held by a
     * ConstraintLayout under the same id, ll_item_bg.
     */
    private static class Type2ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_day, tv_duration, tv_rmark;
        private final ConstraintLayout ll_item_bg;

        public Type2ViewHolder(@NonNull View view2) {
            super(view2);
            tv_day = view2.findViewById(R.id.tv_day);
            tv_duration = view2.findViewById(R.id.tv_duration);
            ll_item_bg = view2.findViewById(R.id.ll_item_bg);
            tv_rmark = view2.findViewById(R.id.tv_rmark);
        }
    }

    /**
     * Maps positions 0 to 6 to seven fixed labels, for example 2 gives "第三天"; any other index,
     * including 7 and above, gives "".
     */
    @SuppressLint("SetTextI18n")
    private String weekConfig(int index) {
        switch (index) {
            case 0:
                return "第一天";
            case 1:
                return "第二天";
            case 2:
                return "第三天";
            case 3:
                return "第四天";
            case 4:
                return "第五天";
            case 5:
                return "第六天";
            case 6:
                return "第七天";
            default:
                return "";
        }
    }

    /**
     * Callback for a tap on a sign-in cell, given its adapter position.
     */
    public interface SetItemClickListeren {
        void itemOnClick(int position);
    }

}
