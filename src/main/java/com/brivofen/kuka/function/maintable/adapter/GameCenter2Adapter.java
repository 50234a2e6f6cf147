/*
 * Shows up to four games as tiles, each with a title and a rounded main image, and sends taps on a
 * whole tile to a callback given at construction. setData copies the list in and refreshes all
 * tiles. getItemCount caps the count the RecyclerView asks for, so onBindViewHolder only ever
 * reads the first four entries of the copied list.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;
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

public class GameCenter2Adapter extends RecyclerView.Adapter<GameCenter2Adapter.ViewHolder> {
    private Context context;
    /**
     * Holds every item passed to setData, including those beyond the four that are displayed.
     */
    private List<HomeGameListBean.GameBaseVoListDTO> dataList = new ArrayList<>();
    private OnItemOclickListeren mOnItemOclickListeren;

    public interface OnItemOclickListeren {
        void itemOclick(HomeGameListBean.GameBaseVoListDTO home_icon_bean);
    }

    public GameCenter2Adapter(Context context, OnItemOclickListeren mOnItemOclickListeren) {
        this.mOnItemOclickListeren = mOnItemOclickListeren;
        this.context = context;
    }

    /**
     * A null argument is ignored and keeps the current tiles, while an empty list clears them. The
     * items are copied rather than kept by reference.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_center2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO = dataList.get(position);
        holder.tv_title.setText(gameBaseVoListDTO.getGameName()+"");

        // Uses the game's main image rather than its icon, center-cropped with 5-pixel rounded
        // corners and a cross-fade.
        Glide.with(context)
                .load(gameBaseVoListDTO.getGameMainImg())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_pic);

        // The whole tile takes the tap, and the listener is set again on each bind so it refers to
        // the item at this position. The tap is tracked even when no callback is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        // Caps the tiles at four: a list of 6 shows items 0 to 3, a list of 2 shows both, and an
        // empty list shows none.
        return Math.min(dataList.size(),4);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_pic;
        private final TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }


}
