/*
 * Declares the statistics screen binding's one variable, the stats view model, which may be null.
 * setStats is implemented by the concrete binding, which stores the value in stats and rebinds the
 * counts.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import statistics.StatisticsViewModel;

/**
 * Base binding for the statistics_frag layout, holding the statistics view model.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    protected StatisticsViewModel stats;

    protected FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setStats(@Nullable StatisticsViewModel stats);
}
