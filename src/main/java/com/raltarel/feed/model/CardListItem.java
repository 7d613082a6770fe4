/*
 * A FeedItem that also holds a list of SimpleItem entries, which is set and read as a whole.
 */
package com.raltarel.feed.model;

import java.util.ArrayList;

public class CardListItem extends FeedItem {
	
	private ArrayList<SimpleItem> items;
	
	public ArrayList<SimpleItem> getItems(){
		return items;
	}
	
	public void setItems(ArrayList<SimpleItem> items){
		this.items = items;
	}

}
