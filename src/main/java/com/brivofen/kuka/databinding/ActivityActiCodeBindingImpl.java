/*
 * Binds the activation-code screen's layout to an ActivationCodeViewModel. The constructor looks
 * up the layout's views. setViewModel and invalidateAll record what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings later reads and clears those bits, attaches the view
 * model's back and activate click commands and, on a full invalidation, sets the list's layout
 * manager. No observable fields are watched, so only these two calls cause rebinding.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.setting.model.ActivationCodeViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityActiCodeBindingImpl extends ActivityActiCodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views found by id to their slots in the bindings array. Slots 4 to 12
     * come from here, while slots 0 to 3 hold the root and the views this class writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind was requested. It starts
     * with every bit set, but the constructor's invalidateAll replaces that with 2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final NestedScrollView rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView activateButton;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.smart_refresh, 6);
        sViewsWithIds.put(R.id.rl_submit, 7);
        sViewsWithIds.put(R.id.text_record, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.rl_tips, 11);
        sViewsWithIds.put(R.id.iv_empty, 12);
    }

    public ActivityActiCodeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivityActiCodeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, and each cast picks
        // a view out of its slot in the bindings array.
        super(dataBindingComponent, view, 0, (EditText) bindings[9], (ImageView) bindings[12], (RecyclerView) bindings[3], (RelativeLayout) bindings[7], (RelativeLayout) bindings[11], (RelativeLayout) bindings[4], (SmartRefreshLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[5]);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.activateButton = (TextView) bindings[2];
        this.activateButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. That is harmless,
            // because bit 2 passes the same 3 mask in executeBindings and rebinds the commands
            // anyway.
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
        // BR.viewModel is the only variable. Any other id is reported as unhandled and leaves the
        // binding unchanged.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ActivationCodeViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ActivationCodeViewModel activationCodeViewModel) {
        this.mViewModel = activationCodeViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        BindingCommand immediatelyCommand;
        BindingCommand backCommand;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivationCodeViewModel activationCodeViewModel = this.mViewModel;
        // With a null view model both commands stay null and are still written to the buttons,
        // replacing commands from an earlier view model. Example: setViewModel(null) gives flags
        // 1, 1 & 3 is nonzero, so both buttons get null.
        if ((dirtyFlags & 3) == 0 || activationCodeViewModel == null) {
            backCommand = null;
            immediatelyCommand = null;
        } else {
            backCommand = activationCodeViewModel.backOnClickCommand;
            immediatelyCommand = activationCodeViewModel.immediatelyClickCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.backButton, backCommand, false);
            ViewAdapter.onClickCommand(this.activateButton, immediatelyCommand, false);
        }
        if ((dirtyFlags & 2) != 0) {
            // Only bit 2 reaches here, so the linear layout manager is set on the constructor's
            // pass and on later invalidateAll calls, but not when only the view model is swapped.
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
