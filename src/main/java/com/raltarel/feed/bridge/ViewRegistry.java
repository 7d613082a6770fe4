/*
 * Maps integer view types and item types to ViewCreator factories, then hands view creation and
 * JSON parsing to the matching factory. register reads each creator's view types and item types
 * into two separate maps, so one creator can serve one role, both or neither. createView looks in
 * the view-type map, while parseItem and createItemView look in the item-type map. Each lookup
 * falls back to the creator registered under -1. Any exception a creator throws is logged and
 * yields null.
 */
package com.raltarel.feed.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.Logger;

import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.FeedItem2;

import java.util.HashMap;

public class ViewRegistry {

    /**
     * Keyed by item type and used by parseItem and createItemView; a later registration for the
     * same key replaces the earlier one.
     */
    private HashMap<Integer, ViewCreator> creatorsByItemType = new HashMap<Integer, ViewCreator>();
    private HashMap<Integer, ViewCreator> creatorsByViewType = new HashMap<Integer, ViewCreator>();
	public interface ViewCreator {
        public int[] getItemTypes();
        public int[] getViewTypes();
        public View createView(Context context, int viewType, int style);
        public View createItemView(Context context, FeedItem2 item);
        public FeedItem parseItem(String json);
    }

    public View createView(Context context, int viewType, int style) {
        ViewCreator creator = creatorsByViewType.get(viewType);
        // Fall back to the creator registered under -1
        if (creator == null) {
            creator = creatorsByViewType.get(-1);
        }
        View view = null;
        if (creator != null) {
            try {
                view = creator.createView(context, viewType, style);
            } catch (Exception e) {
                Logger.d(e);
            }
        }
        // Views that come back without layout params get full width and content height; params the
        // creator set itself are kept.
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    public FeedItem parseItem(int itemType, String json) {
        ViewCreator creator = creatorsByItemType.get(itemType);
        if (creator == null) {
            creator = creatorsByItemType.get(-1);
        }
        FeedItem item = null;
        if (creator != null) {
            try {
                item = creator.parseItem(json);
            } catch (Exception e) {
                Logger.d(e);
            }
        }
        return item;
    }

    public View createItemView(Context context, FeedItem2 item) {
        // item must be non-null, since getType() is called before any check.
        ViewCreator creator = creatorsByItemType.get(item.getType());
        if (creator == null) {
            creator = creatorsByItemType.get(-1);
        }
        View view = null;
        if (creator != null) {
            try {
                view = creator.createItemView(context, item);
            } catch (Exception e) {
                Logger.d(e);
            }
        }
        return view;
    }

    public void addFactory(ViewCreator creator) {
        register(creator);
    }

    /**
     * Null creators and null type arrays are skipped. A creator that lists -1 becomes the fallback
     * for every unmatched type in that map. Registering two creators for one type keeps the last.
     */
    public void register(ViewCreator creator) {
        if (creator != null) {
            int[] types = creator.getViewTypes();
            if (types != null) {
                for (int type : types) {
                	creatorsByViewType.put(type, creator);
                }
            }
            types = creator.getItemTypes();
            if (types != null) {
                for (int type : types) {
                	creatorsByItemType.put(type, creator);
                }
            }
        }
    }
}
