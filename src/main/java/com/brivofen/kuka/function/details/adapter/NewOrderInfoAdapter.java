/*
 * Shows a list of GoodsPageBean plans as cards in a RecyclerView, each with a period label, total
 * and daily hours, a price tag, a price and a selected or unselected background. setData copies a
 * new list in and redraws every row. Each bind puts a click listener on the selection area that
 * hands the position, the adapter's own backing list and the tapped item to the registered
 * callback. The callback gets the same list the rows are drawn from, so select flags it changes on
 * those items show up the next time rows are bound.
 */
package com.brivofen.kuka.function.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hina.analytics.autotrack.annotation.AutoTrackAnnotationInstrumented;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.GoodsPageBean;

import java.util.ArrayList;
import java.util.List;

public class NewOrderInfoAdapter extends RecyclerView.Adapter<NewOrderInfoAdapter.MyViewHodel> {
    /**
     * Owned by the adapter: setData copies the elements in rather than keeping the caller's list,
     * and this is the list passed to the click callback.
     */
    private final List<GoodsPageBean> dataList = new ArrayList<>();
    private final Context mContext;
    /**
     * Stays null until setOnItemOclickListeren is called; while null, taps still reach the
     * tracking call but no callback runs.
     */
    private OnItemOclickListeren mOnItemOclickListeren;

    public NewOrderInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list is ignored and the old rows stay; an empty list clears them;
     * notifyDataSetChanged makes every visible row bind again.
     */
    public void setData(List<GoodsPageBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the view the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_newcardlist_layout, parent, false);
        return new MyViewHodel(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHodel hodel, int position) {
        // Maps the buy period to a card label, for example "季度" becomes "季卡"; any other value
        // leaves the label as the layout or the holder's previous item set it.
        if (dataList.get(position).getBuy().equals("月")) {
            hodel.buyTimeType.setText("月卡");
        } else if (dataList.get(position).getBuy().equals("季度")) {
            hodel.buyTimeType.setText("季卡");
        } else if (dataList.get(position).getBuy().equals("年")) {
            hodel.buyTimeType.setText("年卡");
        }
        // With totalTime 30 and dailyTime 4 the two views read "总时长30小时/" and "每日最多可用4小时", meant
        // to be read side by side.
        hodel.totaTime.setText("总时长" + dataList.get(position).getTotalTime() + "小时/");
        hodel.dayTime.setText("每日最多可用" + dataList.get(position).getDailyTime() + "小时");
        // Appending "" makes the value a String, so the CharSequence overload of setText is used
        // whatever type the getter returns.
        hodel.priceTag.setText(dataList.get(position).getPriceTag() + "");
        hodel.everdayPrice.setText(dataList.get(position).getPrice() + "");
        // Both branches set a background so a recycled holder does not keep the previous item's
        // selection look.
        if (dataList.get(position).isSelect()) {
            hodel.isSelcet.setBackgroundResource(R.drawable.selcet_bg_button);
        } else {
            hodel.isSelcet.setBackgroundResource(R.drawable.select_bg_shape);
        }
        // A new listener replaces the old one on each bind, and it keeps the position passed to
        // this bind.
        hodel.isSelcet.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                if (mOnItemOclickListeren != null) {
                    mOnItemOclickListeren.itemOclick(position, dataList, dataList.get(position));
                }
                // Reports the click to the analytics auto-track hook after the callback has run.
                ViewClickHookAop.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the child views by id once when the holder is created, so binding only sets their
     * contents.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView buyTimeType;
        private final TextView totaTime;
        private final TextView dayTime;
        private final TextView device;
        private final TextView priceTag;
        private final TextView everdayPrice;
        private final RelativeLayout isSelcet;

        public MyViewHodel(@NonNull View view) {
            super(view);
            buyTimeType = view.findViewById(R.id.tv_buyTimeType);
            totaTime = view.findViewById(R.id.tv_totaTime);
            dayTime = view.findViewById(R.id.tv_dayTime);
            priceTag = view.findViewById(R.id.priceTag);
            everdayPrice = view.findViewById(R.id.tv_everdayPrice);
            device = view.findViewById(R.id.tv_device);
            isSelcet = view.findViewById(R.id.ll_isSelcet);
        }

    }

    public void setOnItemOclickListeren(OnItemOclickListeren mOnItemOclickListeren) {
        this.mOnItemOclickListeren = mOnItemOclickListeren;
    }

    /**
     * Callback for a tap on a card's selection area, given the position, the full backing list and
     * that item.
     */
    public interface OnItemOclickListeren {
        void itemOclick(int position, List<GoodsPageBean> dataList, GoodsPageBean item);
    }
}
