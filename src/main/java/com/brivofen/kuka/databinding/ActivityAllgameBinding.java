/*
 * Holds typed references to the all-games screen's views and its AllGameViewModel: the search
 * field, a RecyclerView, a ViewPager2 and the title bar. The protected constructor fills the
 * public final fields, and setViewModel, left to subclasses, attaches the model.
 */
package com.brivofen.kuka.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.brivofen.kuka.function.details.model.AllGameViewModel;

public abstract class ActivityAllgameBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Despite its rl prefix, this search container is declared as a LinearLayout.
     */
    @NonNull
    public final LinearLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 vpAllGame;
    @Nullable
    protected AllGameViewModel mViewModel;

    /**
     * No two view parameters share a type here, so swapping any two fails to compile instead of
     * binding the wrong view.
     */
    protected ActivityAllgameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etSearch, RecyclerView recyclerView, LinearLayout rlSearch, RelativeLayout
            rlTitle, TextView tvTitle, ViewPager2 vpAllGame) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
        this.rlSearch = rlSearch;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
        this.vpAllGame = vpAllGame;
    }

    public abstract void setViewModel(@Nullable AllGameViewModel viewModel);
}
