package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layout.binding.FragmentStatisticsBinding;
import statistics.StatisticsViewModel;

/**
 * Binding for statistics_frag. Bit 1 marks a new stats view model and bit 2 a full rebind; no view
 * reads the model yet.
 */
public class StatisticsFragBinding extends FragmentStatisticsBinding {
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags;

    public StatisticsFragBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private StatisticsFragBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStats(@Nullable StatisticsViewModel stats) {
        this.stats = stats;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The 3 is the binding id of the stats variable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 != variableId) {
            return false;
        }
        setStats((StatisticsViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
