/*
 * Shows a ranked list of at most ten games, each row with an icon, title, description and rank
 * marker, and sends taps on a row to a callback given at construction. setData copies the list in
 * and refreshes all rows, and getItemCount limits them to ten. onBindViewHolder picks the rank
 * marker from the adapter position, so the rank follows list order rather than any field of the
 * item. The top three rows get a badge image and a shared background; the rest get a plain number.
 */
package com.brivofen.kuka.function.maintable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class GameCenter4Adapter extends RecyclerView.Adapter<GameCenter4Adapter.ViewHolder> {
    private Context context;
    /**
     * Keeps all items from setData, but only the first ten reach onBindViewHolder.
     */
    private List<HomeGameListBean.GameBaseVoListDTO> dataList = new ArrayList<>();
    private OnItemOclickListeren mOnItemOclickListeren;

    public interface OnItemOclickListeren {
        void itemOclick(HomeGameListBean.GameBaseVoListDTO home_icon_bean);
    }

    public GameCenter4Adapter(Context context, OnItemOclickListeren mOnItemOclickListeren) {
        this.mOnItemOclickListeren = mOnItemOclickListeren;
        this.context = context;
    }

    /**
     * A null argument is ignored and keeps the current rows, while an empty list clears them.
     * Items are copied into the adapter's own list.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_center4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeGameListBean.GameBaseVoListDTO gameBaseVoListDTO = dataList.get(position);
        holder.tv_title.setText(gameBaseVoListDTO.getGameName()+"");
        // The description gets the same text conversion as the title, so a null description shows
        // as the word null.
        holder.tv_text.setText(gameBaseVoListDTO.getGameDesc()+"");
        // Loads the icon, center-cropped with 5-pixel rounded corners and a cross-fade.
        Glide.with(context)
                .load(gameBaseVoListDTO.getGameIcon())
                .apply(new RequestOptions().transform(new RoundedCorners(5)))
                .transform(new CenterCrop(), new RoundedCorners(5))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_pic);

        // Positions 0 to 2 each get their own badge image, swap the number for the badge, and set
        // the shared item background. Every branch has to set the visibility of both iv_top3 and
        // iv_num and the background, because recycled holders keep the previous row's state.
        if(position==0){
            holder.iv_top3.setVisibility(View.VISIBLE);
            holder.iv_num.setVisibility(View.GONE);
            holder.iv_top3.setImageResource(R.mipmap.game_rank_1);
            holder.cl_item.setBackgroundResource(R.mipmap.game_rank_item_bg);
        }else
          if(position==1){
            holder.iv_top3.setVisibility(View.VISIBLE);
            holder.iv_num.setVisibility(View.GONE);
            holder.iv_top3.setImageResource(R.mipmap.game_rank_2);
            holder.cl_item.setBackgroundResource(R.mipmap.game_rank_item_bg);
        }else
        if(position==2){
            holder.iv_top3.setVisibility(View.VISIBLE);
            holder.iv_num.setVisibility(View.GONE);
            holder.iv_top3.setImageResource(R.mipmap.game_rank_3);
            holder.cl_item.setBackgroundResource(R.mipmap.game_rank_item_bg);
        }else{
            // From rank four on, a number replaces the badge: position 3 shows 4 and position 9
            // shows 10.
            holder.iv_top3.setVisibility(View.GONE);
            holder.iv_num.setVisibility(View.VISIBLE);
            holder.iv_num.setText((position+1)+"");
            // Resource id 0 removes the background, which clears the top-three background a
            // recycled holder may still carry.
            holder.cl_item.setBackgroundResource(0);
        }

        // Taps on the row container go to the callback with the item bound here and are then
        // tracked, even when there is no callback.
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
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
        // Caps the ranking at ten rows. A list of 15 shows positions 0 to 9, labelled 1 to 10, so
        // the number branch only ever shows 4 to 10.
        return Math.min(dataList.size(),10);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_pic;
        private final ImageView iv_top3;
        /**
         * A TextView that holds the rank number for rows below the top three.
         */
        private final TextView iv_num;
        private final TextView tv_text;
        private final TextView tv_title;
        private final ConstraintLayout cl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_top3 = itemView.findViewById(R.id.iv_top3);
            iv_num = itemView.findViewById(R.id.iv_num);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_title = itemView.findViewById(R.id.tv_title);
            cl_item = itemView.findViewById(R.id.cl_item);
        }
    }


}
