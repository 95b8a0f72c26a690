/*
 * Runs a pre-check on a search link off the main thread, then opens the link in a browser or asks
 * the user whether to keep the term. doInBackground downloads the URL given as the first parameter
 * through Retry and maps the HTML onto ResultsFoundPage with Jspoon. It reduces the page to one of
 * three strings: "timeout", "NO_VALUE" or a no-results message, or to null when an exception is
 * caught. onPostExecute runs on the UI thread, hides the activity's loading view and branches on
 * that string. The listener must be set before execute, since the timeout and results branches
 * call it unconditionally.
 */
package com.nornebex.amazonbarcodescanner.Checks;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nornebex.amazonbarcodescanner.Activities.BarcodeScannerActivity;
import com.nornebex.amazonbarcodescanner.Helper.FirebaseEventHelper;
import com.nornebex.amazonbarcodescanner.R;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pl.droidsonroids.jspoon.HtmlAdapter;
import pl.droidsonroids.jspoon.Jspoon;

/**
 * Takes URL strings, reports no progress and hands one status string to onPostExecute.
 */
public class PreChecksForResults extends AsyncTask<String, Void, String> {

    private final String TAG = PreChecksForResults.class.getSimpleName();

    /**
     * Supplies the loading view and linkBuilder, and is the Context for the toast, the dialog,
     * startActivity and the feedback check.
     */
    private BarcodeScannerActivity barcodeScannerActivity;
    /**
     * Called with 1 when the term should go on; the no-results dialog calls it only from its
     * positive button.
     */
    private ResponseListener listener;

    public void setOnResponseListener(ResponseListener listener) {
        this.listener = listener;
    }

    public PreChecksForResults(BarcodeScannerActivity barcodeScannerActivity) {
        this.barcodeScannerActivity = barcodeScannerActivity;
    }

