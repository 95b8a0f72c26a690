/*
 * Runs a first-start country setup. If countryCodeSettingsDone is false in the activity's
 * preferences, a non-cancelable notice is shown, and dismissing it tries to take the country from
 * the device locale. A locale country found in LinkBuilder.nativelySupportedCountries is saved as
 * setCountry, the flag is set, and a confirmation names the matching Amazon domain and offers a
 * button to the settings screen. Otherwise a dialog explains that the country must be chosen by
 * hand, and dismissing it opens SettingsActivity. All state goes through the activity's
 * SharedPreferences obtained from getSP().
 */
package com.nornebex.amazonbarcodescanner.Abilities;

import android.content.Intent;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornebex.amazonbarcodescanner.Activities.BarcodeScannerActivity;
import com.nornebex.amazonbarcodescanner.Activities.SettingsActivity;
import com.nornebex.amazonbarcodescanner.R;

import java.util.Arrays;

public class FirstTime {
    private final String TAG = FirstTime.class.getSimpleName();
    /**
     * Supplies the preferences, the resources and the context for the dialogs and the settings
     * intents.
     */
    private BarcodeScannerActivity barcodeScannerActivity;

    public FirstTime(BarcodeScannerActivity barcodeScannerActivityContext) {
        barcodeScannerActivity = barcodeScannerActivityContext;
    }

    public void showDialog() {
        // Have the User choose a country of origin manually to provide valid url links
        Log.d(TAG, "CountryCodeSettingsDone?\t\t" + barcodeScannerActivity.getSP().getBoolean
                ("countryCodeSettingsDone", false));
        // Once the flag is true this method does nothing, so the setup repeats on each call until
        // the flag is set.
        if (!barcodeScannerActivity.getSP().getBoolean("countryCodeSettingsDone", false)) {
            // The locale check runs in dismissListener. cancelable(false) blocks the back key and
            // outside taps, so in practice it runs after OK.
            new MaterialDialog.Builder(barcodeScannerActivity)
                    .iconRes(R.drawable.ic_idea)
                    .title(R.string.pleaseNote)
                    .content(R.string.pleaseNoteContent)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .dismissListener(dialog -> {
                        // The app should try to suggest a valid country automatically based on
                        // the device locale:
                        String countryCodeFromLocale =
                                barcodeScannerActivity.getResources()
                                        .getConfiguration()
                                        .locale
                                        .getCountry()
                                        .toLowerCase();
                        // The locale country is upper case, for example "DE", so it is lowercased
                        // to "de" before matching the list; any other value falls to the manual
                        // branch.
                        if (Arrays.asList(LinkBuilder.nativelySupportedCountries)
                                .contains(countryCodeFromLocale)) {
                            Log.d(TAG, "Unterstützes Land gefunden! Automatisch " +
                                    "gesetzt auf: " + countryCodeFromLocale);
                            // These are two separate applied edits. Together the flag and the
                            // saved code stop the setup from repeating and give LinkBuilder its
                            // setCountry value.
                            barcodeScannerActivity.getSP()
                                    .edit()
                                    .putBoolean("countryCodeSettingsDone", true)
                                    .apply();
                            barcodeScannerActivity.getSP()
                                    .edit()
                                    .putString("setCountry", countryCodeFromLocale)
                                    .apply();
                            //Build a message:
                            String part1 =
                                    barcodeScannerActivity.getResources()
                                            .getString(R.string
                                                    .firstTimeAutomaticCountryFoundContentPre);
                            String part2 =
                                    barcodeScannerActivity.getResources()
                                            .getString(R.string
                                                    .firstTimeAutomaticCountryFoundContentPost);

                            // The code comes from the same fourteen codes that CountrycodeToDomain
                            // maps, so getTLD returns a suffix here. For example, "gb" gives
                            // "<pre> Amazon.co.uk" on one line and "<post>" on the next.
                            new MaterialDialog.Builder(barcodeScannerActivity)
                                    .title(R.string.firstTimeAutomaticCountryFoundTitle)
                                    .content(part1 + " Amazon" + CountrycodeToDomain.getTLD
                                            (countryCodeFromLocale) + "\n" + part2)
                                    .positiveText(android.R.string.ok)
                                    .negativeText(R.string.action_settings)
                                    .onNegative((settings, which) -> {
                                        // Get the Settings shown
                                        Intent callSettings = new Intent(barcodeScannerActivity, SettingsActivity.class);
                                        // Settings open only from the negative button; OK simply
                                        // closes the confirmation.
                                        barcodeScannerActivity.startActivity(callSettings);
                                    })
                                    .cancelable(false)
                                    .show();
                        } else {
                            // This branch leaves countryCodeSettingsDone false, so the whole setup
                            // appears again on the next showDialog call unless the flag is set
                            // elsewhere.
                            Log.d(TAG, "Unterstützes Land nicht gefunden, bitte manuell " +
                                    "auswählen.");
                            new MaterialDialog.Builder(barcodeScannerActivity)
                                    .title(R.string.firstTimeTitle)
                                    .content(R.string.firstTimeDialog)
                                    .positiveText(android.R.string.ok)
                                    .dismissListener(alternative -> {
                                        // Get the Settings shown
                                        Intent callSettings = new Intent(barcodeScannerActivity, SettingsActivity.class);
                                        // Settings open whenever this dialog is dismissed, which
                                        // means after OK, since it cannot be cancelled.
                                        barcodeScannerActivity.startActivity(callSettings);
                                    })
                                    .cancelable(false)
                                    .show();
                        }
                    }).show();
        }

    }
}
