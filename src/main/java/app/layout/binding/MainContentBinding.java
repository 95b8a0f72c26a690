/*
 * Holds the views of the main content layout as final public fields: the content frame, the
 * coordinator layout, the fab and the toolbar. It also holds two variables, a ScanHandler and a
 * ScanViewModel, which subclasses store through the abstract setters.
 */
package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import barcode.scan.ScanHandler;
import barcode.scan.ScanViewModel;

public abstract class MainContentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Set through setHandler and read at click time by the subclass.
     */
    @Bindable
    protected ScanHandler handler;
    @Bindable
    protected ScanViewModel viewModel;

    /**
     * A subclass passes in the views that mapBindings found, plus the number of observed slots it
     * will use.
     */
    protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, CoordinatorLayout coordinatorLayout, FloatingActionButton fab, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable ScanHandler handler);

    public abstract void setViewModel(@Nullable ScanViewModel viewModel);
}
