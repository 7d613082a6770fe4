/*
 * Turns children that carry a MenuItem tag into clickable menu entries. Each such child gets a
 * click listener when it is added, and a click passes its item to the listener given to
 * setActionListener.
 */
package com.belvodor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raltarel.core.ui.ToolbarHost;

public class ContextMenuView extends LinearLayout {
	private ToolbarHost.MenuItemClickListener actionListener;

	private final int kindFirst = 0;
	private final int kindSecond = 1;
	private final int kindThird = 2;
	private final int kindFourth = 3;

	public ContextMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setActionListener(ToolbarHost.MenuItemClickListener listener) {
		actionListener = listener;
	}

	/**
	 * A child's tag must already be set when the child is added; a view tagged afterwards gets no
	 * listener. The usual addView overloads, including those used when layout XML is inflated, all
	 * pass through this three-argument form.
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		if (child.getTag() instanceof MenuItem) {
			child.setOnClickListener(itemClickListener);
		}
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			MenuItem item = (MenuItem) v.getTag();
			// With no listener set, a click does nothing.
			if (actionListener != null && item != null) {
				actionListener.onMenuItemClick(item);
			}
		}
	};
}
