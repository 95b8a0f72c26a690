/*
 * Drives a one-time rating prompt. Callers raise a usage counter in the default SharedPreferences
 * with addOneToFeedbackCounter, and checkFeedbackAvailability opens the prompt once that counter
 * reaches Constants.START_COUNTER while the shown-flag is still false. showFeedbackDialog first
 * asks whether the user likes the app and then branches to a second dialog: "yes" offers the Play
 * Store page and "no" offers an email to the developer. Each second-level button passes its
 * decision to FirebaseEventHelper.sendEvent. The first answer is stored and controls the
 * navigation menu's feedback entry, and all state lives in three preference keys that persist
 * across app starts.
 */
package com.nornebex.amazonbarcodescanner.Abilities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.nornebex.amazonbarcodescanner.Activities.BarcodeScannerActivity;
import com.nornebex.amazonbarcodescanner.Constants;
import com.nornebex.amazonbarcodescanner.Helper.FirebaseEventHelper;
import com.nornebex.amazonbarcodescanner.R;

public class Feedback {

    private static final String TAG = Feedback.class.getSimpleName();
    /**
     * Default preferences of the activity, holding gaveFeedbackAlready, appStartfeedbackCounter
     * and feedbackPositveDescision, so the values survive restarts.
     */
    private SharedPreferences SP;

    /**
     * Typed as BarcodeScannerActivity rather than a plain Context because the menu update needs
     * getNavigationView().
     */
    private BarcodeScannerActivity mContext;

