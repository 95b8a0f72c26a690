package com.gallemex.barcodescannerforebay.data.source.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gallemex.barcodescannerforebay.data.Archived;
import com.gallemex.barcodescannerforebay.data.Item;

import java.util.List;

/**
 * Room generates the implementation; table and column names must match the Item entity.
 */
@Dao
public interface ItemsDao {

    /**
     * Select all items from the items table.
     *
     * @return all items.
     */
    @Query("SELECT * FROM items ORDER BY datetime desc")
    List<Item> getAllItems();

    /**
     * Select a item by id.
     *
     * @param itemId the item id.
     * @return the item with itemId.
     */
    @Query("SELECT * FROM items WHERE _id = :itemId")
    Item getItemById(String itemId);

    /**
     * Insert a item in the database. If the item already exists, replace it.
     *
     * @param item the item to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertItem(Item item);

    /**
     * Update a item.
     *
     * @param item item to be updated
     * @return the number of items updated. This should always be 1.
     */
    @Update
    int updateItem(Item item);

    /**
     * Update the archived status of an item.
     *
     * @param itemId   id of the item
     * @param archived status for the item
     * @return the number of items updated. This should always be 1.
     */
    @Query("UPDATE items SET archived = :archived WHERE _id = :itemId")
    int archiveItemById(String itemId, Archived archived);

    /**
     * Delete all items.
     */
    @Query("DELETE FROM items")
    void deleteItems();

    /**
     * Delete all archived items from table.
     */
    @Query("DELETE FROM items WHERE archived = 1")
    int clearArchivedItems();
}
