package com.raltarel.core.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

/**
 * Items are kept in a plain list in the order they were added.
 */
public class MenuImpl implements Menu {
	private final Resources	resources;
	private final Context context;
	private ArrayList<MenuItemImpl> items;
	
	/**
	  * define context and resources
	  *
	  * @param ctx the ctx
	  */
	public MenuImpl(Context ctx) {
		this.context = ctx;
		this.resources = ctx.getResources();
		
		items = new ArrayList<MenuItemImpl>();
	}
	
	/**
	 * Add a new MenuItem
	 *
	 * @param res the res
	 * @return the menu item
	 */
	public MenuItem addItemWithIcon(int id, int res)  {
		// Empty title with a resource icon. An id of 0 or below leaves the item without an icon.
		MenuItem item = add(0, id, 0, "");
		item.setIcon(res);
		return item;
	}
	
	/* (non-Javadoc)
	 * @see android.view.Menu#add(java.lang.CharSequence)
	 */
	@Override
	public MenuItem add(CharSequence title) {
		// Menu.NONE is 0, so every item added this way has id 0, and findItem(0) returns the first
		// of them.
		return add(Menu.NONE, Menu.NONE, Menu.NONE, title);
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#add(int)
	 */
	@Override
	public MenuItem add(int titleRes) {
		// The string is resolved at once. An unknown id throws Resources.NotFoundException here.
		return add(Menu.NONE, Menu.NONE, Menu.NONE, resources.getString(titleRes));
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#add(int, int, int, java.lang.CharSequence)
	 */
	@Override
	public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
		// Only the itemId and title go to the item. The groupId and order are not kept,
		// so getGroupId and getOrder report 0.
		MenuItemImpl item = new MenuItemImpl(context, itemId);
		item.setTitle(title);
		items.add(item);
		return item;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#add(int, int, int, int)
	 */
	@Override
	public MenuItem add(int groupId, int itemId, int order, int titleRes) {
		return add(groupId, itemId, order, resources.getString(titleRes));
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addIntentOptions(int, int, int, android.content.ComponentName, android.content.Intent[], android.content.Intent, int, android.view.MenuItem[])
	 */
	@Override
	public int addIntentOptions(int groupId, int itemId, int order,
			ComponentName caller, Intent[] specifics, Intent intent, int flags,
			MenuItem[] outSpecificItems) {
		// Reports that zero items were added.
		return NONE;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(int)
	 */
	@Override
	public SubMenu addSubMenu(int titleRes) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(int, int, int, int)
	 */
	@Override
	public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(int, int, int, java.lang.CharSequence)
	 */
	@Override
	public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(java.lang.CharSequence)
	 */
	@Override
	public SubMenu addSubMenu(CharSequence title) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#clear()
	 */
	@Override
	public void clear() {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#close()
	 */
	@Override
	public void close() {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#findItem(int)
	 */
	@Override
	public MenuItem findItem(int id) {
		// Linear scan in insertion order. With duplicate ids the earliest item wins, and null
		// means no match.
		int size = size();
		for (int i = 0; i < size; i++) {
			MenuItemImpl item = items.get(i);
			if (item.getItemId() == id) {
				return item;
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#getItem(int)
	 */
	@Override
	public MenuItem getItem(int index) {
		// An index outside 0..size()-1 throws IndexOutOfBoundsException from the list.
		return items.get(index);
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#hasVisibleItems()
	 */
	@Override
	public boolean hasVisibleItems() {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#isShortcutKey(int, android.view.KeyEvent)
	 */
	@Override
	public boolean isShortcutKey(int keyCode, KeyEvent event) {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#performIdentifierAction(int, int)
	 */
	@Override
	public boolean performIdentifierAction(int id, int flags) {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#performShortcut(int, android.view.KeyEvent, int)
	 */
	@Override
	public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#removeGroup(int)
	 */
	@Override
	public void removeGroup(int groupId) {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#removeItem(int)
	 */
	@Override
	public void removeItem(int id) {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setGroupCheckable(int, boolean, boolean)
	 */
	@Override
	public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setGroupEnabled(int, boolean)
	 */
	@Override
	public void setGroupEnabled(int group, boolean enabled) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setGroupVisible(int, boolean)
	 */
	@Override
	public void setGroupVisible(int group, boolean visible) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setQwertyMode(boolean)
	 */
	@Override
	public void setQwertyMode(boolean isQwerty) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#size()
	 */
	@Override
	public int size() {
		return items.size();
	}
}
