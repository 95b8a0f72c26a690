package com.gallemex.barcodescannerforebay;

import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;

import androidx.annotation.NonNull;

import com.gallemex.barcodescannerforebay.data.source.ItemsRepository;
import com.gallemex.barcodescannerforebay.data.source.local.ItemsDatabase;
import com.gallemex.barcodescannerforebay.data.source.local.ItemsLocalDataSource;
import com.gallemex.barcodescannerforebay.data.source.remote.ItemsRemoteDataSource;

import app.keys.AppExecutors;

/**
 * The one place that builds the {@link ItemsRepository} for the app: over the Room database and
 * the remote source.
 */
public class Injection {

    public static ItemsRepository provideItemsRepository(@NonNull Context context) {
        // Fails at once on a null context instead of deep inside the database setup.
        checkNotNull(context);
        ItemsDatabase database = ItemsDatabase.getInstance(context);
        // ItemsRepository.getInstance takes the remote source first and the local source second.
        // The local source reads through the database's DAO.
        return ItemsRepository.getInstance(ItemsRemoteDataSource.getInstance(),
                ItemsLocalDataSource.getInstance(new AppExecutors(), database.itemsDao()));
    }
}
