/*
 * Renders ProductListBean purchase cards in two styles chosen by goods name. Names exactly equal
 * to "SVIP" or "VIP" get the membership style: remark text shown, goods name and struck-through
 * original price hidden, and text colors and card background that differ between the two. Every
 * other name gets the standard style, which shows the name and original price. After the branch,
 * price, original price and description are set for every item, and a tap on the card sends the
 * bean to the listener given to the constructor.
 */
package com.brivofen.kuka.function.details.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.brivofen.kuka.data.bean.ProductListBean;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHodel> {
    /**
     * Filled only by setData, which copies the caller's elements in.
     */
    private final List<ProductListBean> dataList = new ArrayList<>();
    private final Context mContext;
    /**
     * Given to the constructor; the null check at click time means a null listener only turns off
     * the callback.
     */
    private SetItemClickListeren mSetItemClickListeren;

    public ProductAdapter(Context mContext, SetItemClickListeren mSetItemClickListeren) {
        this.mContext = mContext;
        this.mSetItemClickListeren = mSetItemClickListeren;
    }

    /**
     * Null input is ignored; otherwise the rows are replaced and all rebound.
     */
    public void setData(List<ProductListBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MyViewHodel onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_product_layout, parent, false);
        return new MyViewHodel(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHodel hodel, @SuppressLint("RecyclerView") final int position) {
        // A non-empty label shows the badge; INVISIBLE rather than GONE keeps the badge's space in
        // the layout.
        if (!TextUtils.isEmpty(dataList.get(position).getLabel())) {
            hodel.tv_isNewUser.setVisibility(View.VISIBLE);
        } else {
            hodel.tv_isNewUser.setVisibility(View.INVISIBLE);
        }
        // The checks below are exact, case-sensitive matches, so a name such as "svip" takes the
        // standard branch.
        String type = dataList.get(position).getGoodsName();
        // Each view that one branch changes (visibility, text color, background) is also set in
        // the other branch, because a holder can be recycled between a membership card and a
        // standard card.
        if (type.equals("SVIP") || type.equals("VIP")) {
            hodel.mark.setVisibility(View.VISIBLE);
            hodel.tv_time.setVisibility(View.GONE);
            hodel.tv_old_price.setVisibility(View.GONE);
            if (type.equals("VIP")) {
                hodel.tv_timeLimit.setTextColor(Color.parseColor("#ff828CA6"));
                hodel.mark.setTextColor(Color.parseColor("#ff828CA6"));
                hodel.lla.setBackgroundResource(R.drawable.bron_vip_card_layout);
            } else {
                hodel.tv_timeLimit.setTextColor(Color.parseColor("#ffAC937D"));
                hodel.mark.setTextColor(Color.parseColor("#ffAC937D"));
                hodel.lla.setBackgroundResource(R.drawable.gold_vip_card_layout);
            }
            // Price, currency sign and buy button share one look for VIP and SVIP; only the
            // description, remark and card background differ between them.
            hodel.tv_price.setTextColor(Color.parseColor("#ffFFCDAD"));
            hodel.rmb.setTextColor(Color.parseColor("#ffFFCDAD"));
            hodel.ljgm.setBackgroundResource(R.drawable.svip_ljgm_bg);
            hodel.ljgm.setTextColor(Color.parseColor("#7C4C39"));
            hodel.mark.setText(dataList.get(position).getGoodsRemark());

        } else {
            hodel.mark.setVisibility(View.GONE);
            hodel.ljgm.setBackgroundResource(R.drawable.ljgm_button_bg);
            hodel.tv_time.setVisibility(View.VISIBLE);
            hodel.tv_old_price.setVisibility(View.VISIBLE);
            hodel.tv_timeLimit.setTextColor(Color.WHITE);
            hodel.tv_price.setTextColor(Color.parseColor("#22905D"));
            hodel.rmb.setTextColor(Color.parseColor("#22905D"));
            hodel.ljgm.setTextColor(Color.parseColor("#22905D"));
            hodel.lla.setBackgroundResource(R.drawable.cordview_card);
            hodel.tv_time.setText(dataList.get(position).getGoodsName());
            // The type text is cleared only when the type is non-empty and not "时段卡"; otherwise
            // tv_type keeps its current text.
            if (!TextUtils.isEmpty(dataList.get(position).getType()) && !dataList.get(position).getType().equals("时段卡")) {
                hodel.tv_type.setText("");
            }

        }

        // These fields are set for both styles, even where the branch above has hidden the view.
        hodel.tv_price.setText(dataList.get(position).getPayAmount() + "");
        // The original price gets a "￥" prefix, for example 99 shows as "￥99".
        hodel.tv_old_price.setText("￥" + dataList.get(position).getOriginalPrice());
        // The strike-through flag is ORed onto the existing paint flags, so other flags stay and
        // setting it again on a recycled holder changes nothing.
        hodel.tv_old_price.setPaintFlags(hodel.tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        hodel.tv_timeLimit.setText(dataList.get(position).getGoodsDescribe() + "");
        // The click passes the bean at the position this bind was called with.
        hodel.ll_card.setOnClickListener(new View.OnClickListener() {
            @AutoTrackAnnotationInstrumented
            @Override
            public void onClick(View view) {
                if (mSetItemClickListeren != null) {
                    mSetItemClickListeren.itemOnClick(dataList.get(position));
                }
                ViewClickHookAop.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both arms give dataList.size(), so the count is 0 for an empty list and the list size
        // otherwise.
        return dataList.size() == 0 ? 0 : dataList.size();
    }

    /**
     * Caches the card's child views by id when the holder is created.
     */
    public class MyViewHodel extends RecyclerView.ViewHolder {
        private final TextView tv_timeLimit;
        private final TextView tv_price;
        private final TextView rmb;
        private final TextView tv_time;
        private final TextView tv_old_price;
        private final LinearLayout ll_card;
        private final TextView tv_type;
        private final TextView tv_isNewUser;
        private final LinearLayout lla;
        private final TextView ljgm;
        private final TextView mark;

        public MyViewHodel(@NonNull View view) {
            super(view);
            tv_isNewUser = view.findViewById(R.id.tv_isNewUser);
            tv_time = view.findViewById(R.id.tv_time);
            tv_price = view.findViewById(R.id.tv_price);
            tv_type = view.findViewById(R.id.tv_type);
            ll_card = view.findViewById(R.id.ll_card);
            lla = view.findViewById(R.id.lla);
            tv_timeLimit = view.findViewById(R.id.tv_timeLimit);
            tv_old_price = view.findViewById(R.id.tv_old_price);
            rmb = view.findViewById(R.id.rmb);
            ljgm = view.findViewById(R.id.ljgm);
            mark = view.findViewById(R.id.mark);
        }


    }

    /**
     * Callback for a tap on a product card, given the bound bean.
     */
    public interface SetItemClickListeren {
        void itemOnClick(ProductListBean productListBean);
    }

}
