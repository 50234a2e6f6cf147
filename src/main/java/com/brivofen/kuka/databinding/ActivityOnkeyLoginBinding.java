/*
 * Holds the views of the one-key login screen: the constructor takes the auth icon, the check icon
 * text, the login button and the user text from a concrete subclass and keeps them as public final
 * fields. The OnKeyLoginViewModel to bind goes into the nullable mViewModel through the abstract
 * setViewModel.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivofen.kuka.function.login.model.OnKeyLoginViewModel;

public abstract class ActivityOnkeyLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconMobileauth;
    @NonNull
    public final TextView checkIcon;
    @NonNull
    public final TextView onkeyLoginButton;
    @NonNull
    public final TextView onkeyLoginUser;
    @Nullable
    protected OnKeyLoginViewModel mViewModel;

    /**
     * The arguments after localFieldCount are assigned to fields in the order given, so callers
     * must pass them in exactly this sequence.
     */
    protected ActivityOnkeyLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView iconMobileauth, TextView checkIcon, TextView onkeyLoginButton, TextView
            onkeyLoginUser) {
        super(bindingComponent, root, localFieldCount);
        this.iconMobileauth = iconMobileauth;
        this.checkIcon = checkIcon;
        this.onkeyLoginButton = onkeyLoginButton;
        this.onkeyLoginUser = onkeyLoginUser;
    }

    public abstract void setViewModel(@Nullable OnKeyLoginViewModel viewModel);
}
