package com.nornebex.amazonbarcodescanner.Database;

import android.provider.BaseColumns;

final class HistoryDataContainer {

    public HistoryDataContainer() {
    }

    public static abstract class FeedEntry implements BaseColumns {
        public static final String TABLE_NAME = "scanHistory";
        public static final String COLUMN_NAME_BARCODE = "barcode";
        public static final String COLUMN_NAME_PICTURE = "picture";
        public static final String COLUMN_NAME_DATETIME = "datetime";
        public static final String COLUMN_NAME_FAVORITE = "favorite";
        public static final String COLUMN_NAME_BOUGHT = "bought";
        public static final String COLUMN_NAME_URL = "URL";
        /**
         * Passed to insert as the null-column hack; being null, insert cannot write a row from
         * empty values.
         */
        public static final String COLUMN_NAME_NULLABLE = null;

    }
}
