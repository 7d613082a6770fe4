package com.raltarel.core.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * 描述: A simple implementation of {@link MenuItem}
 */
public class MenuItemImpl implements MenuItem {
	/** The item id. */
	private int				 itemId;
	/**
	 * Never assigned in this class, so getGroupId always returns 0.
	 */
	private int groupId;
	private CharSequence title;
	private boolean enabled;
	private boolean visible;
	private Intent intent;
	private Drawable icon;
	
	/**
	 * Null for items built with MenuItemImpl(int); setTitle(int) and setIcon(int) with a positive
	 * id can only resolve it on items built with a Context.
	 */
	private Context context;

	/**
	 * << constructor >>
	 *
	 * @param context the context
	 * @param id the id
	 */
	public MenuItemImpl(Context context, int id) {
		this.context = context;
		this.itemId = id;
		// New items are visible and enabled until told otherwise.
		this.visible = true;
		this.enabled = true;
	}

	/**
	 * Instantiates a new menu item impl.
	 *
	 * @param id the id
	 */
	public MenuItemImpl(int id) {
		// Same defaults as the Context constructor, so menus built either way start alike.
		this.itemId = id;
		this.visible = true;
		this.enabled = true;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#collapseActionView()
	 */
	@Override
	public boolean collapseActionView() {
		// Action views are not supported, so the item never expands or collapses.
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#expandActionView()
	 */
	@Override
	public boolean expandActionView() {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getActionProvider()
	 */
	@Override
	public ActionProvider getActionProvider() {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getActionView()
	 */
	@Override
	public View getActionView() {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getAlphabeticShortcut()
	 */
	@Override
	public char getAlphabeticShortcut() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getGroupId()
	 */
	@Override
	public int getGroupId() {
		return groupId;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getIcon()
	 */
	@Override
	public Drawable getIcon() {
		return icon;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getIntent()
	 */
	@Override
	public Intent getIntent() {
		return intent;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getItemId()
	 */
	@Override
	public int getItemId() {
		return itemId;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getMenuInfo()
	 */
	@Override
	public ContextMenu.ContextMenuInfo getMenuInfo() {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getNumericShortcut()
	 */
	@Override
	public char getNumericShortcut() {
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getOrder()
	 */
	@Override
	public int getOrder() {
		// Order is not stored and every item reports 0. A list holding these items shows them in
		// the order they were added.
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getSubMenu()
	 */
	@Override
	public SubMenu getSubMenu() {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getTitle()
	 */
	@Override
	public CharSequence getTitle() {
		return title;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#getTitleCondensed()
	 */
	@Override
	public CharSequence getTitleCondensed() {
		// There is only one title field, so the condensed title always equals the full title.
		return title;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#hasSubMenu()
	 */
	@Override
	public boolean hasSubMenu() {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#isActionViewExpanded()
	 */
	@Override
	public boolean isActionViewExpanded() {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#isCheckable()
	 */
	@Override
	public boolean isCheckable() {
		// Checked state is not kept; both checks always report false.
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#isChecked()
	 */
	@Override
	public boolean isChecked() {
		return false;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#isEnabled()
	 */
	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#isVisible()
	 */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setActionProvider(android.view.ActionProvider)
	 */
	@Override
	public MenuItem setActionProvider(ActionProvider actionProvider) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setActionView(int)
	 */
	@Override
	public MenuItem setActionView(int resId) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setActionView(android.view.View)
	 */
	@Override
	public MenuItem setActionView(View view) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setAlphabeticShortcut(char)
	 */
	@Override
	public MenuItem setAlphabeticShortcut(char alphaChar) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setCheckable(boolean)
	 */
	@Override
	public MenuItem setCheckable(boolean checkable) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setChecked(boolean)
	 */
	@Override
	public MenuItem setChecked(boolean checked) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setEnabled(boolean)
	 */
	@Override
	public MenuItem setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Returns this so calls can be chained, as with the other stored properties.
		return this;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setIcon(android.graphics.drawable.Drawable)
	 */
	@Override
	public MenuItem setIcon(Drawable icon) {
		this.icon = icon;
		return this;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setIntent(android.content.Intent)
	 */
	@Override
	public MenuItem setIntent(Intent intent) {
		this.intent = intent;
		return this;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setNumericShortcut(char)
	 */
	@Override
	public MenuItem setNumericShortcut(char numericChar) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener)
	 */
	@Override
	public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener)
	 */
	@Override
	public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setShortcut(char, char)
	 */
	@Override
	public MenuItem setShortcut(char numericChar, char alphaChar) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setShowAsAction(int)
	 */
	@Override
	public void setShowAsAction(int actionEnum) {
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setShowAsActionFlags(int)
	 */
	@Override
	public MenuItem setShowAsActionFlags(int actionEnum) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setTitle(java.lang.CharSequence)
	 */
	@Override
	public MenuItem setTitle(CharSequence title) {
		this.title = title;
		return this;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setTitle(int)
	 */
	@Override
	public MenuItem setTitle(int resId) {
		// Ids of 0 or below leave the current title unchanged and never reach the Context.
		if (resId > 0) {
			title = this.context.getString(resId);
		}
		return this;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setTitleCondensed(java.lang.CharSequence)
	 */
	@Override
	public MenuItem setTitleCondensed(CharSequence title) {
		// Overwrites the one shared title, so this also replaces what getTitle returns.
		this.title = title;
		return this;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setVisible(boolean)
	 */
	@Override
	public MenuItem setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}

	/* (non-Javadoc)
	 * @see android.view.MenuItem#setIcon(int)
	 */
	@Override
	public MenuItem setIcon(int iconRes) {
		// Ids of 0 or below leave the current icon in place. A positive id needs the Context
		// constructor.
		if (iconRes > 0) {
			this.icon = this.context.getResources().getDrawable(iconRes);
		}
		return this;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists that render items with toString show the title. Without a title they fall back to
		// Object's default text.
		if (title != null) {
			return title.toString();
		}
		return super.toString();
	}
}
