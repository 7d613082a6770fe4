package com.raltarel.core.ui;

/**
 * Base activity of FragmentActivity: names the two action bar panels and the listener their
 * items report to.
 */
public class Activity extends ToolbarHost {
	/** Panel id of the top action bar. */
	public static final int WINDOWS_PANEL_ACTION_TOP_BAR = 0x10000001;
	/** Panel id of the bottom action bar. */
	public static final int WINDOWS_PANEL_ACTION_BOTTOM_BAR = 0x10000002;

	public interface ActionListener extends ToolbarHost.MenuItemClickListener {
	}
}
