/*
 * Concrete binding for the top-up center layout. A static id-to-slot table tells
 * ViewDataBinding.mapBindings where to place each view, and the private constructor casts the
 * resulting array into the base class fields. Because nothing is bound, each rebind request ends
 * in an empty executeBindings, and setVariable rejects every id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brivofen.kuka.R;

/**
 * activity_topup_center binds no expressions: the binding only holds its views (slots 1 to 17).
 */
public class ActivityTopupCenterBindingImpl extends ActivityTopupCenterBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        int[] ids = {R.id.cv_user_photo, R.id.im_qr, R.id.iv_mine_topup, R.id.ll_hy, R.id.ll_topup_tab1,
                R.id.ll_topup_tab1_rect, R.id.ll_topup_tab1_text, R.id.ll_topup_tab2, R.id.ll_topup_tab2_rect,
                R.id.ll_topup_tab2_text, R.id.recyclerView, R.id.tv_free_time, R.id.tv_phone, R.id.tv_time_rem,
                R.id.tv_user_name, R.id.vip, R.id.vip_time};
        // ids[i] gets slot i + 1 because slot 0 is the root. For example, R.id.im_qr at index 1
        // goes to slot 2, which the constructor casts to ImageView for imQr.
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    public ActivityTopupCenterBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eighteen slots hold the root plus the seventeen ids; no included layouts are passed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, null, sViewsWithIds));
    }

    private ActivityTopupCenterBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] b) {
        // The casts must follow the table order: b[6] and b[9] are the plain tab marker Views, and
        // b[11] is the RecyclerView.
        super(dataBindingComponent, view, 0, (ImageView) b[1], (ImageView) b[2], (ImageView) b[3],
                (LinearLayout) b[4], (LinearLayout) b[5], (View) b[6], (TextView) b[7], (LinearLayout) b[8],
                (View) b[9], (TextView) b[10], (RecyclerView) b[11], (TextView) b[12], (TextView) b[13],
                (TextView) b[14], (TextView) b[15], (ImageView) b[16], (TextView) b[17]);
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
        // Always false: no dirty flags are kept, so nothing is ever waiting to bind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, which tells callers this layout accepts no variable.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
