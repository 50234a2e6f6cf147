/*
 * Holds the views of the my-award screen for data binding: a concrete subclass finds the header
 * image, the RecyclerView, the SmartRefreshLayout and two text views and passes them to the
 * constructor, which keeps each in a public final field so screen code can use it directly. The
 * MyAwardViewModel to bind is kept in the nullable mViewModel and is set through the abstract
 * setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivofen.kuka.function.details.model.MyAwardViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMyAwardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView myawardTouxian;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout myawardSwipelayout;
    @NonNull
    public final TextView myawardMoney;
    @NonNull
    public final TextView myawardHead;
    @Nullable
    protected MyAwardViewModel mViewModel;

    protected ActivityMyAwardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView myawardTouxian, RecyclerView recyclerView, SmartRefreshLayout
            myawardSwipelayout, TextView myawardMoney, TextView myawardHead) {
        super(bindingComponent, root, localFieldCount);
        this.myawardTouxian = myawardTouxian;
        this.recyclerView = recyclerView;
        this.myawardSwipelayout = myawardSwipelayout;
        this.myawardMoney = myawardMoney;
        this.myawardHead = myawardHead;
    }

    /**
     * Accepts null, as its annotation states; the concrete subclass decides how the model reaches
     * the views.
     */
    public abstract void setViewModel(@Nullable MyAwardViewModel viewModel);
}
