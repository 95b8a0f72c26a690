/*
 * Holds the five views of a coordinator layout with a collapsing app bar, plus the bindable
 * ItemViewModel. Subclasses supply the views and decide how setViewModel triggers rebinding.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.marketplace.ui.ItemViewModel;

/**
 * Base binding for a collapsing toolbar layout; subclasses fill the view fields and bind the
 * ItemViewModel.
 */
public abstract class CollapsingToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclass setters write this field and executeBindings reads it. Null is allowed and results
     * in a null item being bound.
     */
    @Bindable
    protected ItemViewModel viewModel;

    protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
                                       FrameLayout contentFrame, CoordinatorLayout coordinator,
                                       Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.contentFrame = contentFrame;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ItemViewModel viewModel);

}
