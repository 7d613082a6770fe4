package com.raltarel.core.ui;

import com.raltarel.core.ui.widget.ActionTopBarView;

/**
 * Exposes the top bar and the listener its actions report clicks to.
 */
public interface TopBarHost {
	/**
	 * Gets the top bar.
	 *
	 * @return the top bar
	 */
	public ActionTopBarView getTopBar();

	/**
	 * Gets the action listener.
	 *
	 * @return the action listener
	 */
	public ToolbarHost.MenuItemClickListener getActionListener();
}
