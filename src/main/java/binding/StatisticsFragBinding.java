/*
 * Shows three counts from a StatisticsViewModel, each in its own text view, and keeps them
 * current. Setting stats or invalidating raises dirty bits. For each count whose mask is hit,
 * executeBindings re-registers that count's LiveData in its local field slot and formats the text
 * from the current value. A LiveData change returns through onFieldChange as that slot's bit, so
 * only that count is redrawn.
 */
package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.nornebex.amazonbarcodescanner.R;

import app.layout.binding.FragmentStatisticsBinding;
import statistics.StatisticsViewModel;

/**
 * Binding for statistics_frag: the three figures of stats. Bits 1, 2 and 4 mark a changed item,
 * favorite and archived count, bit 8 a new stats view model and bit 16 a full rebind.
 */
public class StatisticsFragBinding extends FragmentStatisticsBinding {
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private long mDirtyFlags;

    public StatisticsFragBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three text views; no include table or id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private StatisticsFragBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the observed item, favorite and archived counts, in slots 0 to 2.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStats(@Nullable StatisticsViewModel stats) {
        this.stats = stats;
        synchronized (this) {
            // Bit 8 is in every mask below, so a new stats object makes all three counts re-read.
            this.mDirtyFlags |= 0x8L;
        }
        // The 3 is the binding id of the stats variable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is likewise in every mask, so a full rebind redraws all three texts.
            this.mDirtyFlags = 0x10L;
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
        // Field 0 (BR._all) is what a LiveData change reports; local fields 0-2 are the counts.
        if (fieldId != 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For example, slot 1, the favorite count, sets bit 2, which only the 0x1a mask picks
            // up.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags under the lock means a change that arrives during the
            // rebind raises a bit for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        StatisticsViewModel stats = this.stats;
        String items = null;
        String favorites = null;
        String archived = null;
        // 0x19 is bits 1, 8 and 16: the item count changed, stats was replaced, or everything is
        // being rebound.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<Integer> count = stats != null ? stats.getItemCount() : null;
            updateLiveDataRegistration(0, count);
            // Observation moves to the new LiveData, or is dropped when stats is null, so slot 0
            // follows the current count. A null stats or a count with no value yet unboxes to 0,
            // so the text shows 0.
            items = mboundView1.getResources().getString(R.string.statistics_items,
                    safeUnbox(count != null ? count.getValue() : null));
        }
        // 0x1a is bits 2, 8 and 16; likewise 0x1c below is bits 4, 8 and 16 for the archived
        // count.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Integer> count = stats != null ? stats.getFavoriteCount() : null;
            updateLiveDataRegistration(1, count);
            favorites = mboundView2.getResources().getString(R.string.statistics_favorites,
                    safeUnbox(count != null ? count.getValue() : null));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData<Integer> count = stats != null ? stats.getArchivedCount() : null;
            updateLiveDataRegistration(2, count);
            archived = mboundView3.getResources().getString(R.string.statistics_archived,
                    safeUnbox(count != null ? count.getValue() : null));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(mboundView1, items);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(mboundView2, favorites);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(mboundView3, archived);
        }
    }
}
