/*
 * Maps Item objects to and from rows of the items table in a Room database. The constructor
 * prepares one insert adapter, one update adapter and four shared statements, and does not touch
 * the database itself. Each write method runs its statement inside a transaction, and the shared
 * statements are acquired before the work and released afterwards. The read methods build a pooled
 * RoomSQLiteQuery and resolve column indexes by name. They then turn each cursor row into an Item
 * through Converters, and always close the cursor and release the query. Every method asserts that
 * no suspending transaction is active before it queries or writes.
 */
package com.gallemex.barcodescannerforebay.data.source.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Converters;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.ResultcodeType;
import com.gallemex.barcodescannerforebay.data.SearchType;
import com.gallemex.barcodescannerforebay.data.Searchterm;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each adapter and statement below only supplies SQL and binding logic, and all of them run
 * against the one database passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemsDao_Impl implements ItemsDao {
  private final RoomDatabase __db;

  // Writes a whole Item with INSERT OR REPLACE, so inserting an item whose key already exists
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  // Rewrites every column of the row whose _id matches the item's id; UPDATE OR ABORT makes a
  // constraint violation abort the statement.
  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  private final SharedSQLiteStatement __preparedStmtOfArchiveItemById;

  // Deletes by the stored archived value, so its result depends on how Converters.intFromArchived
  // encodes Archived.
  private final SharedSQLiteStatement __preparedStmtOfClearArchivedItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItems;

  public ItemsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eleven placeholders in column order; bind must fill positions 1 to 11 in exactly this
        // order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `items` (`_id`,`searchterm`,`type`,`image`,`datetime`,`favorite`,`note`,`resultcode`,`archived`,`apiresponse`,`apiresponsecode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Item value) {
        // Id, datetime, note, the converted search term and the converted api response are bound
        // with no null check, so they must all be non-null here.
        stmt.bindString(1, value.getId());
        final String _tmp = Converters.stringFromSearchterm(value.getSearchterm());
        stmt.bindString(2, _tmp);
        // Enum-like values are stored as integers; passing the Integer to bindLong unboxes it, so
        // a null from Converters would throw NullPointerException.
        final Integer _tmp_1 = Converters.intFromSearchType(value.getSearchType());
        stmt.bindLong(3, _tmp_1);
        // Image is one of only two columns that may hold NULL; apiresponsecode is the other.
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        stmt.bindString(5, value.getDatetime());
        // Favorite is stored as 1 or 0; the read side treats any non-zero value as true.
        final int _tmp_2 = value.getFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindString(7, value.getNote());
        final Integer _tmp_3 = Converters.intFromResultcodeType(value.getResultcode());
        stmt.bindLong(8, _tmp_3);
        final Integer _tmp_4 = Converters.intFromArchived(value.getArchived());
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5 = Converters.fromAPIResponse(value.getApiResponse());
        stmt.bindString(10, _tmp_5);
        // A missing response code is stored as NULL rather than 0, so the read side can tell "no
        // code" apart from a real 0.
        if (value.getApiResponseCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getApiResponseCode());
        }
      }
    };
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelfth placeholder is the WHERE key; _id is also in the SET list and gets rewritten
        // with the same value.
        return "UPDATE OR ABORT `items` SET `_id` = ?,`searchterm` = ?,`type` = ?,`image` = ?,`datetime` = ?,`favorite` = ?,`note` = ?,`resultcode` = ?,`archived` = ?,`apiresponse` = ?,`apiresponsecode` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Item value) {
        // Positions 1 to 11 mirror the insert binding, with the same non-null requirements.
        stmt.bindString(1, value.getId());
        final String _tmp = Converters.stringFromSearchterm(value.getSearchterm());
        stmt.bindString(2, _tmp);
        final Integer _tmp_1 = Converters.intFromSearchType(value.getSearchType());
        stmt.bindLong(3, _tmp_1);
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        stmt.bindString(5, value.getDatetime());
        final int _tmp_2 = value.getFavorite() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindString(7, value.getNote());
        final Integer _tmp_3 = Converters.intFromResultcodeType(value.getResultcode());
        stmt.bindLong(8, _tmp_3);
        final Integer _tmp_4 = Converters.intFromArchived(value.getArchived());
        stmt.bindLong(9, _tmp_4);
        final String _tmp_5 = Converters.fromAPIResponse(value.getApiResponse());
        stmt.bindString(10, _tmp_5);
        if (value.getApiResponseCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getApiResponseCode());
        }
        // Binds the WHERE key from the same getId, so an item whose id is not in the table updates
        // nothing.
        stmt.bindString(12, value.getId());
      }
    };
    this.__preparedStmtOfArchiveItemById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The archived value is parameter 1 and the id is parameter 2, matching the binding order
        // in archiveItemById.
        final String _query = "UPDATE items SET archived = ? WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearArchivedItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM items WHERE archived = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM items WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM items";
        return _query;
      }
    };
  }

  // Returns an empty list because the conversions here call Converters statically, so no converter
  // instance has to be supplied.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertItem(final Item item) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing: if insert throws, setTransactionSuccessful
    // is skipped, and endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final Item item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Handle returns the number of rows changed: 1 when a row with the item's id exists, 0 when
      // none does.
      _total +=__updateAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int archiveItemById(final String itemId, final Archived archived) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchiveItemById.acquire();
    int _argIndex = 1;
    final Integer _tmp = Converters.intFromArchived(archived);
    // A null conversion is stored as NULL, which the "archived = 1" test in clearArchivedItems
    // never matches.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, itemId);
    // The nested finally blocks end the transaction first and then release the statement for
    // reuse, even when the update throws.
    try {
      __db.beginTransaction();
      try {
        // Returns the number of rows changed, which is 0 when no item has this id.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfArchiveItemById.release(_stmt);
    }
  }

  @Override
  public int clearArchivedItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearArchivedItems.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many archived rows were deleted; this is 0 on an empty table.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearArchivedItems.release(_stmt);
    }
  }

  @Override
  public void deleteItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItems.acquire();
    try {
      __db.beginTransaction();
      try {
        // The deleted-row count is discarded, since this method returns void.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteItems.release(_stmt);
    }
  }

  @Override
  public List<Item> getAllItems() {
    // Datetime is compared as stored text, so descending order is newest-first only if its string
    // format sorts chronologically.
    final String _sql = "SELECT * FROM items ORDER BY datetime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before the loop; a missing column throws
      // IllegalArgumentException rather than reading a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSearchterm = CursorUtil.getColumnIndexOrThrow(_cursor, "searchterm");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfResultcode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultcode");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfApiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "apiresponse");
      final int _cursorIndexOfApiResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "apiresponsecode");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Item _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Searchterm _tmpSearchterm;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSearchterm);
        // Each stored value goes back through the reverse Converters method of the one used when
        // binding.
        _tmpSearchterm = Converters.SearchtermFromString(_tmp);
        final SearchType _tmpSearchType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSearchType);
        _tmpSearchType = Converters.SearchTypeFromInt(_tmp_1);
        final String _tmpImage;
        // A NULL image comes back as null instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpDatetime;
        _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        final boolean _tmpFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        // Any non-zero stored value reads as true, for example 1 gives true and 0 gives false.
        _tmpFavorite = _tmp_2 != 0;
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final ResultcodeType _tmpResultcode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfResultcode);
        _tmpResultcode = Converters.ResultcodeTypeFromInt(_tmp_3);
        final Archived _tmpArchived;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = Converters.ArchivedFromInt(_tmp_4);
        final ApiResponse _tmpApiResponse;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfApiResponse);
        _tmpApiResponse = Converters.fromString(_tmp_5);
        final Integer _tmpApiResponseCode;
        // A NULL column stays null instead of becoming 0, which getInt would return for NULL.
        if (_cursor.isNull(_cursorIndexOfApiResponseCode)) {
          _tmpApiResponseCode = null;
        } else {
          _tmpApiResponseCode = _cursor.getInt(_cursorIndexOfApiResponseCode);
        }
        // The constructor arguments follow the same column order as the insert binding.
        _item = new Item(_tmpId,_tmpSearchterm,_tmpSearchType,_tmpImage,_tmpDatetime,_tmpFavorite,_tmpNote,_tmpResultcode,_tmpArchived,_tmpApiResponse,_tmpApiResponseCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a conversion throws, so the cursor is always closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Item getItemById(final String itemId) {
    final String _sql = "SELECT * FROM items WHERE _id = ?";
    // One bind argument, the id to look up.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSearchterm = CursorUtil.getColumnIndexOrThrow(_cursor, "searchterm");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfResultcode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultcode");
      final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
      final int _cursorIndexOfApiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "apiresponse");
      final int _cursorIndexOfApiResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "apiresponsecode");
      final Item _result;
      // Only the first matching row is read; when no row matches, the method returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Searchterm _tmpSearchterm;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSearchterm);
        _tmpSearchterm = Converters.SearchtermFromString(_tmp);
        final SearchType _tmpSearchType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSearchType);
        _tmpSearchType = Converters.SearchTypeFromInt(_tmp_1);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpDatetime;
        _tmpDatetime = _cursor.getString(_cursorIndexOfDatetime);
        final boolean _tmpFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_2 != 0;
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        final ResultcodeType _tmpResultcode;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfResultcode);
        _tmpResultcode = Converters.ResultcodeTypeFromInt(_tmp_3);
        final Archived _tmpArchived;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchived);
        _tmpArchived = Converters.ArchivedFromInt(_tmp_4);
        final ApiResponse _tmpApiResponse;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfApiResponse);
        _tmpApiResponse = Converters.fromString(_tmp_5);
        final Integer _tmpApiResponseCode;
        if (_cursor.isNull(_cursorIndexOfApiResponseCode)) {
          _tmpApiResponseCode = null;
        } else {
          _tmpApiResponseCode = _cursor.getInt(_cursorIndexOfApiResponseCode);
        }
        _result = new Item(_tmpId,_tmpSearchterm,_tmpSearchType,_tmpImage,_tmpDatetime,_tmpFavorite,_tmpNote,_tmpResultcode,_tmpArchived,_tmpApiResponse,_tmpApiResponseCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
