/*
 * Lists submitted feedback in a RecyclerView, showing each entry's problem type, content, time and
 * an optional screenshot. The numeric type is mapped to a label through the title array. A tapped
 * screenshot opens in an XPopup image viewer that loads with Glide. setData replaces and addAll
 * appends to dataList, each with the matching notify call.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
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
import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.FeedbackListBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.MyViewHodel> {
    private final List<FeedbackListBean.ListDTO> dataList = new ArrayList<>();
    private final Context mContext;
    private SetItemClickListeren mSetItemClickListeren;
    //0 服务分类不合理 1 体验问题 2 功能异常 3 新功能建议 4 搜索服务建议 5 其它
    private String[] title = {"服务分类不合理", "体验问题", "功能异常", "新功能建议", "搜索服务建议", "其它"};

    /**
     * The listener passed here is only checked for null: a non-null value enables the screenshot
     * viewer on tap.
     */
    public FeedbackListAdapter(Context mContext, SetItemClickListeren setItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = setItemClickListeren;
    }

    public void setData(List<FeedbackListBean.ListDTO> data) {
        if (data == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAll(List<FeedbackListBean.ListDTO> data) {
        int dataSize = dataList.size();
        if (dataList.addAll(data)) {
            notifyItemRangeInserted(dataSize, data.size());
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback, parent, false);
        return new MyViewHodel(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHodel holder, @SuppressLint("RecyclerView") int position) {
        FeedbackListBean.ListDTO listDTO = dataList.get(position);
        // The range check keeps the array index in bounds; for example, type 2 shows "功能异常", while
        // type 7 or -1 shows "--".
        if (listDTO.getType() >= 0 && listDTO.getType() <= 5) {
            holder.tv_feedback_title.setText("问题类型:" + title[listDTO.getType()]);
        } else {
            holder.tv_feedback_title.setText("问题类型:--");
        }
        // Appending an empty string turns the content and the time into text.
        holder.tv_feedback_text.setText(listDTO.getContent() + "");
        holder.tv_feedback_time.setText(listDTO.getCreateTime() + "");
        // A null or empty screenshot URL hides the image; otherwise the image is shown and Glide
        // loads the URL into it.
        if (TextUtils.isEmpty(listDTO.getErrorUrl())) {
            holder.tv_feedback_detail.setVisibility(View.GONE);
        } else {
            holder.tv_feedback_detail.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(listDTO.getErrorUrl()).into(holder.tv_feedback_detail);
        }
        // Set on every bind, even when the image is hidden, so a reused holder always acts on its
        // current entry.
        holder.tv_feedback_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoTrackAnnotationInstrumented
            public void onClick(View v) {
                if (mSetItemClickListeren != null) {
                    // Opens the viewer from the tapped image view with this entry's screenshot
                    // URL.
                    showPop(holder.tv_feedback_detail, listDTO.getErrorUrl());
                }
                ViewClickHookAop.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() == 0 ? 0 : dataList.size();
    }


    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_feedback_title;
        private final TextView tv_feedback_text;
        private final TextView tv_feedback_time;
        private final ImageView tv_feedback_detail;

        public MyViewHodel(@NonNull View itemView) {
            super(itemView);
            tv_feedback_title = itemView.findViewById(R.id.tv_feedback_title);
            tv_feedback_text = itemView.findViewById(R.id.tv_feedback_text);
            tv_feedback_time = itemView.findViewById(R.id.tv_feedback_time);
            tv_feedback_detail = itemView.findViewById(R.id.tv_feedback_detail);
        }
    }

    public interface SetItemClickListeren {
    }

    /**
     * Builds an XPopup image viewer anchored on the given view, using SmartGlideImageLoader to
     * fetch the URL.
     */
    private void showPop(ImageView tv_feedback_detail, String url) {
        new XPopup.Builder(mContext).asImageViewer(tv_feedback_detail, url, new SmartGlideImageLoader()).show();
    }

}
