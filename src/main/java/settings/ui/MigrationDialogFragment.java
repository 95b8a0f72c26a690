/*
 * Shows a non-cancelable dialog while items from the shared settings view model are migrated, with
 * the number still pending on its button. It copies the view model's migratable items into its own
 * LiveData and removes each item the view model reports as removed. It dismisses itself once that
 * list is empty. On dismissal it clears the in-progress flag, refreshes items and unregisters the
 * removal listener.
 */
package settings.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.nornebex.amazonbarcodescanner.R;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.settings.SettingsActivity;

import java.util.List;

public class MigrationDialogFragment extends AppCompatDialogFragment {

    private SettingsViewModel viewModel;
    private ProgressBar progressBar;
    private Button button;
    // Items still waiting for migration.
    private MutableLiveData items = new MutableLiveData();

    public static MigrationDialogFragment newInstance() {
        return new MigrationDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = SettingsActivity.getViewModel(requireActivity());
        // The dialog is retained and not cancelable, so it closes only through dismiss() once the
        // list empties.
        setRetainInstance(true);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_migration_dialog_frag, container);
    }

    @Override
    public void onDestroyView() {
        // Clear the dismiss message of the retained dialog before its view goes away.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes what startMigration set up: the flag returns to false, and the listener is
        // removed so later removals no longer touch this list.
        viewModel.getMigrationInProgress().setValue(false);
        viewModel.refreshItems();
        viewModel.setOnItemRemovedListener(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.migration_dialog_fragment_progressbar);
        button = view.findViewById(R.id.migration_dialog_fragment_button);

        // The list is seeded before observing, so the observer fires with it as soon as the view
        // is active. An already empty list therefore dismisses the dialog at once.
        items.setValue(viewModel.migratableItems.getValue());

        items.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                updateRemainingItems((List) o);
            }

            public void updateRemainingItems(List list) {
                String text = getString(R.string.remaining_items) + " " + list.size();
                button.setText(text);
                if (list.isEmpty()) {
                    dismiss();
                }
            }
        });

        viewModel.setOnItemRemovedListener(new SettingsViewModel.OnItemRemovedListener() {
            @Override
            public void onItemRemoved(Item item) {
                List list = (List) items.getValue();
                // The list is changed in place and then set again, so that LiveData notifies the
                // observer and the count updates.
                list.remove(item);
                items.setValue(list);
            }
        });
    }
}
