/*
 * Shows the saved items through data binding to the activity's shared ItemViewModel, taken from
 * ItemsActivity so every fragment of that activity uses one instance. An ItemsAdapter with this
 * fragment as listener fills the list, and each row click becomes a view model call: open by id,
 * archive, or set the favorite flag.
 */
package com.gallemex.barcodescannerforebay.items;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.ui.ItemClickListener;

import app.layout.binding.ItemsFragBinding;

/**
 * The list of saved items, or the empty state when there is none; row clicks go to the view model.
 */
public class ItemsFragment extends Fragment implements ItemClickListener {

  private ItemViewModel viewModel;

  public static ItemsFragment newInstance() {
    return new ItemsFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ItemsFragBinding binding = ItemsFragBinding.inflate(inflater, container, false);
    viewModel = ItemsActivity.getViewModel(requireActivity());
    binding.setItem(viewModel);
    // With the view's lifecycle as owner, the layout's LiveData bindings stop when the view is
    // destroyed, even while the fragment lives on.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.itemsList.setAdapter(new ItemsAdapter(this));
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Loading on every resume, not once in onCreateView, picks up changes made on other screens
    // meanwhile.
    viewModel.loadItems();
  }

  @Override
  public void onItemClick(Item item) {
    viewModel.openItem(item.getId());
  }

  @Override
  public void onArchiveClick(Item item) {
    viewModel.archiveItem(item);
  }

  @Override
  public void onFavoriteClick(Item item, View view) {
    // The view is the clicked checkbox, already toggled, so its checked state is the new favorite
    // value; any other view type would throw ClassCastException.
    viewModel.changeFavorite(item, ((CheckBox) view).isChecked());
  }
}
