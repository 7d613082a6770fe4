/*
 * A base FrameLayout for one feed tab's page, holding the tab's FeedItem model, a loader and a
 * Bundle of arguments. createPage picks a concrete page from the model. The selected and paused
 * flags track the page's state. select, unselect and destroy report enter and leave analytics
 * events only when the selected flag actually changes. isActive combines both flags.
 */
package com.elbebex.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.elbebex.feed.core.manager.FeedLoader;
import com.elbebex.feed.core.analytics.EventReporter;
import com.elbebex.feed.core.model.FeedItem;
import app.common.base.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class WkFeedPage extends FrameLayout {

	protected FeedItem tabModel;

	protected FeedLoader loader;

	protected Bundle arguments;

	/**
	 * Set by select() and cleared by unselect() or destroy(). It ensures each reported enter event
	 * gets at most one matching leave event.
	 */
	private boolean selected;

	public WkFeedPage(Context context) {
		super(context);
	}

	/**
	 * Constructor
	 */
	@SuppressWarnings("unused")
	public WkFeedPage(Context context, FeedItem model) {
		super(context);
		tabModel = model;

		// The model must be non-null here, because its title is read immediately.
		Logger.log("onCreate " + tabModel.getTitle(), new Object[0]);
	}

	@SuppressWarnings("unused")
	public WkFeedPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings("unused")
	public WkFeedPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Get view according to the categories
	 * 
	 * @param context
	 *            Context
	 * @param model
	 *            Model of tab item
	 * @return WkFeedPage
	 */
	public static WkFeedPage createPage(Context context, FeedItem model) {
		// A null model yields a null page, so callers must check the result.
		if (model == null) {
			return null;
		}

		Logger.log("getPage " + model.getTitle(), new Object[0]);

		WkFeedPage page;
		// Web-page models get a web page, and every other model gets a list page.
		if (model.isWebPage()) {
			page = new WkFeedWebPage(context, model);
		} else {
			page = new WkFeedListPage(context, model);
		}

		return page;
	}

	public void setTabModel(FeedItem model) {
		tabModel = model;

		Logger.log("updateTabModel " + tabModel.getTitle(), new Object[0]);
	}

	public FeedItem getTabModel() {
		return tabModel;
	}

	public FeedLoader getLoader() {
		return loader;
	}

	/**
	 * Toggled only by pause() and resume(), and read only by isActive().
	 */
	private boolean paused;

	public void pause() {
		paused = true;

		if (tabModel != null) {
			Logger.log("onPause " + tabModel.getTitle(), new Object[0]);	
		}	
	}	

	public void resume() {
		paused = false;

		if (tabModel != null) {
		    Logger.log("onResume " + tabModel.getTitle(), new Object[0]);
		}

	}

	public void select() {
		if (tabModel != null) {
	    	Logger.log("onSelected " + tabModel.getTitle(), new Object[0]);
		}	

		// Repeated calls log every time, but the enter event is reported only on the transition
		// from unselected to selected.
		if (!selected) {
			selected = true;

			if (tabModel != null) {
				Map<String, String> values = new HashMap<String, String>();
				values.put("tabId", tabModel.getId());
				EventReporter.getInstance()
						.onEvent("disin_p", (new JSONObject(values)).toString());
			}
		}
	}

	public void unselect() {
		if (tabModel != null) {
			Logger.log("onUnSelected " + tabModel.getTitle(), new Object[0]);	
		}
		
		// The leave event is reported only on the transition from selected to unselected.
		if (selected) {
			selected = false;

			if (tabModel != null) {
				Map<String, String> values = new HashMap<String, String>();
				values.put("tabId", tabModel.getId());
				EventReporter.getInstance()
						.onEvent("disout_p", (new JSONObject(values)).toString());
			}
		}
	}

	/**
	 * No state flag guards this event, so it is reported on every call while a model is set.
	 */
	public void tabReselect() {
		if (tabModel == null) {
			return;
		}
		Logger.log("onTabReSelected " + tabModel.getTitle(), new Object[0]);
		Map<String, String> values = new HashMap<String, String>();
		values.put("tabId", tabModel.getId());
		EventReporter.getInstance().onEvent("dhlcli",
				(new JSONObject(values)).toString());

	}

	public void reselect() {
		if (tabModel == null) {
			return;
		}
		Logger.log("onReSelected " + tabModel.getTitle(), new Object[0]);
		Map<String, String> values = new HashMap<String, String>();
		values.put("tabId", tabModel.getId());
		EventReporter.getInstance().onEvent("dhlcli",
				(new JSONObject(values)).toString());
	}

	/**
	 * Returns false at this level after logging.
	 */
	public boolean backRefresh() {
		Logger.log("onBackRefresh ", new Object[0]);
		return false;
	}

	public void destroy() {
		if (tabModel != null) {
			Logger.log("onDestroy " + tabModel.getTitle(), new Object[0]);
		}
		// Destroying a selected page reports the leave event and clears the flag, so the enter
		// event still gets its matching leave.
		if (selected) {
			selected = false;

			if (tabModel != null) {
				Map<String, String> values = new HashMap<String, String>();
				values.put("tabId", tabModel.getId());
				EventReporter.getInstance()
						.onEvent("disout_p", (new JSONObject(values)).toString());
			}
		}
	}

	public boolean isActive() {
		if (tabModel != null) {
			Logger.log(tabModel.getTitle() + " mSelected:" + selected
					+ " mPaused:" + paused, new Object[0]);	
		}	
		// A page that is selected and then paused reports false until resume() is called.
		return selected && !paused;
	}

	public void setArguments(Bundle args) {
		arguments = args;
	}
}
