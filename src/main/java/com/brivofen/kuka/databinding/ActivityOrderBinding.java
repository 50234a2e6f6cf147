/*
 * Holds the views of the order screen as public final fields: a MagicIndicator, a ViewPager, the
 * header layout and the title, all passed in by a concrete subclass. An OrderViewModel can be
 * attached through the abstract setViewModel and is kept in the nullable mViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.brivofen.kuka.function.user.model.OrderViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator orderMagicIndicator;
    @NonNull
    public final ViewPager orderVp;
    @NonNull
    public final RelativeLayout orderHead;
    @NonNull
    public final TextView orderTitle;
    @Nullable
    protected OrderViewModel mViewModel;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observed fields, and the
     * four views follow in field order.
     */
    protected ActivityOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MagicIndicator orderMagicIndicator, ViewPager orderVp, RelativeLayout orderHead,
            TextView orderTitle) {
        super(bindingComponent, root, localFieldCount);
        this.orderMagicIndicator = orderMagicIndicator;
        this.orderVp = orderVp;
        this.orderHead = orderHead;
        this.orderTitle = orderTitle;
    }

    public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
