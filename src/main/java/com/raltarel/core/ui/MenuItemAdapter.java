package com.raltarel.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbebex.mastersim.R;

import java.util.ArrayList;

/**
 * Copies the menu's items once, in the constructor. Items added to the menu later do not appear.
 */
public class MenuItemAdapter extends BaseAdapter {
	private Context		   context;
	private ArrayList<MenuItem> items;

	public MenuItemAdapter(Context context, Menu menu) {
		this.context = context;
		items = new ArrayList<MenuItem>();
		for (int i = 0; i < menu.size(); i++) {
			items.add(menu.getItem(i));
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public MenuItem getItem(int position) {
		return items.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, not MenuItem.getItemId(). Map back through getItem to
		// find the menu item.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// Recycled views are reused, and a view is inflated only when none is offered.
		if (v == null) {
			v = newView(position, convertView, parent);
		}
		MenuItem item = getItem(position);
		bindView(position, v, item);
		return v;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(int position) {
		return getItem(position).isEnabled();
	}

	/**
	 * Inflates a new dialog item view.
	 *
	 * @param position
	 * @param convertView
	 * @param parent
	 */
	public View newView(int position, View convertView, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(
				R.layout.araapp_framework_select_dialog_item, parent, false);
	}

	/**
	 * Binds the menu item's title, enabled state and visibility to the view.
	 *
	 * @param position
	 * @param dialogItemView
	 */
	public void bindView(int position, View dialogItemView, MenuItem item) {
		// The inflated layout's root must be a TextView, or this cast fails.
		TextView tv = (TextView) dialogItemView;
		tv.setText(item.getTitle());
		dialogItemView.setEnabled(item.isEnabled());
		// Hidden items still occupy a position. They are only collapsed with GONE.
		dialogItemView.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
	}
}
