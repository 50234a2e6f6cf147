/*
 * Ties the purchase layout to a BuyViewModel and binds one thing: the back button's click command.
 * The constructor collects fourteen views, most of them only passed to the base class as fields,
 * then calls invalidateAll. Later setViewModel calls add a dirty bit and ask for another pass, and
 * executeBindings reads that state to rebind the back button.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.model.BuyViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityBuyBindingImpl extends ActivityBuyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 2 to 13 of the bindings array; these views get no binding here and are only
     * passed to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means a view model was set and bit 2 means everything must be rebound. The -1 start
     * value never reaches executeBindings, because the constructor resets it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView backButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_timeLimit, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_duration, 8);
        sViewsWithIds.put(R.id.tv_tag, 9);
        sViewsWithIds.put(R.id.iv_check_wx, 10);
        sViewsWithIds.put(R.id.iv_check_zfb, 11);
        sViewsWithIds.put(R.id.tv_price_old, 12);
        sViewsWithIds.put(R.id.btn_pay, 13);
    }

    public ActivityBuyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The bindings array has 14 slots: the root, the back button and the twelve mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private ActivityBuyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 means the base class watches no observable fields, which matches onFieldChange
        // always returning false.
        super(dataBindingComponent, view, 0, (Button) bindings[13], (ImageView) bindings[10], (ImageView) bindings[11], (RelativeLayout) bindings[2], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BuyViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable BuyViewModel buyViewModel) {
        this.mViewModel = buyViewModel;
        // The OR keeps a pending bit 2 from the constructor, so a view model set before the first
        // pass leaves both bits set (3).
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingCommand backCommand;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are taken and zeroed together under the lock, so each set bit is handled
            // by one pass.
            this.mDirtyFlags = 0;
        }
        BuyViewModel buyViewModel = this.mViewModel;
        // A null view model or a clear mask both give a null command. The button is touched only
        // when bit 1 or bit 2 is set, so a pass with no pending bits keeps its current listener.
        if ((dirtyFlags & 3) == 0 || buyViewModel == null) {
            backCommand = null;
        } else {
            backCommand = buyViewModel.backOnClickCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.backButton, backCommand, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
