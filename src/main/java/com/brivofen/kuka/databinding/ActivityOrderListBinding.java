/*
 * Holds the views of the order list screen: two LinearLayouts (orderIcon and orderEmpty), the
 * RecyclerView, the header and two text views. A concrete subclass supplies them, and they are
 * exposed as public final fields. The OrderListViewModel is kept in the nullable mViewModel, which
 * the abstract setViewModel fills.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivofen.kuka.function.details.model.OrderListViewModel;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout orderIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout orderEmpty;
    @NonNull
    public final RelativeLayout orderHead;
    @NonNull
    public final TextView orderInfo;
    /**
     * Despite its name, this field is a TextView rather than a MagicIndicator like the order
     * screen's field of the same name, so only TextView methods apply to it.
     */
    @NonNull
    public final TextView orderMagicIndicator;
    @Nullable
    protected OrderListViewModel mViewModel;

    protected ActivityOrderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LinearLayout orderIcon, RecyclerView recyclerView, LinearLayout orderEmpty,
            RelativeLayout orderHead, TextView orderInfo, TextView orderMagicIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.orderIcon = orderIcon;
        this.recyclerView = recyclerView;
        this.orderEmpty = orderEmpty;
        this.orderHead = orderHead;
        this.orderInfo = orderInfo;
        this.orderMagicIndicator = orderMagicIndicator;
    }

    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);
}