    public Feedback(final BarcodeScannerActivity context) {
        mContext = context;
        // Standard-SharedPreferences abrufen:
        SP = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * The nested second-level dialogs are only built when a first-level button is tapped, so this
     * method itself only creates and shows the first question.
     */
    public void showFeedbackDialog() {
        // Um den Feedbackdialog nur einmal zu zeigen, wird bereits beim zeigen des Dialogs das
        // der Flag gesetzt.
        SP.edit().putBoolean("gaveFeedbackAlready", true).apply();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        // Add the buttons
        builder.setIcon(R.drawable.ic_question);
        builder.setTitle(R.string.giveFeedbackDialogTitle);
        builder.setMessage(mContext.getString(R.string.giveFeebackDialogMessage) + " "
                + mContext.getString(R.string.launcher_app_name) + "?")
                .setPositiveButton(R.string.yes, (dialog, id) -> {
                    // Unhide menu button
                    feedbackMenuEntryVisiblity(true);
                    // second dialog
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(
                            mContext);
                    // Yes path: the feedback menu entry is made visible first, then a second
                    // dialog asks whether to rate the app.
                    builder2.setTitle(R.string.positiveFeedbackDialogMessageTitle);
                    builder2.setIcon(R.drawable.ic_heart);
                    builder2.setMessage(R.string.positiveFeedbackDialogMessage)
                            .setPositiveButton(R.string.yes, (dialog2, id2) -> {
                                // Pairs decisionToRate with the answer and tags the experience as
                                // positive, since this dialog is only reachable from the yes
                                // branch.
                                FirebaseEventHelper.sendEvent(
                                        mContext,
                                        "feedback",
                                        "decisionToRate",
                                        "positive",
                                        "experience",
                                        "positive");
                                // Jump to the play store
                                Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                                // The market: URI opens the store app's details page for this
                                // package; the literal action string equals Intent.ACTION_VIEW.
                                Intent goToMarket = new Intent("android.intent.action.VIEW" ,
                                        uri);
                                // NO_HISTORY keeps the store screen out of the back stack once the
                                // user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in
                                // a separate task.
                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                                try {
                                    mContext.startActivity(goToMarket);
                                } catch (ActivityNotFoundException e) {
                                    // Used when no installed app handles market: URIs: the same
                                    // details page is opened over http, normally in a browser.
                                    mContext.startActivity(new Intent("android.intent.action.VIEW",
                                            Uri.parse("http://play.google.com/store/apps/details?id="
                                                    + mContext.getPackageName())));
                                }
                            })
                            .setNegativeButton(R.string.no, (dialog2, id2) -> FirebaseEventHelper.sendEvent(
                                    mContext,
                                    "feedback",
                                    "decisionToRate",
                                    "negative",
                                    "experience",
                                    "positive"));
                    AlertDialog dialog2 = builder2.create();
                    dialog2.show();
                    // Taps outside the dialog no longer dismiss it, so it ends through a button or
                    // the back key.
                    dialog2.setCanceledOnTouchOutside(false);

                })
                .setNegativeButton(R.string.no, (dialog, id) -> {
                    // Hide menu button
                    feedbackMenuEntryVisiblity(false);

                    // Create a second AlertDialog
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(
                            mContext);
                    // No path: the feedback menu entry is hidden, then a second dialog offers to
                    // contact the developer by email.
                    builder3.setIcon(R.drawable.ic_speaker);
                    builder3.setTitle(R.string.negativeFeedbackDialogTitle);
                    builder3.setMessage(R.string.negativeFeedbackDialogMessage)
                            .setPositiveButton(R.string.yes, (dialog3, id3) -> {

                                // Same event shape as the rating path, but with decisionToContact
                                // and a negative experience.
                                FirebaseEventHelper.sendEvent(
                                        mContext,
                                        "feedback",
                                        "decisionToContact",
                                        "positive",
                                        "experience",
                                        "negative");
                                // ACTION_SENDTO with a mailto: URI limits the handlers to email
                                // apps; the subject and body are prefilled below.
                                Intent emailIntent = new Intent(
                                        Intent.ACTION_SENDTO,
                                        Uri.fromParts("mailto","feedback@mail.example",null));
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Barcode Scanner for " +
                                        "Amazon");
                                String text = "I am not satisfied with the app and I will tell " +
                                        "you why: ";
                                emailIntent.putExtra(Intent.EXTRA_TEXT,
                                        text);
                                // If no app can handle the email intent, the
                                // ActivityNotFoundException is caught and a short toast is shown
                                // instead of a crash.
                                try {
                                    mContext.startActivity(Intent.createChooser(emailIntent,
                                            "Send email..."));
                                    Log.v("MainActivity", "Sharing the order summary to email");
                                } catch (android.content.ActivityNotFoundException ex) {
                                    Log.d("MainActivity", "No email app installed!");
                                    Toast.makeText(mContext, "Uh...No email app?", Toast
                                            .LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton(R.string.no, (dialog3, id3) -> FirebaseEventHelper.sendEvent(
                                    mContext,
                                    "feedback",
                                    "decisionToContact",
                                    "negative",
                                    "experience",
                                    "negative"));
                    AlertDialog dialog3 = builder3.create();
                    dialog3.show();
                    dialog3.setCanceledOnTouchOutside(false);
                });

        AlertDialog dialog = builder.create();
        // Showing a window on an activity that is already finishing can fail, so the dialog is
        // only shown while the activity is alive.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Read-increment-write on appStartfeedbackCounter, starting from 0 when unset; for example,
     * the eighth call stores 8. apply() writes to disk later, but the in-memory value changes at
     * once, so back-to-back calls still count correctly.
     */
    public void addOneToFeedbackCounter() {
        // Um nicht direkt beim ersten Start nach Feedback zu fragen:
        // Feedbackcounter-"Wie oft konnte ein link zusammengebaut werden?"-Wert um "1" erhöhen.
        SP.edit().putInt("appStartfeedbackCounter", SP.getInt("appStartfeedbackCounter", 0) +
                1).apply();
    }

    /**
     * After seven increments nothing happens; once the counter reaches 8 (START_COUNTER) the
     * dialog opens. Because showFeedbackDialog sets gaveFeedbackAlready, later calls stay silent
     * unless that flag is cleared.
     */
    public void checkFeedbackAvailability() {
        Log.d(TAG, "checkFeedbackAvailability:\tFeedback box schon gezeigt?:\t\t" + SP.getBoolean
                ("gaveFeedbackAlready",
                        false));
        Log.d(TAG, "checkFeedbackAvailability:\tWie ort wurde gesucht?:\t\t" + SP.getInt
                ("appStartfeedbackCounter",
                        0));

        if (SP.getInt("appStartfeedbackCounter", 0) >= Constants.START_COUNTER) {
            if (!SP.getBoolean("gaveFeedbackAlready", false)) {
                Log.d(TAG, "Zeige jetzt den Feedback Dialog");
                showFeedbackDialog();
            }
        }
    }

    /**
     * Stores the first-level answer, then reads it back to set the nav_giveFeedback item. apply()
     * has already updated memory, so true shows the item and false hides it.
     */
    private void feedbackMenuEntryVisiblity(boolean positiveDecision) {
        // Hide or unhide menu entry according to user decision
        SP.edit().putBoolean("feedbackPositveDescision", positiveDecision).apply();
        //noinspection ConstantConditions
        mContext.getNavigationView().getMenu().findItem(R.id.nav_giveFeedback).setVisible(SP
                .getBoolean("feedbackPositveDescision", false));
    }
}
