/*
 * Declares the binding type for a drawer-based main screen. It holds nine public view references,
 * among them the drawer, navigation view, search view, toolbar, add button and three frames, plus
 * a protected ItemViewModel for a concrete subclass to bind. It offers no inflate or bind factory,
 * so instances come only from a subclass constructor.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainDrawerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mainFrame;
    @NonNull
    public final android.widget.FrameLayout fragmentFrame;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addButton;
    @NonNull
    public final com.google.android.material.navigation.NavigationView navigationView;
    @NonNull
    public final com.ferfalk.simplesearchview.SimpleSearchView searchView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout overlayFrame;
    /**
     * Protected so that a subclass's setViewModel can store it.
     */
    protected com.gallemex.barcodescannerforebay.items.ItemViewModel viewModel;

    protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.FrameLayout mainFrame
            , android.widget.FrameLayout fragmentFrame
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , androidx.drawerlayout.widget.DrawerLayout drawerLayout
            , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton addButton
            , com.google.android.material.navigation.NavigationView navigationView
            , com.ferfalk.simplesearchview.SimpleSearchView searchView
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.FrameLayout overlayFrame
    ) {
        // The views are stored as final, so they must be resolved before this constructor runs,
        // and none of them is checked for null here.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainFrame = mainFrame;
        this.fragmentFrame = fragmentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.addButton = addButton;
        this.navigationView = navigationView;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.overlayFrame = overlayFrame;
    }

    /**
     * Whether setting the model triggers a rebind is left to the subclass, because the method is
     * only declared here.
     */
    public abstract void setViewModel(@Nullable com.gallemex.barcodescannerforebay.items.ItemViewModel viewModel);
}
