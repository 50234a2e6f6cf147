/*
 * Binds a MineViewModel to the mine tab layout. The constructor has mapBindings fill eighteen
 * slots, passes slots 1 to 17 to the base class and keeps slot 0 as the root LinearLayout.
 * setViewModel and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under a lock and sets the avatar's click command through
 * ViewAdapter.onClickCommand. The other views are exposed but not bound.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.maintable.model.MineViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a MineViewModel to fragment_mine_new: the avatar (binding_1) runs personInfoOnClickCommand.
 * Dirty bit 1: the view model was replaced; bit 2: a full rebind.
 */
public class FragmentMineNewBindingImpl extends FragmentMineNewBinding {
    /**
     * Null because mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        int[] ids = {R.id.iv_mine_topup, R.id.ll_kefu, R.id.ll_yijian, R.id.ll_zn_kf, R.id.sf_refresh, R.id.tv_phone,
                R.id.tv_user_name, R.id.tv_vip_time, R.id.txt_exit, R.id.txt_item3, R.id.txt_item4, R.id.txt_item5,
                R.id.txt_item6, R.id.txt_item7, R.id.txt_time_rem, R.id.vip};
        for (int i = 0; i < ids.length; i++) {
            // The ids take slots 2 to 17 (i + 2); for example, R.id.ll_kefu at index 1 goes to
            // slot 3, which is the constructor's llKefu. Slot 1, cvUserPhoto, has no id entry and
            // is filled from its binding tag.
            sViewsWithIds.put(ids[i], i + 2);
        }
    }

    public FragmentMineNewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private FragmentMineNewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (SmartRefreshLayout) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[16], (ImageView) bindings[17]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // cvUserPhoto's tag is cleared too, because it is the one view mapped by tag rather than
        // by id.
        this.cvUserPhoto.setTag(null);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((MineViewModel) variable);
        // Any value other than a MineViewModel or null fails this cast with a ClassCastException.
        return true;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The OR keeps bit 2 if a full rebind is still pending.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock lets a setViewModel that arrives during the pass set bit 1
            // again and schedule another pass.
            this.mDirtyFlags = 0;
        }
        MineViewModel mineViewModel = this.mViewModel;
        BindingCommand personInfoCommand = null;
        // (dirtyFlags & 3) is nonzero for bit 1, bit 2 or both; for example, invalidateAll leaves
        // 2, and 2 & 3 = 2, so the command is read again.
        if ((dirtyFlags & 3) != 0 && mineViewModel != null) {
            personInfoCommand = mineViewModel.personInfoOnClickCommand;
        }
        // This runs even with a null view model, in which case the avatar gets a null command.
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.cvUserPhoto, personInfoCommand, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
