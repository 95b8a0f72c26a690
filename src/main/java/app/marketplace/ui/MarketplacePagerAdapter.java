/*
 * Feeds the marketplace list to a ViewPager2 and creates one MarketplaceItemFragment per
 * Marketplace. setMarketplaces diffs the old and new lists by entry URL and dispatches the
 * changes. getItemId and containsItem derive page ids from the hash code of the same URL, so the
 * pager can tell which fragments to keep.
 */
package app.marketplace.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gallemex.barcodescannerforebay.data.Marketplace;

import java.util.ArrayList;
import java.util.List;

public class MarketplacePagerAdapter extends FragmentStateAdapter {

    /**
     * Owned by the adapter: setMarketplaces copies the caller's list into it instead of keeping
     * the caller's reference.
     */
    private List items = new ArrayList<>();
    private List spareList = new ArrayList<>();
    private final ItemViewModel viewModel;

    MarketplacePagerAdapter(Fragment fragment, List items, final ItemViewModel viewModel) {
        super(fragment);
        this.viewModel = viewModel;
        setMarketplaces(items);
    }

    public void setMarketplaces(List items) {
        // The diff is computed before this.items is replaced, because the callback reads the old
        // list through the same reference and would otherwise see it empty.
        MarketplaceDiffCallback diffCallback = new MarketplaceDiffCallback(this.items, items);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        this.items.clear();
        this.items.addAll(items);
        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return MarketplaceItemFragment.newInstance((Marketplace) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Pages are kept by entry URL, as the diff matches them, so a changed URL gets a new page.
     */
    @Override
    public long getItemId(int position) {
        return ((Marketplace) items.get(position)).getEntryUrl().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: an id counts as present only while some current marketplace
        // has an entry URL with that hash.
        for (Object item : items) {
            if (((Marketplace) item).getEntryUrl().hashCode() == itemId) return true;
        }
        return false;
    }


    private static class MarketplaceDiffCallback extends DiffUtil.Callback {
        private List oldList;
        private List newList;

        public MarketplaceDiffCallback(List oldList, List newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            String oldEntryUrl = ((Marketplace) oldList.get(oldItemPosition)).getEntryUrl();
            String newEntryUrl = ((Marketplace) newList.get(newItemPosition)).getEntryUrl();
            return oldEntryUrl.equals(newEntryUrl);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Always false, so each page matched by URL is reported as changed on every update.
            return (false);
        }
    }
}
