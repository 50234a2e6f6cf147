/*
 * Holds the three views of an all-games list item, the ImageView ivImage and the TextViews tvHot
 * and tvName, as public final fields set once by a concrete subclass's constructor; no view model
 * is declared.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAllgameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvName;

    protected ItemAllgameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView ivImage, TextView tvHot, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvHot = tvHot;
        this.tvName = tvName;
    }
}
