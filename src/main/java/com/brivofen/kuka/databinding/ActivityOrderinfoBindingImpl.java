/*
 * Binds the order-info and payment layout to an OrderInfoViewModel. The view model's observable
 * payType picks which of the two pay icons shows the selected drawable, and three commands are
 * attached to the weixinPayButton, zhifubaoPayButton and confirmPayButton views. Dirty bit 0x1
 * marks a payType change reported through onFieldChange, 0x2 a new view model and 0x4 a full
 * rebind. executeBindings reads the commands and attaches them only for 0x2 or 0x4, recomputes the
 * icons for any bit, and sets the RecyclerView's linear layout manager only for 0x4.
 */
package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;

public class ActivityOrderinfoBindingImpl extends ActivityOrderinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.orderinfoheadView, 7);
        sViewsWithIds.put(R.id.orderinfo_base, 8);
        sViewsWithIds.put(R.id.orderinfo_user, 9);
        sViewsWithIds.put(R.id.orderinfo_head, 10);
        sViewsWithIds.put(R.id.pay_title, 11);
        sViewsWithIds.put(R.id.pay_stazv, 12);
        sViewsWithIds.put(R.id.pay_bzmjt, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout weixinPayButton;
    @NonNull
    private final android.widget.ImageView weixinPayIcon;
    @NonNull
    private final android.widget.RelativeLayout zhifubaoPayButton;
    @NonNull
    private final android.widget.ImageView zhifubaoPayIcon;
    @NonNull
    private final android.widget.TextView confirmPayButton;

    public ActivityOrderinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: 0 is the root, 1 is the RecyclerView, 2 to 6 are the pay
        // buttons, icons and confirm view, and 7 to 13 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, payType, which is registered at local id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.weixinPayButton = (android.widget.RelativeLayout) bindings[2];
        this.weixinPayButton.setTag(null);
        this.weixinPayIcon = (android.widget.ImageView) bindings[3];
        this.weixinPayIcon.setTag(null);
        this.zhifubaoPayButton = (android.widget.RelativeLayout) bindings[4];
        this.zhifubaoPayButton.setTag(null);
        this.zhifubaoPayIcon = (android.widget.ImageView) bindings[5];
        this.zhifubaoPayIcon.setTag(null);
        this.confirmPayButton = (android.widget.TextView) bindings[6];
        this.confirmPayButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 reaches every block in executeBindings: the icon block masks 0x7, the
                // command block masks 0x6 and the layout-manager block masks 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.brivofen.kuka.function.details.model.OrderInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.details.model.OrderInfoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Setting bit 0x2 rereads all three commands and payType on the next pass, but leaves
            // the layout manager alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the payType registration. Any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPayType(androidx.databinding.ObservableField<java.lang.Integer> viewModelPayType, int fieldId) {
        switch (fieldId) {
            // Only the whole-field change id that ObservableField reports sets 0x1, so only the
            // icons are redrawn on the next pass.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a payType change during the pass sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.details.model.OrderInfoViewModel viewModel = mViewModel;
        boolean viewModelPayTypeInt1 = false;
        boolean viewModelPayTypeInt2 = false;
        java.lang.Integer viewModelPayTypeGet = null;
        int viewModelPayTypeValue = 0;
        android.graphics.drawable.Drawable zhifubaoPayIconDrawable = null;
        android.graphics.drawable.Drawable weixinPayIconDrawable = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWeixinPayCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelZhifubaoPayCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPayType = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelConfirmPayCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The commands are read only under 0x6. When only payType changed they stay null
                // locally, which is safe because the command block below is skipped for 0x1 alone.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.weixinPayCommand
                            viewModelWeixinPayCommand = viewModel.weixinPayCommand;
                            // read viewModel.zhifubaoPayCommand
                            viewModelZhifubaoPayCommand = viewModel.zhifubaoPayCommand;
                            // read viewModel.confirmPayCommand
                            viewModelConfirmPayCommand = viewModel.confirmPayCommand;
                        }
                }
                if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.payType
                            viewModelPayType = viewModel.payType;
                        }
                        // This moves the listener at local id 0 to the current view model's
                        // payType field, so changes to the old field no longer reach
                        // onFieldChange. A null field leaves nothing observed.
                        updateRegistration(0, viewModelPayType);


                        // A null view model, a null field or a null value unbox to 0, which
                        // matches neither 1 nor 2, so both icons show ic_unselect2.
                        if (viewModelPayType != null) {
                            // read viewModel.payType.get()
                            viewModelPayTypeGet = viewModelPayType.get();
                        }


                        // unbox viewModel.payType.get()
                        viewModelPayTypeValue = ViewDataBinding.safeUnbox(viewModelPayTypeGet);


                        // read viewModel.payType.get() == 1
                        viewModelPayTypeInt1 = viewModelPayTypeValue == 1;
                        // read viewModel.payType.get() == 2
                        viewModelPayTypeInt2 = viewModelPayTypeValue == 2;
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelPayTypeInt1) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelPayTypeInt2) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.payType.get() == 1 ? @drawable/ic_shape2 : @drawable/ic_unselect2
                        zhifubaoPayIconDrawable = ((viewModelPayTypeInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(zhifubaoPayIcon.getContext(), R.drawable.ic_shape2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(zhifubaoPayIcon.getContext(), R.drawable.ic_unselect2)));

                        // read viewModel.payType.get() == 2 ? @drawable/ic_shape2 : @drawable/ic_unselect2
                        weixinPayIconDrawable = ((viewModelPayTypeInt2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(weixinPayIcon.getContext(), R.drawable.ic_shape2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(weixinPayIcon.getContext(), R.drawable.ic_unselect2)));
            }
        }
        // Example: with payType 1, zhifubaoPayIcon gets ic_shape2 and weixinPayIcon gets
        // ic_unselect2. With payType 2 the two are reversed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.weixinPayIcon, weixinPayIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.zhifubaoPayIcon, zhifubaoPayIconDrawable);
        }
        // This runs for a new view model or a full rebind, and then a null view model passes null
        // commands to all three views.
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.weixinPayButton, viewModelWeixinPayCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.zhifubaoPayButton, viewModelZhifubaoPayCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.confirmPayButton, viewModelConfirmPayCommand, false);
        }
        // The layout manager is set only for a full rebind, the one the constructor triggers
        // through invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
