/*
 * Binds the cloud game detail layout to a CloudGameDetailViewModel and to the AppLibraryVO held in
 * its detailInfo LiveData. mDirtyFlags uses three bits: 1 when the LiveData's value changes, 2
 * when a view model is set and 4 on invalidateAll. executeBindings re-registers the LiveData
 * observer, copies the game's name, score, rating count, discount, prices and pay count into text
 * views, binds the back command, and attaches a buy-now listener that calls the view model's
 * buyGame. Which of these groups is rebound depends on which bits are set.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lz.ad.expand.util.IntegerUtil;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.data.bean.AppLibraryVO;
import com.brivofen.kuka.function.maintable.model.CloudGameDetailViewModel;
import com.brivofen.kuka.generated.callback.OnClickListener;
import com.brivofen.kuka.utils.binding.TextBindingAdapter;
import com.youth.banner.Banner;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityCloudGameDetailBindingImpl extends ActivityCloudGameDetailBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, but the constructor's invalidateAll sets it to 4 before the first
     * pass; the bits are 1 for the detail value, 2 for the view model and 4 for a full rebind.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView titleText;
    /**
     * Created once in the constructor with source id 1 and routed back to
     * _internalCallbackOnClick; it is attached to the buy-now view only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener buyNowCallback;

    static {
        // Slots 11 to 21 are found by id. Slots 0 to 10 hold the root and the views this class
        // writes text or listeners to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_game_info, 11);
        sViewsWithIds.put(R.id.iv_game_bg, 12);
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.rv_game_pic, 14);
        sViewsWithIds.put(R.id.rv_game_tag, 15);
        sViewsWithIds.put(R.id.iv_game_icon, 16);
        sViewsWithIds.put(R.id.tv_remark, 17);
        sViewsWithIds.put(R.id.tab_layout, 18);
        sViewsWithIds.put(R.id.vp_detail, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.tv_play, 21);
    }

    public ActivityCloudGameDetailBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private ActivityCloudGameDetailBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed fields; field 0 is the detailInfo LiveData registered in
        // executeBindings.
        super(dataBindingComponent, view, 1, (Banner) bindings[13], (ImageView) bindings[12], (ImageView) bindings[16], (LinearLayout) bindings[20], (RelativeLayout) bindings[11], (RecyclerView) bindings[14], (RecyclerView) bindings[15], (TabLayout) bindings[18], (RelativeLayout) bindings[10], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[9], (RelativeLayout) bindings[21], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[4], (ViewPager2) bindings[19]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.tvBuyNow.setTag(null);
        this.tvGameDiscount.setTag(null);
        this.tvGameName.setTag(null);
        this.tvManyPeople.setTag(null);
        this.tvNum.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceNow.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(view);
        this.buyNowCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but it still satisfies the 7 and 6 masks, so the first pass
            // rebinds every group.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((CloudGameDetailViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable CloudGameDetailViewModel cloudGameDetailViewModel) {
        this.mViewModel = cloudGameDetailViewModel;
        synchronized (this) {
            // Bit 2 rebinds the back command and the detail texts, and points the LiveData
            // observer at the new view model's detailInfo.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelDetailInfo((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelDetailInfo(LiveData<AppLibraryVO> liveData, int fieldId) {
        // Only BR._all (the whole value) marks the details dirty; other property ids are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Example: the LiveData posts a new value and bit 1 is set. On the next pass only the
            // texts are rebound; 1 & 6 is 0, so the back and buy-now bindings are left as they
            // are.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        String appName;
        BindingCommand backCommand;
        String numText;
        String priceText;
        LiveData<AppLibraryVO> liveData;
        String originalPrice;
        Integer payNum;
        String scoreNum;
        String sellPrice;
        String score;
        String discountPercent;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CloudGameDetailViewModel cloudGameDetailViewModel = this.mViewModel;
        backCommand = null;
        long detailDirty = dirtyFlags & 7;
        if (detailDirty != 0) {
            // The back command needs bit 2 or bit 4. On a detail-only pass it stays null but is
            // never written, because the write below uses the same mask.
            if ((dirtyFlags & 6) != 0 && cloudGameDetailViewModel != null) {
                backCommand = cloudGameDetailViewModel.backOnClickCommand;
            }
            if (cloudGameDetailViewModel != null) {
                liveData = cloudGameDetailViewModel.detailInfo;
            } else {
                liveData = null;
            }
            // Points observer slot 0 at the current view model's LiveData, passing null when there
            // is no view model.
            updateLiveDataRegistration(0, liveData);
            AppLibraryVO value;
            if (liveData != null) {
                value = liveData.getValue();
            } else {
                value = null;
            }
            // With no LiveData, or no value in it yet, every field is null and all the bound texts
            // are set to null.
            if (value != null) {
                scoreNum = value.getScoreNum();
                sellPrice = value.getSellPrice();
                payNum = value.getPayNum();
                score = value.getScore();
                discountPercent = value.getDiscountPercent();
                originalPrice = value.getOriginalPrice();
                appName = value.getAppName();
            } else {
                sellPrice = null;
                originalPrice = null;
                scoreNum = null;
                appName = null;
                payNum = null;
                score = null;
                discountPercent = null;
            }
            // numText is built even when payNum is null, by passing payNumText as the format
            // argument of the pay_num_text string resource.
            String payNumText = IntegerUtil.iToStr(payNum);
            if (cloudGameDetailViewModel != null) {
                // The original price goes through the view model's getPriceStr and is later set as
                // spanned text rather than plain text; without a view model it is null.
                priceText = cloudGameDetailViewModel.getPriceStr(originalPrice);
            } else {
                priceText = null;
            }
            numText = this.tvNum.getResources().getString(R.string.pay_num_text, payNumText);
        } else {
            score = null;
            sellPrice = null;
            discountPercent = null;
            scoreNum = null;
            priceText = null;
            numText = null;
            appName = null;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewAdapter.onClickCommand(this.backButton, backCommand, false);
        }
        if (detailDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, appName);
            TextViewBindingAdapter.setText(this.tvGameDiscount, discountPercent);
            TextViewBindingAdapter.setText(this.tvGameName, appName);
            TextViewBindingAdapter.setText(this.tvManyPeople, scoreNum);
            TextViewBindingAdapter.setText(this.tvNum, numText);
            TextBindingAdapter.setTextWithSpanned(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvPriceNow, sellPrice);
            TextViewBindingAdapter.setText(this.tvScore, score);
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener object never changes, so it is only set on a full rebind.
            this.tvBuyNow.setOnClickListener(this.buyNowCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // mViewModel is read when the tap happens, not when the listener was attached, so the
        // current view model's buyGame runs. The source id and view are not used, and a tap with
        // no view model does nothing.
        CloudGameDetailViewModel cloudGameDetailViewModel = this.mViewModel;
        if (cloudGameDetailViewModel != null) {
            cloudGameDetailViewModel.buyGame();
        }
    }
}
