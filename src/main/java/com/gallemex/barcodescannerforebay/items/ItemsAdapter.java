/*
 * Feeds the items list from submitted lists of Item: ListAdapter diffs each new list against the
 * shown one through DIFF, pairing rows by id and redrawing a paired row only when its contents
 * changed. Each row inflates an ItemBinding once in onCreateViewHolder, and onBindViewHolder then
 * hands it the item at that position and the shared click listener.
 */
package com.gallemex.barcodescannerforebay.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.ui.ItemClickListener;

import app.layout.binding.ItemBinding;

/**
 * The rows of the items list, each bound to its item and telling the listener of its clicks.
 */
public class ItemsAdapter extends ListAdapter<Item, ItemsAdapter.ViewHolder> {

  /**
   * Pairing by id lets an item whose fields changed keep its row and update in place, instead of
   * being removed and added again.
   */
  private static final DiffUtil.ItemCallback<Item> DIFF = new DiffUtil.ItemCallback<Item>() {
    @Override
    public boolean areItemsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
      return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
      // Item.equals leaves out the archived state, which the row shows.
      return oldItem.equals(newItem) && oldItem.getArchived() == newItem.getArchived();
    }
  };

  private final ItemClickListener listener;

  public ItemsAdapter(ItemClickListener listener) {
    super(DIFF);
    this.listener = listener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToParent is false because RecyclerView adds the row view to the list itself.
    return new ViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.binding.setItem(getItem(position));
    holder.binding.setListener(listener);
    // Applying the bindings at once, not on the next frame, keeps a recycled row from briefly
    // showing the previous item's values.
    holder.binding.executePendingBindings();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final ItemBinding binding;

    ViewHolder(ItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
