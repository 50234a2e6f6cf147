/*
 * Holds the seventeen views of the mine tab as public final fields. They are the user photo,
 * top-up and vip images, three LinearLayouts (llKefu, llYijian, llZnKf) and a SmartRefreshLayout.
 * They also include text views for the phone, user name, VIP time, exit, items 3 to 7 and
 * remaining time. A concrete subclass supplies them to the constructor. The MineViewModel to bind
 * is kept in the nullable mViewModel and is set through the abstract setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivofen.kuka.function.maintable.model.MineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cvUserPhoto;
    @NonNull
    public final ImageView ivMineTopup;
    @NonNull
    public final LinearLayout llKefu;
    @NonNull
    public final LinearLayout llYijian;
    @NonNull
    public final LinearLayout llZnKf;
    @NonNull
    public final SmartRefreshLayout sfRefresh;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVipTime;
    @NonNull
    public final TextView txtExit;
    /**
     * The txtItem fields start at 3; no txtItem1 or txtItem2 field exists.
     */
    @NonNull
    public final TextView txtItem3;
    @NonNull
    public final TextView txtItem4;
    @NonNull
    public final TextView txtItem5;
    @NonNull
    public final TextView txtItem6;
    @NonNull
    public final TextView txtItem7;
    @NonNull
    public final TextView txtTimeRem;
    @NonNull
    public final ImageView vip;
    @Nullable
    protected MineViewModel mViewModel;

    /**
     * Seventeen views come after localFieldCount and are assigned in parameter order. Two views of
     * the same type passed out of order, such as llKefu and llYijian, would land in each other's
     * fields with no error.
     */
    protected FragmentMineNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView cvUserPhoto, ImageView ivMineTopup, LinearLayout llKefu, LinearLayout llYijian,
            LinearLayout llZnKf, SmartRefreshLayout sfRefresh, TextView tvPhone, TextView tvUserName,
            TextView tvVipTime, TextView txtExit, TextView txtItem3, TextView txtItem4, TextView txtItem5,
            TextView txtItem6, TextView txtItem7, TextView txtTimeRem, ImageView vip) {
        super(bindingComponent, root, localFieldCount);
        this.cvUserPhoto = cvUserPhoto;
        this.ivMineTopup = ivMineTopup;
        this.llKefu = llKefu;
        this.llYijian = llYijian;
        this.llZnKf = llZnKf;
        this.sfRefresh = sfRefresh;
        this.tvPhone = tvPhone;
        this.tvUserName = tvUserName;
        this.tvVipTime = tvVipTime;
        this.txtExit = txtExit;
        this.txtItem3 = txtItem3;
        this.txtItem4 = txtItem4;
        this.txtItem5 = txtItem5;
        this.txtItem6 = txtItem6;
        this.txtItem7 = txtItem7;
        this.txtTimeRem = txtTimeRem;
        this.vip = vip;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
