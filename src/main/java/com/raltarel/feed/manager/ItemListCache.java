/*
 * Static, process-wide holder for the current TextStyle list. setItems replaces it and findItem
 * searches it by id, both under the class lock. findItem never returns null: if the list is null
 * or empty, or no id matches, it returns a new default TextStyle.
 */
package com.raltarel.feed.manager;

import com.raltarel.feed.model.TextStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current text styles, looked up by id.
 */
public class ItemListCache {

    private static List<TextStyle> items = new ArrayList<TextStyle>();
    public static TextStyle findItem(int id) {
        synchronized (ItemListCache.class) {
            if(items != null && items.size() > 0) {
                for(TextStyle item : items) {
                    if(item.getId() == id) {
                        return item;
                    }
                }
            }
            return new TextStyle();
        }
    }


    public static void setItems(List<TextStyle> newItems) {
        synchronized (ItemListCache.class) {
           // Stores the caller's list reference itself, so later changes the caller makes to that
           // list are seen by findItem.
           items = newItems;
        }
    }
}
