/*
 * Holds typed references to the purchase screen's views and its BuyViewModel: the pay button, two
 * check images (ivCheckWx and ivCheckZfb) and eight TextViews. The protected constructor fills the
 * public final fields, and subclasses implement setViewModel to attach the model.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivofen.kuka.function.details.model.BuyViewModel;

public abstract class ActivityBuyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPay;
    @NonNull
    public final ImageView ivCheckWx;
    @NonNull
    public final ImageView ivCheckZfb;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceOld;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTimeLimit;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    /**
     * Null until a model is attached; because it is protected, only subclasses read it directly.
     */
    @Nullable
    protected BuyViewModel mViewModel;

    /**
     * Eight TextViews follow one another, so swapping two, e.g. tvPrice and tvPriceOld, still
     * compiles but binds the wrong view; the same holds for ivCheckWx and ivCheckZfb.
     */
    protected ActivityBuyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button btnPay, ImageView ivCheckWx, ImageView ivCheckZfb, RelativeLayout rlTitle,
            TextView tvDuration, TextView tvName, TextView tvPrice, TextView tvPriceOld, TextView
            tvTag, TextView tvTimeLimit, TextView tvTitle, TextView tvType) {
        super(bindingComponent, root, localFieldCount);
        this.btnPay = btnPay;
        this.ivCheckWx = ivCheckWx;
        this.ivCheckZfb = ivCheckZfb;
        this.rlTitle = rlTitle;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPriceOld = tvPriceOld;
        this.tvTag = tvTag;
        this.tvTimeLimit = tvTimeLimit;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    public abstract void setViewModel(@Nullable BuyViewModel viewModel);
}
