/*
 * Connects the all-games layout to an AllGameViewModel, whose only bound value is the back-click
 * command. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and, if either is set, hands the back button the
 * view model's command, or null when there is no view model.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.details.model.AllGameViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityAllgameBindingImpl extends ActivityAllgameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 of the bindings array are filled from these ids; slot 0 is the root and slot 1
     * the back button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 tracks setViewModel and bit 2 tracks invalidateAll; the initial -1 is overwritten by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.vp_all_game, 7);
    }

    public ActivityAllgameBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAllgameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base class watches zero fields. The views in slots 2 to 7 are passed in the base
        // class's parameter order, not in slot order.
        super(dataBindingComponent, view, 0, (EditText) bindings[5], (RecyclerView) bindings[6], (LinearLayout) bindings[4], (RelativeLayout) bindings[2], (TextView) bindings[3], (ViewPager2) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        setRootTag(view);
        // Runs at construction so the back button gets its click command, possibly null, on the
        // first pass.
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
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((AllGameViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable AllGameViewModel allGameViewModel) {
        this.mViewModel = allGameViewModel;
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
            // The flags are read and cleared under the lock, so a setViewModel that lands
            // meanwhile puts its bit into the now-zero field and forces a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AllGameViewModel allGameViewModel = this.mViewModel;
        // Either bit leads to the same single update. Example: flags 2 from the constructor with
        // no view model set gives backCommand null, and that null is written to the back button.
        if ((dirtyFlags & 3) == 0 || allGameViewModel == null) {
            backCommand = null;
        } else {
            backCommand = allGameViewModel.backOnClickCommand;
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
