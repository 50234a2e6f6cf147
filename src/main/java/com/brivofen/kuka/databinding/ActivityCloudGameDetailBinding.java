/*
 * Holds typed references to the cloud game detail screen's 19 views and its
 * CloudGameDetailViewModel, among them a Banner, a TabLayout, a ViewPager2, two RecyclerViews and
 * two images. The protected constructor copies each argument into a public final field, and
 * subclasses implement setViewModel to attach the model.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class ActivityCloudGameDetailBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView ivGameBg;
    @NonNull
    public final ImageView ivGameIcon;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout rlGameInfo;
    @NonNull
    public final RecyclerView rvGamePic;
    @NonNull
    public final RecyclerView rvGameTag;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Declared as a RelativeLayout despite the tv prefix, as is tvPlay, so TextView methods such
     * as setText are not available on it.
     */
    @NonNull
    public final RelativeLayout tvBuyNow;
    @NonNull
    public final TextView tvGameDiscount;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvManyPeople;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final RelativeLayout tvPlay;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPriceNow;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final ViewPager2 vpDetail;
    /**
     * Null until a model is attached; because it is protected, only subclasses read it directly.
     */
    @Nullable
    protected CloudGameDetailViewModel mViewModel;

    /**
     * Nineteen view arguments arrive in a fixed order. With eight TextViews and three
     * RelativeLayouts (rlGameInfo, tvBuyNow, tvPlay), a swap within one type compiles yet binds
     * the wrong view, e.g. tvPrice into tvPriceNow.
     */
    protected ActivityCloudGameDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Banner banner, ImageView ivGameBg, ImageView ivGameIcon, LinearLayout llBottom,
            RelativeLayout rlGameInfo, RecyclerView rvGamePic, RecyclerView rvGameTag, TabLayout
            tabLayout, RelativeLayout tvBuyNow, TextView tvGameDiscount, TextView tvGameName,
            TextView tvManyPeople, TextView tvNum, RelativeLayout tvPlay, TextView tvPrice, TextView
            tvPriceNow, TextView tvRemark, TextView tvScore, ViewPager2 vpDetail) {
        // super must run first, as Java requires, handing the root view and the observed-field
        // count to ViewDataBinding before the fields are set.
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.ivGameBg = ivGameBg;
        this.ivGameIcon = ivGameIcon;
        this.llBottom = llBottom;
        this.rlGameInfo = rlGameInfo;
        this.rvGamePic = rvGamePic;
        this.rvGameTag = rvGameTag;
        this.tabLayout = tabLayout;
        this.tvBuyNow = tvBuyNow;
        this.tvGameDiscount = tvGameDiscount;
        this.tvGameName = tvGameName;
        this.tvManyPeople = tvManyPeople;
        this.tvNum = tvNum;
        this.tvPlay = tvPlay;
        this.tvPrice = tvPrice;
        this.tvPriceNow = tvPriceNow;
        this.tvRemark = tvRemark;
        this.tvScore = tvScore;
        this.vpDetail = vpDetail;
    }

    public abstract void setViewModel(@Nullable CloudGameDetailViewModel viewModel);
}
