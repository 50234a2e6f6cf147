/*
 * Connects a PersonInfoViewModel's click commands to four views of the user info layout. The
 * constructor maps the layout into eleven slots and keeps the four clickable views private.
 * setViewModel and invalidateAll raise bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock, then hands the commands to
 * ViewAdapter.onClickCommand. The six text views are exposed but not bound here.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.function.user.model.PersonInfoViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds a PersonInfoViewModel to activity_user_info: the back arrow (slot 1) and the name, sex and
 * age rows (slots 2 to 4) take the view model's click commands. Dirty bit 1: view model, bit 2: all.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, but the constructor's closing invalidateAll lowers it to 2
     * before any binding pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final View backButton;
    @NonNull
    private final View nameRow;
    @NonNull
    private final View sexRow;
    @NonNull
    private final View ageRow;

    static {
        int[] ids = {R.id.tv_age, R.id.tv_bumen, R.id.tv_company, R.id.tv_name, R.id.tv_sex, R.id.tv_zhiwei};
        for (int i = 0; i < ids.length; i++) {
            // The text views take slots 5 to 10 (i + 5); for example, R.id.tv_name at index 3 goes
            // to slot 8. Slots 1 to 4 have no id entry, so mapBindings must fill them from the
            // layout's binding tags.
            sViewsWithIds.put(ids[i], i + 5);
        }
    }

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private ActivityUserInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] b) {
        super(dataBindingComponent, view, 0, (TextView) b[5], (TextView) b[6], (TextView) b[7], (TextView) b[8],
                (TextView) b[9], (TextView) b[10]);
        ((View) b[0]).setTag(null);
        // Slots 1 to 4 hold the four clickable views, and each tag is reset to null once
        // mapBindings has read it.
        this.backButton = (View) b[1];
        this.backButton.setTag(null);
        this.nameRow = (View) b[2];
        this.nameRow.setTag(null);
        this.sexRow = (View) b[3];
        this.sexRow.setTag(null);
        this.ageRow = (View) b[4];
        this.ageRow.setTag(null);
        setRootTag(view);
        // Sets bit 2, so the first executeBindings runs the click adapters even before any view
        // model is set.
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
        setViewModel((PersonInfoViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable PersonInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change to listeners of BR.viewModel, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setViewModel that arrives
            // mid-pass sets its bit afresh and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PersonInfoViewModel viewModel = this.mViewModel;
        BindingCommand backCommand = null, nameCommand = null, sexCommand = null, ageCommand = null;
        // Mask 3 covers bit 1 (model replaced) and bit 2 (full rebind). For example, a fresh
        // binding given a model holds 2 | 1 = 3 and reads all four commands.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            backCommand = viewModel.backOnClickCommand;
            nameCommand = viewModel.updateNameOnClickCommand;
            sexCommand = viewModel.updateSexOnClickCommand;
            ageCommand = viewModel.updateAgeOnClickCommand;
        }
        // This test has no null check, so with a null model the four adapters still run and
        // receive null commands.
        if ((dirtyFlags & 3) != 0) {
            ViewAdapter.onClickCommand(this.backButton, backCommand, false);
            ViewAdapter.onClickCommand(this.nameRow, nameCommand, false);
            ViewAdapter.onClickCommand(this.sexRow, sexCommand, false);
            ViewAdapter.onClickCommand(this.ageRow, ageCommand, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
