/*
 * Binds each history row of a cursor to an lvitemrow item: timestamp, a tappable link labelled
 * with the stored barcode, the saved image and two toggles. Row actions go through the activity's
 * FeedReaderDbHelper from getHandler. Delete asks for confirmation, then deletes and swaps the
 * adapter to the cursor the helper just stored on the activity. The favorite toggle writes the
 * flipped flag. The bought toggle shares the row's stored URL and barcode. Listeners are set again
 * on every bind because list items are recycled across rows.
 */
package com.nornebex.amazonbarcodescanner.Database;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.nornebex.amazonbarcodescanner.Abilities.LinkBuilder;
import com.nornebex.amazonbarcodescanner.Abilities.Share;
import com.nornebex.amazonbarcodescanner.Activities.BarcodeScannerActivity;
import com.nornebex.amazonbarcodescanner.R;

public class TodoCursorAdapter extends CursorAdapter{

    private BarcodeScannerActivity mContext;
    private final String TAG = TodoCursorAdapter.class.getSimpleName();

    /**
     * The flags argument is not used; 0 is passed on, so the adapter neither requeries nor
     * observes the cursor, and fresh data arrives only by swapping cursors.
     */
    public TodoCursorAdapter(BarcodeScannerActivity context, android.database.Cursor cursor, int flags) {
        super(context, cursor, 0);
        mContext = context;
    }

    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.lvitemrow, parent, false);
    }

    //The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // Find fields to populate in inflated template
        TextView tvDatetime = (TextView) view.findViewById(R.id.datetime);
        TextView tvURL = (TextView) view.findViewById(R.id.URL);
        ImageView tvBarcodeImage = (ImageView) view.findViewById(R.id.barcodeImage);
        ImageButton tvButtonDeleteRow = (ImageButton) view.findViewById(R.id.buttonDeleteRow);
        ToggleButton tvButtonFavorite = (ToggleButton) view.findViewById(R.id.toggleFavorite);
        ToggleButton tvButtonBought = (ToggleButton) view.findViewById(R.id.toggleBought);

        // The link label is the trimmed barcode saved at insert time.
        String trimmedLINK = cursor.getString(cursor.getColumnIndexOrThrow(HistoryDataContainer.FeedEntry.COLUMN_NAME_BARCODE));
        // Extract ID from row of database
        String extractedRowID = cursor.getString(cursor.getColumnIndexOrThrow(HistoryDataContainer.FeedEntry._ID));
        String passedDatetime = cursor.getString(cursor.getColumnIndexOrThrow(HistoryDataContainer.FeedEntry.COLUMN_NAME_DATETIME));
        // The link is rebuilt from the stored barcode with the current preferences, not read from
        // the URL column, so it follows current settings.
        String passedURL = new LinkBuilder(cursor.getString(cursor.getColumnIndexOrThrow(HistoryDataContainer.FeedEntry.COLUMN_NAME_BARCODE)), mContext.getSP()).getLink();
        String passedPicture = cursor.getString(cursor.getColumnIndexOrThrow(HistoryDataContainer.FeedEntry.COLUMN_NAME_PICTURE));
        // Flags are stored as 0 or 1, and any value other than 1 shows as unchecked.
        boolean passedFavorite = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryDataContainer.FeedEntry.COLUMN_NAME_FAVORITE)) == 1;
        boolean passedBought = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryDataContainer.FeedEntry.COLUMN_NAME_BOUGHT)) == 1;

        // Log the extracted values
        Log.d(TAG, "bindView: String ID: " + extractedRowID);
        Log.d(TAG, "bindView: String datetime: " + passedDatetime);
        Log.d(TAG, "bindView: String URL: " + passedURL);
        Log.d(TAG, "bindView: String picture: " + passedPicture);
        Log.d(TAG, "bindView: String favorite: " + passedFavorite);
        Log.d(TAG, "bindView: String bought: " + passedBought);

        // Populate fields with extracted properties
        tvDatetime.setText(passedDatetime);
        // LinkMovementMethod below makes this anchor tappable, which opens passedURL.
        tvURL.setText(Html.fromHtml("<a href=" + passedURL + ">" + trimmedLINK + "</a>"));
        tvURL.setLinkTextColor(mContext.getResources().getColor(R.color.linkColor));
        tvURL.setMovementMethod(LinkMovementMethod.getInstance());
        if(passedFavorite) {
            tvButtonFavorite.setChecked(true);
        } else {
            tvButtonFavorite.setChecked(false);
        }

        if(passedBought) {
            tvButtonBought.setChecked(true);
        } else {
            tvButtonBought.setChecked(false);
        }
        if(passedPicture.contains("/")) {
            tvBarcodeImage.setImageURI(Uri.parse("file://" + passedPicture));
        }

        tvButtonDeleteRow.setOnClickListener(v -> {
            Log.d("BUTTON", "CLICKED ID " + extractedRowID);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(android.R.drawable.ic_menu_delete);
            builder.setTitle(R.string.dialogDeleteConfirmation)
                    .setPositiveButton(android.R.string.yes, (dialog, id) -> {
                                // deleteEntry stores a new cursor on the activity, so it must run
                                // before getTodoCursor is read for swapCursor.
                                mContext.getHandler().deleteEntry(extractedRowID);
                                mContext.getTodoAdapter().swapCursor(mContext.getTodoCursor());
                            }
                    )
                    .setNegativeButton(android.R.string.no, (dialog, which) -> {
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        // The click has already flipped the toggle, so inverting it restores the state the row had
        // before. That old state goes to setFavorite, which writes its opposite. The button is
        // then set to the new state, so checked becomes unchecked with 0 stored, and unchecked
        // becomes checked with 1 stored.
        tvButtonFavorite.setOnClickListener(v -> {
            tvButtonFavorite.setChecked(!tvButtonFavorite.isChecked());

            if(tvButtonFavorite.isChecked()) {
                mContext.getHandler().setFavorite(extractedRowID, tvButtonFavorite.isChecked());
                tvButtonFavorite.setChecked(false);
            }else {
                mContext.getHandler().setFavorite(extractedRowID, tvButtonFavorite.isChecked());
                tvButtonFavorite.setChecked(true);
            }

        });

        // Clicking this toggle reads the row's stored URL and barcode by id and passes both to
        // Share.onShareClick; it writes nothing to the bought column.
        tvButtonBought.setOnClickListener(v -> {
            Share share = new Share(mContext);
            share.onShareClick(mContext.getHandler().URL(extractedRowID), mContext.getHandler().barcode(extractedRowID));
        });
    }

}
