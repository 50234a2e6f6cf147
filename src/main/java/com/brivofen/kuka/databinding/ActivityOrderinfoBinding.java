/*
 * Holds the views of the order detail screen: two images, a RecyclerView, the header layout, a
 * plain View (orderinfoheadView) and three text views. A concrete subclass supplies them, and they
 * are kept as public final fields. The OrderInfoViewModel goes into the nullable mViewModel
 * through the abstract setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivofen.kuka.function.details.model.OrderInfoViewModel;

public abstract class ActivityOrderinfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView orderinfoBase;
    @NonNull
    public final ImageView orderinfoUser;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout orderinfoHead;
    /**
     * Typed only as View, so this slot accepts any view class, and callers get no widget-specific
     * methods without a cast.
     */
    @NonNull
    public final View orderinfoheadView;
    @NonNull
    public final TextView payStazv;
    @NonNull
    public final TextView payBzmjt;
    @NonNull
    public final TextView payTitle;
    @Nullable
    protected OrderInfoViewModel mViewModel;

    /**
     * Eight views follow localFieldCount and are stored in fields in exactly this order.
     */
    protected ActivityOrderinfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView orderinfoBase, ImageView orderinfoUser, RecyclerView recyclerView,
            RelativeLayout orderinfoHead, View orderinfoheadView, TextView payStazv, TextView
            payBzmjt, TextView payTitle) {
        super(bindingComponent, root, localFieldCount);
        this.orderinfoBase = orderinfoBase;
        this.orderinfoUser = orderinfoUser;
        this.recyclerView = recyclerView;
        this.orderinfoHead = orderinfoHead;
        this.orderinfoheadView = orderinfoheadView;
        this.payStazv = payStazv;
        this.payBzmjt = payBzmjt;
        this.payTitle = payTitle;
    }

    public abstract void setViewModel(@Nullable OrderInfoViewModel viewModel);
}
