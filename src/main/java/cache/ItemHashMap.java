package cache;

import com.gallemex.barcodescannerforebay.data.Item;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The repository's cache of items by id; keeps insertion order, and {@link #putAt} places an item
 * at a given position.
 */
public class ItemHashMap extends LinkedHashMap<String, Item> {

    /**
     * Puts the item at the given position (0 is first), moving it there if its id is already held.
     */
    public void putAt(int index, String id, Item item) {
        // A copy is taken because the map is cleared and refilled in the new order.
        Map<String, Item> others = new LinkedHashMap<>(this);
        others.remove(id);
        clear();
        int position = 0;
        for (Map.Entry<String, Item> entry : others.entrySet()) {
            // The item goes before the entry that held that position among the others. For
            // example, {a, b, c} with putAt(1, x) gives a, x, b, c.
            if (position++ == index) {
                put(id, item);
            }
            put(entry.getKey(), entry.getValue());
        }
        // An index past the end, or a negative one, never matches above, so the item is appended
        // last.
        if (!containsKey(id)) {
            put(id, item);
        }
    }
}
