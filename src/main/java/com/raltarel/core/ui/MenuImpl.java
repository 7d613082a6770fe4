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
	public MenuItem add(CharSequence arg0) {
		// Menu.NONE is 0, so every item added this way has id 0, and findItem(0) returns the first
		// of them.
		return add(Menu.NONE, Menu.NONE, Menu.NONE, arg0);
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#add(int)
	 */
	@Override
	public MenuItem add(int arg0) {
		// The string is resolved at once. An unknown id throws Resources.NotFoundException here.
		return add(Menu.NONE, Menu.NONE, Menu.NONE, resources.getString(arg0));
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#add(int, int, int, java.lang.CharSequence)
	 */
	@Override
	public MenuItem add(int arg0, int arg1, int arg2, CharSequence arg3) {
		// Only the id (arg1) and title go to the item. Group (arg0) and order (arg2) are not kept,
		// so getGroupId and getOrder report 0.
		MenuItemImpl item = new MenuItemImpl(context, arg1);
		item.setTitle(arg3);
		items.add(item);
		return item;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#add(int, int, int, int)
	 */
	@Override
	public MenuItem add(int arg0, int arg1, int arg2, int arg3) {
		return add(arg0, arg1, arg2, resources.getString(arg3));
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addIntentOptions(int, int, int, android.content.ComponentName, android.content.Intent[], android.content.Intent, int, android.view.MenuItem[])
	 */
	@Override
	public int addIntentOptions(int arg0, int arg1, int arg2,
			ComponentName arg3, Intent[] arg4, Intent arg5, int arg6,
			MenuItem[] arg7) {
		// Reports that zero items were added.
		return NONE;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(int)
	 */
	@Override
	public SubMenu addSubMenu(int arg0) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(int, int, int, int)
	 */
	@Override
	public SubMenu addSubMenu(int arg0, int arg1, int arg2, int arg3) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(int, int, int, java.lang.CharSequence)
	 */
	@Override
	public SubMenu addSubMenu(int arg0, int arg1, int arg2, CharSequence arg3) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#addSubMenu(java.lang.CharSequence)
	 */
	@Override
	public SubMenu addSubMenu(CharSequence arg0) {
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
	public MenuItem getItem(int arg0) {
		// An index outside 0..size()-1 throws IndexOutOfBoundsException from the list.
		return items.get(arg0);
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
	public boolean isShortcutKey(int arg0, KeyEvent arg1) {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#performIdentifierAction(int, int)
	 */
	@Override
	public boolean performIdentifierAction(int arg0, int arg1) {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#performShortcut(int, android.view.KeyEvent, int)
	 */
	@Override
	public boolean performShortcut(int arg0, KeyEvent arg1, int arg2) {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#removeGroup(int)
	 */
	@Override
	public void removeGroup(int arg0) {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#removeItem(int)
	 */
	@Override
	public void removeItem(int arg0) {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setGroupCheckable(int, boolean, boolean)
	 */
	@Override
	public void setGroupCheckable(int arg0, boolean arg1, boolean arg2) {
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setGroupEnabled(int, boolean)
	 */
	@Override
	public void setGroupEnabled(int arg0, boolean arg1) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setGroupVisible(int, boolean)
	 */
	@Override
	public void setGroupVisible(int arg0, boolean arg1) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#setQwertyMode(boolean)
	 */
	@Override
	public void setQwertyMode(boolean arg0) {
		
	}

	/* (non-Javadoc)
	 * @see android.view.Menu#size()
	 */
	@Override
	public int size() {
		return items.size();
	}
}
