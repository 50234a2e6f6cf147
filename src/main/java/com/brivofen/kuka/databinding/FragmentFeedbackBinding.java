/*
 * Holds the views of the feedback form: an EditText (etInput), an ImageView (ivAddPic), six
 * feedback type labels and a confirm label. Each is stored in a public final field from a concrete
 * subclass's constructor. No view model field or setViewModel is declared, so this base class
 * carries views only.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivAddPic;
    @NonNull
    public final TextView tvFeedbackType1;
    @NonNull
    public final TextView tvFeedbackType2;
    @NonNull
    public final TextView tvFeedbackType3;
    @NonNull
    public final TextView tvFeedbackType4;
    @NonNull
    public final TextView tvFeedbackType5;
    @NonNull
    public final TextView tvFeedbackType6;
    @NonNull
    public final TextView txtFeedbackConfirm;

    /**
     * Nine views follow localFieldCount. The six type labels must arrive as tvFeedbackType1
     * through tvFeedbackType6 in that order, or the fields will hold the wrong labels without any
     * error.
     */
    protected FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etInput, ImageView ivAddPic, TextView tvFeedbackType1, TextView tvFeedbackType2,
            TextView tvFeedbackType3, TextView tvFeedbackType4, TextView tvFeedbackType5,
            TextView tvFeedbackType6, TextView txtFeedbackConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.ivAddPic = ivAddPic;
        this.tvFeedbackType1 = tvFeedbackType1;
        this.tvFeedbackType2 = tvFeedbackType2;
        this.tvFeedbackType3 = tvFeedbackType3;
        this.tvFeedbackType4 = tvFeedbackType4;
        this.tvFeedbackType5 = tvFeedbackType5;
        this.tvFeedbackType6 = tvFeedbackType6;
        this.txtFeedbackConfirm = txtFeedbackConfirm;
    }
}
