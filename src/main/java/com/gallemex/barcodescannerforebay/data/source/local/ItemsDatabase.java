/*
 * Holds the app's single Room database over the items table, with Converters registered for column
 * types; getInstance builds it lazily and itemsDao gives access to the rows.
 */
package com.gallemex.barcodescannerforebay.data.source.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.gallemex.barcodescannerforebay.data.Converters;
import com.gallemex.barcodescannerforebay.data.Item;

/**
 * The Room Database that contains the items table.
 */
@Database(entities = {Item.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class ItemsDatabase extends RoomDatabase {

    private static ItemsDatabase INSTANCE;

    private static final Object sLock = new Object();

    public abstract ItemsDao itemsDao();

    // Synchronized on sLock so concurrent first calls build only one instance; using the
    // application context keeps the long-lived singleton from holding on to an activity.
    public static ItemsDatabase getInstance(Context context) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        ItemsDatabase.class, "Items.db")
                        .build();
            }
            return INSTANCE;
        }
    }
}
