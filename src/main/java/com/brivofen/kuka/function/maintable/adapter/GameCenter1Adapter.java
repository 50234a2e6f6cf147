/*
 * Shows a list of games as rows with a rounded icon, a name and an optional sales-heat tag, and
 * sends taps on the icon to a callback given at construction. setData copies a new list into the
 * adapter's own list and refreshes every row. onBindViewHolder then reads that list by position,
 * loads the icon with Glide from the stored Context, and attaches a fresh click listener on each
 * bind.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.HomeGameListBean;

import java.util.ArrayList;
import java.util.List;

public class GameCenter1Adapter extends RecyclerView.Adapter<GameCenter1Adapter.ViewHolder> {
    private Context context;
    /**
     * Owned copy of the rows. It starts empty, so getItemCount returns 0 before setData is called,
     * and it changes only through setData.
     */
    private List<HomeGameListBean.GameBaseVoListDTO> dataList = new ArrayList<>();
    /**
     * May be null, in which case a tap on the icon is only tracked and not forwarded.
     */
    private OnItemOclickListeren mOnItemOclickListeren;

    public interface OnItemOclickListeren {
        void itemOclick(HomeGameListBean.GameBaseVoListDTO home_icon_bean);
    }

    public GameCenter1Adapter(Context context, OnItemOclickListeren mOnItemOclickListeren) {
        this.mOnItemOclickListeren = mOnItemOclickListeren;
        this.context = context;
    }

    /**
     * A null argument is ignored and leaves the current rows in place, while an empty list clears
     * them. Items are copied, so later changes to the caller's list only show up after another
     * setData call.
     */
    public void setData(List<HomeGameListBean.GameBaseVoListDTO> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_center1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO = dataList.get(position);
        // Appending an empty string turns the value into text, so a null name shows as the word
        // null.
        holder.tv_name.setText(gameBaseVoListDTO.getGameName()+"");
        //圆角图片
        Glide.with(context)
                .load(gameBaseVoListDTO.getGameIcon())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_pic);
        // The tag shows only when appLibrary exists, its isShow is 0 and salesHeat is not empty;
        // with isShow 1 it is hidden. The else branch is needed because a recycled holder may
        // still show the previous row's tag.
        if(gameBaseVoListDTO.getAppLibrary()!=null&&gameBaseVoListDTO.getAppLibrary().getIsShow()==0
                && !TextUtils.isEmpty(gameBaseVoListDTO.getAppLibrary().getSalesHeat())){
            holder.tv_hot.setVisibility(View.VISIBLE);
            holder.tv_hot.setText(gameBaseVoListDTO.getAppLibrary().getSalesHeat());
        }else{
            holder.tv_hot.setVisibility(View.GONE);
        }

        // Only the icon takes taps. The listener is replaced on every bind, so it always refers to
        // the item now bound to this row.
        holder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mOnItemOclickListeren != null) {
                    mOnItemOclickListeren.itemOclick(gameBaseVoListDTO);
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_pic;
        private final TextView tv_hot;
        private final TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_hot = itemView.findViewById(R.id.tv_hot);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }


}