    //CONNECTION CHECKS AND WEBSITE PARSING (JSPOON)
    @Override
    protected String doInBackground(String... params) {

        // A new client is built for every run of the task.
        OkHttpClient client = new OkHttpClient();
        //NETWORK CALL: GETTING WEB PAGE CONTENT
        final Request request = new Request.Builder().url(params[0]).get().build();
        try {
            // Retry allows one retry on a ConnectException or a non-successful response, capped at
            // five seconds, and returns the body text; an IOException while reading is rethrown
            // unchecked and lands in the catch below.
            String response = Retry.retryUntilSuccessfulWithBackoff(
                    new Callable<Response>() {
                        @Override
                        public Response call() throws IOException {
                            return client.newCall(request).execute();
                        }
                    }
            );

            // Ends as "timeout", "NO_VALUE" or the no-results message, and only these three values
            // are checked downstream.
            String resultsFoundNumberAmazon;

            //CHECK RESPONSE IF CONNECTION IS TIMEOUT
            if(response == null) {

                Log.d(TAG, "response == null");
                // A null body is reported as "timeout", so onPostExecute shows the
                // connection-problem path instead of parsing.
                resultsFoundNumberAmazon = "timeout";

            } else {
                //JSPOON STRING -> JAVA OBJECTS
                Jspoon jspoon = Jspoon.create();
                // The adapter fills each field of ResultsFoundPage from the element matched by
                // that field's CSS selector.
                HtmlAdapter<ResultsFoundPage> htmlAdapter = jspoon.adapter(ResultsFoundPage.class);

                ResultsFoundPage page = htmlAdapter.fromHtml(response);

                Log.d(TAG, "amazonResultsFoundNumber: " + page.amazonResultsFoundNumber);
                Log.d(TAG, "amazonDidYouMean: " + page.amazonDidYouMean);
                Log.d(TAG, "amazonSResultCount: " + page.amazonSResultCount);
                Log.d(TAG, "amazonSSlickResultHeader: " + page.amazonSSlickResultHeader);
                Log.d(TAG, "quartsBackoutMsgBox: " + page.quartsBackoutMsgBox);

                //A NO-RESULTS TITLE WITHOUT A SUGGESTION MEANS THERE ARE NO RESULTS, OTHERWISE NO_VALUE IS PASSED ON
                if (page.amazonResultsFoundNumber != "NO_VALUE" && page.amazonDidYouMean == "NO_VALUE") {

                    // Any value other than "timeout" or "NO_VALUE" sends onPostExecute into the
                    // no-results branch.
                    resultsFoundNumberAmazon = "Keine Resultate oder Amazon suggestions.\n";

                } else {

                    // "NO_VALUE" tells onPostExecute that results exist and the browser should
                    // open.
                    resultsFoundNumberAmazon = "NO_VALUE";
                }

            }

            return resultsFoundNumberAmazon;
        }
        catch (Exception ex) {
            // Any failure falls through to return null, which onPostExecute handles the same way
            // as "timeout".
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground; the loading view is hidden first in every
     * branch.
     */
    @Override
    protected void onPostExecute(String resultsFoundNumber) {

        //HIDE LOADING SCREEN
        barcodeScannerActivity.loading.setVisibility(View.GONE);

        //CREATE INTENT FOR ACTION_VIEW TO OPEN BROWSER
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The browser intent is built before branching, but only the timeout and results branches
        // start it.
        intent.setData(Uri.parse(barcodeScannerActivity.linkBuilder.getLink()));

        //SET RESULTS FLOW
        //TIMEOUT OR CONNECTION ERROR
        if (resultsFoundNumber == null || resultsFoundNumber.equals("timeout")) {
            Log.d(TAG, "onPostExecute. Problems occured. Flight mode or slow network connection lead to timeout.");
            FirebaseEventHelper.sendEvent(barcodeScannerActivity, "prechecks", "result", "TimeoutOrProblems");
            //TOAST ABOUT CONNECTION PROBLEM
            Toast.makeText(barcodeScannerActivity, R.string.preChecksForResults_onPostExecuteConnectionProblem, Toast.LENGTH_SHORT).show();
            // The listener is notified before the browser opens, so the term is kept even when the
            // check could not reach the page.
            listener.onResponseReceive(1);
            barcodeScannerActivity.startActivity(intent);

            // RESULTS FOUND FLOW
        } else if (resultsFoundNumber.equals("NO_VALUE")) {
            Log.d(TAG, "onPostExecute. Result count: " + resultsFoundNumber + ". Taking you to the results.");
            FirebaseEventHelper.sendEvent(barcodeScannerActivity, "prechecks", "result", "Results");
            listener.onResponseReceive(1);
            barcodeScannerActivity.startActivity(intent);
            // Schedules the feedback check one second after the browser is started.
            delayedShowFeedbackDialog();

            // NO RESULTS FLOW SHOWS DIALOG WHEN WINDOW IS FOCUSED
        } else {
            Log.d(TAG, "onPostExecute. Result count: " + resultsFoundNumber + "No results to show.");
            FirebaseEventHelper.sendEvent(barcodeScannerActivity, "prechecks", "result", "NoResults");
            // Without window focus no dialog appears and the listener is never called, so the term
            // is dropped.
            if (barcodeScannerActivity.hasWindowFocus()) {
                new MaterialDialog.Builder(barcodeScannerActivity)
                        .title("No results found")
                        .content("Still add the search term to the list?")
                        .positiveText(android.R.string.ok)
                        .onPositive((dialog, which) -> listener.onResponseReceive(1))
                        .negativeText(android.R.string.cancel)
                        .cancelable(false)
                        .show();
            }
        }
    }

    /**
     * The Handler binds to the calling thread's looper, here the UI thread from onPostExecute, so
     * the feedback check runs there after 1000 ms.
     */
    private void delayedShowFeedbackDialog() {
        Handler handler = new Handler();
        Runnable showFeedback = () -> barcodeScannerActivity.getFeedback().checkFeedbackAvailability();
        handler.postDelayed(showFeedback,1000);
    }
}
