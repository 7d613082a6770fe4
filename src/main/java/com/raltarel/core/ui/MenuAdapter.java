/*
 * Shows a menu's items as list rows, each a TextView that carries the item's title, enabled state
 * and visibility. The constructor and setMenu copy the menu's items into a list, so later changes
 * to the Menu appear only after setMenu is called again.
 */
package com.raltarel.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltarel.framework.R;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
	private ArrayList<MenuItem> menuItems;
	private Context mContext;

	public MenuAdapter(final Context context, final Menu menu) {
		mContext = context;
		menuItems = new ArrayList<MenuItem>();
		for (int i = 0; i < menu.size(); i++) {
			menuItems.add(menu.getItem(i));
		}
	}

	/**
	 * Assumes the row view is a TextView. Hidden items become GONE but still count toward getCount
	 * and keep their position.
	 */
	public void bindView(int position, View view, MenuItem item) {
		TextView tv = (TextView) view;
		tv.setText(item.getTitle());
		view.setEnabled(item.isEnabled());
		view.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
	}

	public int getCount() {
		return menuItems.size();
	}

	public MenuItem getItem(int position) {
		return menuItems.get(position);
	}

	public MenuItem getMenuItem(int position) {
		return getItem(position);
	}

	/**
	 * The id is simply the position, so it changes whenever the items change order.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Inflates a row only when no recycled view is given, then rebinds it either way.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = newView(position, convertView, parent);
		}
		bindView(position, convertView, getItem(position));
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position).isEnabled();
	}

	public View newView(int position, View convertView, ViewGroup parent) {
		View res = LayoutInflater.from(mContext).inflate(
				R.layout.araapp_framework_select_dialog_item, parent, false);
		return res;
	}

	/**
	 * A null menu is ignored and keeps the current items; otherwise the list is rebuilt and
	 * observers are notified so the bar redraws.
	 */
	public void setMenu(final Menu menu) {
		if (menu != null) {
			menuItems.clear();
			for (int i = 0; i < menu.size(); i++) {
				MenuItem item = menu.getItem(i);
				menuItems.add(item);
			}
			notifyDataSetChanged();
		}
	}
}
