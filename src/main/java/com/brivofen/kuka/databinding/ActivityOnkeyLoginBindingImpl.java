package com.brivofen.kuka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;

public class ActivityOnkeyLoginBindingImpl extends ActivityOnkeyLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_mobileauth, 2);
        sViewsWithIds.put(R.id.onkey_login_user, 3);
        sViewsWithIds.put(R.id.onkey_login_button, 4);
        sViewsWithIds.put(R.id.checkIcon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView agreementButton;

    public ActivityOnkeyLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root, 1 is agreementButton, and 2 to 5 are the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnkeyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreementButton = (android.widget.ImageView) bindings[1];
        this.agreementButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone sets off both blocks in executeBindings, because the drawable block
                // masks 0x7 and the click block masks 0x6.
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
        // Only BR.viewModel is accepted, and it routes to setViewModel. Any other id returns false, so the
        // caller can tell it was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((com.brivofen.kuka.function.login.model.OnKeyLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.brivofen.kuka.function.login.model.OnKeyLoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckStyle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckStyle(androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckStyle, int fieldId) {
        switch (fieldId) {
            // Only the whole-field change id that ObservableField reports marks bit 0x1. Any other
            // property id returns false and asks for no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivofen.kuka.function.login.model.OnKeyLoginViewModel viewModel = mViewModel;
        boolean viewModelCheckStyleValue = false;
        java.lang.Boolean viewModelCheckStyleGet = null;
        android.graphics.drawable.Drawable agreementButtonDrawable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCheckStyle = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checkStyle
                    viewModelCheckStyle = viewModel.checkStyle;
                }
                // This moves the listener at local id 0 to whichever field the current view model
                // holds. Replacing the view model stops updates from the old field, and a null
                // field leaves nothing observed.
                updateRegistration(0, viewModelCheckStyle);


                // A null view model, a null field or a null value all unbox to false, so
                // agreementButton falls back to ic_uncheck.
                if (viewModelCheckStyle != null) {
                    // read viewModel.checkStyle.get()
                    viewModelCheckStyleGet = viewModelCheckStyle.get();
                }


                // unbox viewModel.checkStyle.get()
                viewModelCheckStyleValue = ViewDataBinding.safeUnbox(viewModelCheckStyleGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckStyleValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.checkStyle.get() ? @drawable/ic_check : @drawable/ic_uncheck
                agreementButtonDrawable = ((viewModelCheckStyleValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(agreementButton.getContext(), R.drawable.ic_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(agreementButton.getContext(), R.drawable.ic_uncheck)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreementButton, agreementButtonDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.agreementButton, (viewModel != null) ? viewModel.agreementOnClickCommand : null, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
