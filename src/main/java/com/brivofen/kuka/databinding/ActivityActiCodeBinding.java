/*
 * Holds typed references to the activation code screen's views and its ActivationCodeViewModel.
 * The protected constructor stores each view passed in as a public final field, and subclasses
 * implement setViewModel to attach the model; code holding the binding reads widgets such as
 * etCode or smartRefresh directly from these fields.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivofen.kuka.function.setting.model.ActivationCodeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityActiCodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlSubmit;
    @NonNull
    public final RelativeLayout rlTips;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final TextView textRecord;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * Starts null and is declared nullable, so code reading it must handle a model that was never
     * set.
     */
    @Nullable
    protected ActivationCodeViewModel mViewModel;

    /**
     * Arguments must follow the declared order. Three RelativeLayouts and three TextViews sit in
     * it, so swapping two of a kind still compiles but binds the wrong view.
     */
    protected ActivityActiCodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etCode, ImageView ivEmpty, RecyclerView recyclerView, RelativeLayout rlSubmit,
            RelativeLayout rlTips, RelativeLayout rlTitle, SmartRefreshLayout smartRefresh, TextView
            textRecord, TextView tvTips, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.etCode = etCode;
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.rlSubmit = rlSubmit;
        this.rlTips = rlTips;
        this.rlTitle = rlTitle;
        this.smartRefresh = smartRefresh;
        this.textRecord = textRecord;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable ActivationCodeViewModel viewModel);
}
