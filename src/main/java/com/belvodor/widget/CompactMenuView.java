/*
 * Shows a vertical popup list with one row per menu item, each row showing the item's title and
 * icon. setMenuAdapter clears and rebuilds the rows, placing dividers only between visible rows. A
 * row click passes its MenuItem to the listener given to setActionListener.
 */
package com.belvodor.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.ui.ToolbarHost;

import app.common.base.Logger;
import com.belvodor.framework.R;

public class CompactMenuView extends LinearLayout {
	private ToolbarHost.MenuItemClickListener actionListener;

	public CompactMenuView(Context context) {
		super(context);
		setBackgroundResource(R.drawable.framework_popup_window_bg);
		setOrientation(VERTICAL);
	}

	public CompactMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.framework_popup_window_bg);
		setOrientation(VERTICAL);
	}

	private void addDivider() {
		addView(LayoutInflater
				.from(getContext()).inflate(
						R.layout.framework_compact_menu_divider, this, false));
	}

	/**
	 * The row's enabled state comes from the item, and a disabled item's icon is also drawn at
	 * half opacity.
	 */
	private void addMenuItemView(MenuItem item, boolean last) {
		LinearLayout menuButton = (LinearLayout) LayoutInflater
				.from(getContext()).inflate(R.layout.framework_compact_menu_button, this, false);
		TextView title = (TextView) menuButton.findViewById(android.R.id.title);
		title.setText(item.getTitle());
		title.setEnabled(item.isEnabled());
		ImageView icon = (ImageView) menuButton.findViewById(android.R.id.icon);
		Drawable d = item.getIcon();
		icon.setImageDrawable(d);
		icon.setEnabled(item.isEnabled());
		if (item.isEnabled()) {
			icon.setAlpha(1f);
		} else {
			icon.setAlpha(0.5f);
		}
		menuButton.setTag(item);
		menuButton.setEnabled(item.isEnabled());
		// Hidden items are GONE, and no divider is added for them.
		menuButton.setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
		menuButton.setOnClickListener(itemClickListener);
		addView(menuButton);
	}
	
	/**
	 * Example with items that are hidden, visible, visible: the hidden row is added as GONE with
	 * no divider. The first visible row gets no divider because nothing visible came before it,
	 * and the third row gets one, so there is never a leading or trailing divider. A null menu
	 * leaves the view empty.
	 */
	public void setMenuAdapter(Menu menu) {
		removeAllViews();
		if (menu != null) {
			int count = menu.size();
			boolean anyShown = false;
			for (int i = 0; i < count; i++) {
				MenuItem item = menu.getItem(i);
				if (anyShown && item.isVisible()) {
					addDivider();
				}
				Logger.debug("item:" + item);
				addMenuItemView(item, true);
				anyShown |= item.isVisible();
			}

		}
	}

	/**
	 * Clicks are dropped while no listener is set or a row has no MenuItem tag.
	 */
	private OnClickListener itemClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			MenuItem item = (MenuItem) v.getTag();
			if (actionListener != null && item != null) {
				actionListener.onMenuItemClick(item);
			}
		}
	};
	public void setActionListener(ToolbarHost.MenuItemClickListener listener) {
		actionListener = listener;
	}
}
