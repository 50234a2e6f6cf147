/*
 * Concrete binding for the feedback layout. A static table maps nine view ids to slots,
 * ViewDataBinding.mapBindings fills a ten-slot array from the root, and the private constructor
 * casts that array into the base class fields. Because there are no variables, setVariable refuses
 * every id, and each rebind request reaches an empty executeBindings.
 */
package com.brivofen.kuka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivofen.kuka.R;

/**
 * fragment_feedback binds no expressions: the binding only holds its views (slots 1 to 9).
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        int[] ids = {R.id.et_input, R.id.iv_add_pic, R.id.tv_feedback_type_1, R.id.tv_feedback_type_2,
                R.id.tv_feedback_type_3, R.id.tv_feedback_type_4, R.id.tv_feedback_type_5, R.id.tv_feedback_type_6,
                R.id.txt_feedback_confirm};
        for (int i = 0; i < ids.length; i++) {
            // Index i lands in slot i + 1 because slot 0 is the root; for example,
            // R.id.tv_feedback_type_1 at index 2 becomes slot 3 and is passed as tvFeedbackType1.
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, sViewsWithIds));
    }

    private FragmentFeedbackBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] b) {
        super(dataBindingComponent, view, 0, (EditText) b[1], (ImageView) b[2], (TextView) b[3], (TextView) b[4],
                (TextView) b[5], (TextView) b[6], (TextView) b[7], (TextView) b[8], (TextView) b[9]);
        ((View) b[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is tracked, so nothing is ever reported as pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there are no observed fields to react to.
        return false;
    }
}
