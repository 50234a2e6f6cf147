/*
 * Holds the seventeen views of the top-up center screen as public final fields. They are the user
 * photo, QR and top-up images, a LinearLayout llHy, and two tab groups, each made of a
 * LinearLayout, a marker View and a label. They also include a RecyclerView and text views for the
 * user name, phone, free time, remaining time and VIP time, plus the vip image. Unlike most
 * bindings here, it declares no view model field and no setViewModel, so this base class offers
 * only the views.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityTopupCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cvUserPhoto;
    @NonNull
    public final ImageView imQr;
    @NonNull
    public final ImageView ivMineTopup;
    @NonNull
    public final LinearLayout llHy;
    @NonNull
    public final LinearLayout llTopupTab1;
    /**
     * The tab marker is typed as a plain View, like llTopupTab2Rect, so only View methods such as
     * visibility or background apply without a cast.
     */
    @NonNull
    public final View llTopupTab1Rect;
    @NonNull
    public final TextView llTopupTab1Text;
    @NonNull
    public final LinearLayout llTopupTab2;
    @NonNull
    public final View llTopupTab2Rect;
    @NonNull
    public final TextView llTopupTab2Text;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvFreeTime;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTimeRem;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final ImageView vip;
    @NonNull
    public final TextView vipTime;

    /**
     * Seventeen views follow localFieldCount, and each is assigned to the field of the same name.
     * A subclass that swaps two views of the same type would store the wrong view with no error.
     */
    protected ActivityTopupCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView cvUserPhoto, ImageView imQr, ImageView ivMineTopup, LinearLayout llHy,
            LinearLayout llTopupTab1, View llTopupTab1Rect, TextView llTopupTab1Text,
            LinearLayout llTopupTab2, View llTopupTab2Rect, TextView llTopupTab2Text,
            RecyclerView recyclerView, TextView tvFreeTime, TextView tvPhone, TextView tvTimeRem,
            TextView tvUserName, ImageView vip, TextView vipTime) {
        super(bindingComponent, root, localFieldCount);
        this.cvUserPhoto = cvUserPhoto;
        this.imQr = imQr;
        this.ivMineTopup = ivMineTopup;
        this.llHy = llHy;
        this.llTopupTab1 = llTopupTab1;
        this.llTopupTab1Rect = llTopupTab1Rect;
        this.llTopupTab1Text = llTopupTab1Text;
        this.llTopupTab2 = llTopupTab2;
        this.llTopupTab2Rect = llTopupTab2Rect;
        this.llTopupTab2Text = llTopupTab2Text;
        this.recyclerView = recyclerView;
        this.tvFreeTime = tvFreeTime;
        this.tvPhone = tvPhone;
        this.tvTimeRem = tvTimeRem;
        this.tvUserName = tvUserName;
        this.vip = vip;
        this.vipTime = vipTime;
    }
}
