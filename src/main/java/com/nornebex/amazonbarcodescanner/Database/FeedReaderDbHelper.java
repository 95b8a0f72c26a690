/*
 * Keeps the scan history in a single SQLite table, one row per scan with the trimmed barcode,
 * image path, text timestamp, favorite and bought flags, and link. Insert, delete and the flag
 * updates write through getWritableDatabase, then hand the activity a fresh, unsorted cursor over
 * the whole table through setTodoCursor so the list can swap to it. readAllRows instead returns a
 * cursor sorted newest first. URL and barcode read one column of a single row by id. A schema
 * version change in either direction drops the table and recreates it, discarding all stored
 * history.
 */
package com.nornebex.amazonbarcodescanner.Database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nornebex.amazonbarcodescanner.Abilities.LinkBuilder;
import com.nornebex.amazonbarcodescanner.Activities.BarcodeScannerActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FeedReaderDbHelper extends SQLiteOpenHelper {

    private static final String TAG = FeedReaderDbHelper.class.getSimpleName();
    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * AUTOINCREMENT keeps ids of deleted rows from being reused, and both flags default to 0, so a
     * fresh insert is neither favorite nor bought.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + HistoryDataContainer.FeedEntry.TABLE_NAME + " (" +
                    HistoryDataContainer.FeedEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    HistoryDataContainer.FeedEntry.COLUMN_NAME_BARCODE + TEXT_TYPE + COMMA_SEP +
                    HistoryDataContainer.FeedEntry.COLUMN_NAME_PICTURE + TEXT_TYPE + COMMA_SEP +
                    HistoryDataContainer.FeedEntry.COLUMN_NAME_DATETIME + TEXT_TYPE + COMMA_SEP +
                    HistoryDataContainer.FeedEntry.COLUMN_NAME_FAVORITE + " BOOLEAN DEFAULT 0" + COMMA_SEP +
                    HistoryDataContainer.FeedEntry.COLUMN_NAME_BOUGHT + " BOOLEAN DEFAULT 0" + COMMA_SEP +
                    HistoryDataContainer.FeedEntry.COLUMN_NAME_URL + TEXT_TYPE + " )";
    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + HistoryDataContainer.FeedEntry.TABLE_NAME;
    /**
     * Raising or lowering this number triggers onUpgrade or onDowngrade, both of which wipe the
     * table.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "BarcodeHistory.db";
    /**
     * Used for getSP when building links and for setTodoCursor to publish refreshed cursors.
     */
    private BarcodeScannerActivity mContext;
    public FeedReaderDbHelper(BarcodeScannerActivity context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DB ONCREATE", "ONCREATE");
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("DB ONCREATE", "ONUPGRADE");
        // The old table and all its rows are dropped before the current schema is created.
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // SQLiteOpenHelper's default onDowngrade throws, so this routes a downgrade to the same
        // drop and recreate.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * The stored link and display barcode come from LinkBuilder with the activity's shared
     * preferences, so the URL column reflects the settings at scan time.
     */
    public void insertValuesToHistory(String barcodeImagePath, String barcode) {
        Log.d(TAG, "insertValuesToHistory");

        Calendar cal = Calendar.getInstance();
        Date currentLocalTime = cal.getTime();
        // Day-first format; readAllRows sorts on it rearranged as year, month, day and time.
        DateFormat date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        // The text starts with day, month and year, so as plain text it would not sort by time.
        String localTime = date.format(currentLocalTime);

        SQLiteDatabase db = getWritableDatabase();

        LinkBuilder linkBuilder = new LinkBuilder(barcode, mContext.getSP());
        String uri = linkBuilder.getLink();
        String trimmedBarcode = linkBuilder.justTrimForTextView(barcode);

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_BARCODE, trimmedBarcode);
        values.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_PICTURE, barcodeImagePath);
        values.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_DATETIME, localTime);
        values.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_URL, uri);
        // Insert the new row
        db.insert(HistoryDataContainer.FeedEntry.TABLE_NAME, HistoryDataContainer.FeedEntry.COLUMN_NAME_NULLABLE, values);
        //Update ListView after adding new value to Database
        mContext.setTodoCursor(db.rawQuery("SELECT  * FROM " +
                HistoryDataContainer.FeedEntry.TABLE_NAME, null));
    }

    /**
     * Returns an open cursor, and the caller owns it and must close it.
     */
    public Cursor readAllRows() {
        Log.d(TAG, "readAllRows");
        SQLiteDatabase db = getReadableDatabase();

        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        String[] projection = {
                HistoryDataContainer.FeedEntry._ID,
                HistoryDataContainer.FeedEntry.COLUMN_NAME_BARCODE,
                HistoryDataContainer.FeedEntry.COLUMN_NAME_PICTURE,
                HistoryDataContainer.FeedEntry.COLUMN_NAME_DATETIME,
                HistoryDataContainer.FeedEntry.COLUMN_NAME_FAVORITE,
                HistoryDataContainer.FeedEntry.COLUMN_NAME_BOUGHT,
                HistoryDataContainer.FeedEntry.COLUMN_NAME_URL
        };

        // How you want the results sorted in the resulting Cursor: newest first, by the
        // dd-MM-yyyy HH:mm:ss text read as yyyyMMdd HH:mm:ss
        String datetime = HistoryDataContainer.FeedEntry.COLUMN_NAME_DATETIME;
        // In the stored text, substr(...,7,4) is the year, substr(...,4,2) the month,
        // substr(...,1,2) the day and substr(...,11) the space plus time, so the key reads
        // yyyyMMdd HH:mm:ss and sorts chronologically as text.
        String sortOrder = "substr(" + datetime + ",7,4) || substr(" + datetime + ",4,2) || substr("
                + datetime + ",1,2) || substr(" + datetime + ",11)" + " " + "DESC";

        try {
            return db.query(
                    HistoryDataContainer.FeedEntry.TABLE_NAME,  // The table to query
                    projection,               // The array of columns to return (pass null to get all)
                    null,                     // The columns for the WHERE clause
                    null,                     // The values for the WHERE clause
                    null,                     // don't group the rows
                    null,                     // don't filter by row groups
                    sortOrder                 // The sort order
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db.query(null, null, null, null, null, null, null, null);
    }

    /**
     * The id is bound as a parameter; an unknown id deletes nothing but still publishes a
     * refreshed cursor.
     */
    void deleteEntry(String id) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete(HistoryDataContainer.FeedEntry.TABLE_NAME, HistoryDataContainer.FeedEntry._ID + " = ?",
                    new String[]{id});
            mContext.setTodoCursor(db.rawQuery("SELECT  * FROM " +
                    HistoryDataContainer.FeedEntry.TABLE_NAME, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * bool is the current favorite state and the opposite is written: true stores 0, false stores
     * 1. Afterwards a fresh cursor goes to the activity.
     */
    void setFavorite(String id, boolean bool) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            if (bool) {
                Log.d("BUTTONFAVORITE", "SWITCH TO NOT SELECTED");
                ContentValues fav = new ContentValues();
                fav.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_FAVORITE, 0);
                db.update(HistoryDataContainer.FeedEntry.TABLE_NAME, fav, HistoryDataContainer.FeedEntry._ID + " = ?", new String[]{id});
                mContext.setTodoCursor(db.rawQuery("SELECT  * FROM " +
                        HistoryDataContainer.FeedEntry.TABLE_NAME, null));
            } else {
                Log.d("BUTTONFAVORITE", "SWITCH TO SELECTED");
                ContentValues fav = new ContentValues();
                fav.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_FAVORITE, 1);
                db.update(HistoryDataContainer.FeedEntry.TABLE_NAME, fav, HistoryDataContainer.FeedEntry._ID + " = ?", new String[]{id});
                mContext.setTodoCursor(db.rawQuery("SELECT  * FROM " +
                        HistoryDataContainer.FeedEntry.TABLE_NAME, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same inversion as setFavorite, but on the bought column: true stores 0, false stores 1.
     */
    public void setBought(String id, boolean bool) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            if (bool) {
                Log.d("BUTTONBOUGHT", "SWITCH TO NOT SELECTED");
                ContentValues fav = new ContentValues();
                fav.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_BOUGHT, 0);
                db.update(HistoryDataContainer.FeedEntry.TABLE_NAME, fav, HistoryDataContainer.FeedEntry._ID + " = ?", new String[]{id});
                mContext.setTodoCursor(db.rawQuery("SELECT  * FROM " +
                        HistoryDataContainer.FeedEntry.TABLE_NAME, null));

            } else {
                Log.d("BUTTONBOUGHT", "SWITCH TO SELECTED");
                ContentValues fav = new ContentValues();
                fav.put(HistoryDataContainer.FeedEntry.COLUMN_NAME_BOUGHT, 1);
                db.update(HistoryDataContainer.FeedEntry.TABLE_NAME, fav, HistoryDataContainer.FeedEntry._ID + " = ?", new String[]{id});
                mContext.setTodoCursor(db.rawQuery("SELECT  * FROM " +
                        HistoryDataContainer.FeedEntry.TABLE_NAME, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the URL stored at insert time for the row, or null when no row has that id; the
     * cursor is closed on both paths.
     */
    String URL(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] tableColumns = new String[]{HistoryDataContainer.FeedEntry.COLUMN_NAME_URL};
        String whereClause = HistoryDataContainer.FeedEntry._ID + " = ?";
        String[] whereArgs = new String[]{id};

        // Creating an instance of the cursor
        Cursor c = db.query(HistoryDataContainer.FeedEntry.TABLE_NAME,
                tableColumns,
                whereClause,
                whereArgs,
                null,
                null,
                null);
        c.moveToFirst();
        String share;
        if (c.moveToFirst()) {
            share = c.getString(c.getColumnIndex(HistoryDataContainer.FeedEntry.COLUMN_NAME_URL));
            Log.d("SHARE", share);
            c.close();
        } else {
            c.close();
            return null;
        }
        return share;
    }

    /**
     * Returns the trimmed barcode stored for the row, or null when no row has that id; the cursor
     * is closed on both paths.
     */
    String barcode(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] tableColumns = new String[]{HistoryDataContainer.FeedEntry.COLUMN_NAME_BARCODE};
        String whereClause = HistoryDataContainer.FeedEntry._ID + " = ?";
        String[] whereArgs = new String[]{id};

        // Creating an instance of the cursor
        Cursor c = db.query(HistoryDataContainer.FeedEntry.TABLE_NAME,
                tableColumns,
                whereClause,
                whereArgs,
                null,
                null,
                null);
        c.moveToFirst();
        String s;
        if (c.moveToFirst()) {
            s = c.getString(c.getColumnIndex(HistoryDataContainer.FeedEntry.COLUMN_NAME_BARCODE));
            Log.d("barcode", s);
            c.close();
        } else {
            c.close();
            return null;
        }
        return s;
    }
}
