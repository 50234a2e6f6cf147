/*
 * Shows a list of games in a RecyclerView, each row with the game's name and an icon loaded by
 * Glide, and hands the tapped game's bean to the listener given at construction. The caller
 * changes the rows through setData (replace), addAll (append) or clear, and each change is
 * followed by the matching RecyclerView notify call so the screen stays in step with dataList.
 * Rows are inflated with data binding, and the holder reaches its views through that binding.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AllGameListBean;
import com.brivofen.kuka.databinding.ItemAllgameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部游戏adapter
 */
@SuppressLint("NotifyDataSetChanged")
public class AllGameListAdapter extends RecyclerView.Adapter<AllGameListAdapter.MyViewHodel> {
    private final List<AllGameListBean> dataList = new ArrayList<>();
    private final Context mContext;
    private SetItemClickListeren mSetItemClickListeren;

    public AllGameListAdapter(Context mContext, SetItemClickListeren setItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = setItemClickListeren;
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it reach the screen only
     * after a notify call.
     */
    public List<AllGameListBean> getDataList() {
        return this.dataList;
    }

    /**
     * A null list is ignored and the current rows stay; any other list, even an empty one,
     * replaces the contents and redraws everything.
     */
    public void setData(List<AllGameListBean> data) {
        if (data == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and announces only the new range: with 5 rows and 3 new items, positions 5 to 7 are
     * reported as inserted. Nothing is notified when data is empty, because addAll then returns
     * false.
     */
    public void addAll(List<AllGameListBean> data) {
        int dataSize = dataList.size();
        if (dataList.addAll(data)) {
            notifyItemRangeInserted(dataSize, data.size());
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAllgameBinding itemAllgameBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_allgame, parent, false);
        return new MyViewHodel(itemAllgameBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        final AllGameListBean bean = dataList.get(position);
        holder.binding.tvName.setText(bean.getGameName());
        // Corner radius in pixels, read from the sizeNormal dimension on each bind.
        int radius = (int) mContext.getResources().getDimension(R.dimen.sizeNormal);
        // The icon is center-cropped before its corners are rounded, and it fades in once loaded.
        Glide.with(mContext)
                .load(bean.getGameIcon())
                .apply(new RequestOptions().transform(new RoundedCorners(radius)))
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.ivImage);
        // The hot label is hidden on every row.
        holder.binding.tvHot.setVisibility(View.GONE);
        // item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                // Passes the bean captured at bind time, so the tap reports the game this row was
                // bound to.
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(bean);
                }
                // Reports the click to the analytics auto-track hook after the listener has run.
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    public class MyViewHodel extends RecyclerView.ViewHolder {
        ItemAllgameBinding binding;

        public MyViewHodel(@NonNull ItemAllgameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SetItemClickListeren {
        void itemOnClick(AllGameListBean bean);
    }
}
