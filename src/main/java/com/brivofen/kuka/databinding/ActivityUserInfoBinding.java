/*
 * Holds six text views of the user info screen, tvAge, tvBumen, tvCompany, tvName, tvSex and
 * tvZhiwei, as public final fields supplied by a concrete subclass. The PersonInfoViewModel to
 * bind is kept in the nullable mViewModel and is set through the abstract setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivofen.kuka.function.user.model.PersonInfoViewModel;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvBumen;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvZhiwei;
    @Nullable
    protected PersonInfoViewModel mViewModel;

    /**
     * The six text views are stored in this parameter order after localFieldCount is passed to
     * ViewDataBinding.
     */
    protected ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvAge, TextView tvBumen, TextView tvCompany, TextView tvName, TextView tvSex, TextView tvZhiwei) {
        super(bindingComponent, root, localFieldCount);
        this.tvAge = tvAge;
        this.tvBumen = tvBumen;
        this.tvCompany = tvCompany;
        this.tvName = tvName;
        this.tvSex = tvSex;
        this.tvZhiwei = tvZhiwei;
    }

    public abstract void setViewModel(@Nullable PersonInfoViewModel viewModel);
}
