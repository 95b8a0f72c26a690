package app.layout.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settings_act layout: the toolbar and the frame that holds the screen's fragment.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The view fields are set once from the bindings the subclass maps, and the count goes to the
     * superclass unchanged.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }
}
