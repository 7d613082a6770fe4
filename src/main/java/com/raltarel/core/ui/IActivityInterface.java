/*
 * Defines what a host activity offers its pages for the top and bottom bars: creating and
 * refreshing their menus by feature id, showing or hiding them, reaching the bars, listener and
 * swipe-refresh layout, and reading or setting edit mode. FragmentActivity implements it.
 */
package com.raltarel.core.ui;

import android.view.Menu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltarel.core.ui.widget.ActionBottomBarView;
import com.raltarel.core.ui.widget.ActionTopBarView;

public interface IActivityInterface {
	public boolean createPanel(int featureId, Menu menu);

	public boolean updatePanel(int featureId, Menu menu);

	public void setPanelVisibility(int featureId, int visible);
	
	public ActionTopBarView getActionTopBar();
	
	public ActionBottomBarView getActionBottomBar();
	
	public Activity.ActionListener getActionListener();
	
	public SwipeRefreshLayout getSwipeRefreshLayout();
	
	public boolean isEditMode();
	
	public void setEditMode(final boolean editMode);
}
