/*
 * Builds the settings screen from a preferences XML and keeps summaries, enabled states and
 * marketplace choices in step with stored values and the shared settings view model. One change
 * listener serves the country list, the compare-marketplaces checkbox and the marketplace
 * multi-select. bindChangeListener runs it once at startup with each stored value. Choosing a
 * country saves it and refills the multi-select with that country's supported marketplaces, all of
 * them selected. Observers set up once the view exists enable the delete-archived and migrate
 * preferences, and show view-model messages as snackbars. Clicks confirm deletion or start
 * migration.
 */
package settings.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.nornebex.amazonbarcodescanner.R;
import com.gallemex.barcodescannerforebay.data.Countrycode;
import com.gallemex.barcodescannerforebay.data.Marketplace;
import com.gallemex.barcodescannerforebay.data.SupportedMarketplaces;
import com.gallemex.barcodescannerforebay.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.affiliate.MarketplaceRegistry;
import app.keys.AppPreferences;
import app.keys.Snackbars;
import logging.AppLog;
import viewmodel.UrlEvent;

public class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Called by three preferences, directly from bindChangeListener and indirectly from
     * populateMarketplaces. It always returns true, so every change is accepted and stored.
     */
    private final Preference.OnPreferenceChangeListener changeListener =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference p, Object value) {
                    // A null value skips the type-specific handling but still reaches
                    // updateSummary.
                    if (value != null) {
                        AppLog.d("Who changed? %s. newValue: %s. With class: %s",
                                p.getKey(),
                                value,
                                value.getClass());
                        if (p instanceof ListPreference) {
                            ListPreference pref = (ListPreference) p;
                            String newValue = (String) value;
                            if (pref.getKey().equals("pref_countryList")) {
                                // This rebuilds marketplacePreference, so that field must already
                                // be assigned in onCreatePreferences.
                                saveCountry(marketplacePreference, newValue);
                            }
                        } else if (p instanceof CheckBoxPreference) {
                            CheckBoxPreference pref = (CheckBoxPreference) p;
                            if (value instanceof Boolean) {
                                boolean newValue = (Boolean) value;
                                if (pref.getKey().equals("pref_checkbox_compare_marketplaces")) {
                                    // One checkbox value drives enabled, disable-view and
                                    // visibility together, so unchecking hides the marketplace
                                    // choice entirely.
                                    marketplacePreference.setEnabled(newValue);
                                    marketplacePreference.setShouldDisableView(newValue);
                                    marketplacePreference.setVisible(newValue);
                                }
                            }
                        } else if (p instanceof MultiSelectListPreference) {
                            MultiSelectListPreference pref = (MultiSelectListPreference) p;
                            Set newValue = (Set) value;
                            if (pref.getKey().equals("pref_multiselect_compare_marketplaces")) {
                                // callChangeListener only notifies this listener, so without this
                                // call a set pushed by populateMarketplaces would never become the
                                // selection.
                                pref.setValues((Set<String>) newValue);
                            }
                        }
                    }
                    updateSummary(p, value);
                    // Return true to update the state of the Preference
                    // with the new value.
                    return true;
                }

            };
    private final Preference.OnPreferenceClickListener clickListener =
            new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference p) {
                    // Dispatches on key: deleting archived items asks for confirmation first,
                    // while migration starts straight away. Other keys are ignored but still
                    // reported as handled.
                    if (p.getKey().equals("pref_delete_archived_items")) {
                        confirmDeleteArchivedItems();
                    } else if (p.getKey().equals("pref_call_api_for_existing_items")) {
                        startMigration(p);
                    }
                    return true;
                }
            };
    private SettingsViewModel viewModel;
    private MultiSelectListPreference marketplacePreference;

    /**
     * A list preference shows the label whose entry value matches, or no summary when the value is
     * absent (index -1). The marketplace multi-select shows its values sorted and mapped to
     * display names. For example, values {B, A} give the display names of A then B, joined by a
     * comma and space. The cast requires a HashSet.
     */
    private boolean updateSummary(Preference p, Object value) {
        if (p instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) p;
            int prefIndex = listPreference.findIndexOfValue(value.toString());
            CharSequence summary = null;
            if (prefIndex >= 0) {
                summary = listPreference.getEntries()[prefIndex];
            }
            listPreference.setSummary(summary);
        } else if (p instanceof MultiSelectListPreference) {
            if (p.getKey().equals("pref_multiselect_compare_marketplaces")) {
                HashSet<String> set = (HashSet) value;
                ArrayList<String> list = new ArrayList(set);
                Collections.sort(list);
                List<String> marketplaces = new ArrayList<>();
                for (String m : list) {
                    String marketplace = Marketplace.MarketplaceName.valueOf(m)
                            .displayName();
                    marketplaces.add(marketplace);
                }
                p.setSummary(TextUtils.join(", ", marketplaces));
            }
        }

        return true;
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Runs the listener at once with the stored value, so summaries and the marketplace preference
     * reflect saved settings before any user change. A missing string or string set is passed as
     * null, and a missing checkbox as true.
     */
    private void bindChangeListener(Preference p) {
        p.setOnPreferenceChangeListener(changeListener);
        if (p instanceof ListPreference) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p.getContext());
            String key = p.getKey();
            changeListener.onPreferenceChange(p, prefs.getString(key, null));
        } else if (p instanceof CheckBoxPreference) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p.getContext());
            String key = p.getKey();
            changeListener.onPreferenceChange(p, prefs.getBoolean(key, true));
        } else if (p instanceof MultiSelectListPreference) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(p.getContext());
            String key = p.getKey();
            changeListener.onPreferenceChange(p, prefs.getStringSet(key, null));
        }
    }

    private void bindClickListener(Preference p) {
        p.setOnPreferenceClickListener(clickListener);
        AppLog.d("#registerPreferenceClickListener for preference %s", p.getKey());
    }

    /**
     * Labels come from the map values and entry values from its keys. Both come from the same map,
     * so position i in each refers to the same country.
     */
    private void populateCountries(ListPreference listPreference) {
        Map<String, String> countries = MarketplaceRegistry.getInstance(getContext())
                .getMarketplaceMap();
        listPreference.setEntries(countries.values().toArray(new CharSequence[0]));
        listPreference.setEntryValues(countries.keySet().toArray(new CharSequence[0]));
    }

    private void saveCountry(MultiSelectListPreference marketplacePreference, String name) {
        AppPreferences prefs = AppPreferences.getInstance(requireContext());
        // Written with COMMIT before the marketplace list is rebuilt for the new country.
        prefs.putStringWithMode("pref_countryList", name, AppPreferences.SaveMode.COMMIT);
        populateMarketplaces(marketplacePreference, name);
    }

    private void populateMarketplaces(
            MultiSelectListPreference multiSelect, String name) {
        Map<String, String> marketplaces = marketplacesToMap(new SupportedMarketplaces(getContext(),
                new Countrycode(requireContext(), name)).getSupportedMarketplaces());
        multiSelect.setEntries(marketplaces.values().toArray(new CharSequence[0]));
        multiSelect.setEntryValues(marketplaces.keySet().toArray(new CharSequence[0]));
        multiSelect.setDefaultValue(marketplaces.keySet().toArray(new CharSequence[0]));
        // Passes every supported marketplace to changeListener, which selects them all and updates
        // the summary. It must be a HashSet because updateSummary casts to one.
        multiSelect.callChangeListener(new HashSet<>(marketplaces.keySet()));
    }

    private Map marketplacesToMap(List marketplaces) {
        // The LinkedHashMap keeps the supported list's order, which becomes the multi-select's
        // entry order. valueOf throws IllegalArgumentException for a name that is not a
        // MarketplaceName constant.
        Map<String, String> ids = new LinkedHashMap<>();
        for (Iterator i = marketplaces.iterator(); i.hasNext(); ) {
            Marketplace m = (Marketplace) i.next();
            ids.put(m.getName(),
                    Marketplace.MarketplaceName.valueOf(m.getName()).displayName());
            AppLog.d("MarketplaceToMap: Key: %s. Value: %s", m.getName(),
                    Marketplace.MarketplaceName.valueOf(m.getName()).displayName());
        }
        return ids;
    }

    private void setupClearArchivedItemsPreference() {
        // Registers the observer
        viewModel.archivedItems.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                onArchivedItemsChanged((List) o);
            }

            public void onArchivedItemsChanged(List list) {
                AppLog.d("#setupClearArchivedItemsPreference. #onChanged. Size: %s", list.size());
                if (list.size() == 0) {
                    findPreference("pref_delete_archived_items").setEnabled(false);
                } else {
                    findPreference("pref_delete_archived_items").setEnabled(true);
                }
            }
        });
        bindClickListener(findPreference("pref_delete_archived_items"));
    }

    private void setupMigrateItemsPreference() {
        viewModel.migratableItems.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                onMigratableItemsChanged((List) o);
            }

            public void onMigratableItemsChanged(List list) {
                // With pending items, the summary shows the in-progress text or the count followed
                // by the available-items text. For example, three items and no migration running
                // give 3 plus that text, with the preference enabled. It stays disabled while a
                // migration runs. An empty list shows completion and disables it.
                if (list.size() != 0) {
                    findPreference("pref_call_api_for_existing_items").setSummary(
                            viewModel.getMigrationInProgress().getValue() ?
                                    getString(R.string.items_migration_in_progess) :
                                    list.size() +
                                            getString(R.string.items_migration_available_items));
                    findPreference("pref_call_api_for_existing_items").setEnabled(
                            !viewModel.getMigrationInProgress().getValue());
                } else {
                    findPreference("pref_call_api_for_existing_items")
                            .setSummary(getString(R.string.items_migration_complete));
                    findPreference("pref_call_api_for_existing_items")
                            .setEnabled(false);
                }
            }
        });
        bindClickListener(findPreference("pref_call_api_for_existing_items"));
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Taken from the activity, so this fragment and MigrationDialogFragment share one view
        // model.
        this.viewModel = SettingsActivity.getViewModel(requireActivity());

        addPreferencesFromResource(R.xml.preferences);
        setHasOptionsMenu(false);

        // Looked up before any binding, because binding the country list and the checkbox runs
        // changeListener, which uses this field.
        marketplacePreference = findPreference("pref_multiselect_compare_marketplaces");

        ListPreference listPreference = findPreference("pref_countryList");
        // Entries are filled before binding, so the startup updateSummary call can find the stored
        // country among the entry values.
        populateCountries(listPreference);

        Preference countriesPreference = findPreference("pref_countryList");
        bindChangeListener(countriesPreference);

        Preference checkboxPreference = findPreference("pref_checkbox_compare_marketplaces");
        bindChangeListener(checkboxPreference);

        Preference multiSelectPreference =
                findPreference("pref_multiselect_compare_marketplaces");
        bindChangeListener(multiSelectPreference);
    }

    @Override
    public void onResume() {
        super.onResume();

        viewModel.refreshItems();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here rather than in onCreatePreferences because getViewLifecycleOwner is
        // available only once the view exists.
        setupClearArchivedItemsPreference();
        setupMigrateItemsPreference();
        observeMessages();
    }

    private void observeMessages() {
        this.viewModel.getMessages()
                .observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object messageUrlEvent) {
                        onMessage((UrlEvent) messageUrlEvent);
                    }

                    public void onMessage(UrlEvent event) {
                        Integer resId = (Integer) event.getMessageResId();
                        // Events without a message resource id show nothing.
                        if (resId != null) {
                            Snackbars.show(getView(), getString(resId));
                        }
                    }
                });
    }

    private void startMigration(Preference p) {
        // Migration starts only if the connectivity LiveData currently holds true; otherwise a
        // no-internet message is sent through the view model.
        if (viewModel.getConnectivity().isOnline().getValue()) {
            MigrationDialogFragment dialogFragment = MigrationDialogFragment.newInstance();
            dialogFragment.show(getParentFragmentManager(), "migrateOldItemsDialogFragment");
            // Setting the flag makes the migratable-items observer show the in-progress summary on
            // its next update. The preference is also disabled at once rather than waiting for
            // that observer.
            viewModel.getMigrationInProgress().setValue(true);
            viewModel.migrateItems();
            p.setEnabled(false);
        } else {
            viewModel.showMessage(R.string.no_internet_connection);
        }
    }

    private void confirmDeleteArchivedItems() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(R.string.preference_dialog_delete_archived_items)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Deletion happens only on OK; cancel has no listener and just
                                // closes the dialog.
                                viewModel.deleteArchivedItems();
                            }
                        })
                .setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }
}
