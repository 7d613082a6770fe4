/*
 * Hosts a stack of custom Fragment pages in one activity, with a top and a bottom action bar, a
 * swipe-refresh layout and optional left and right drawers. onCreate must run first, because it
 * fills the fragment manager and the view fields that the other methods read. addFragment builds a
 * page by class name, gives it a unique tag and pushes it onto the back stack under that same
 * name. That pairing is what lets lastFragment, firstFragment, preFragment and indexInBackStack
 * find pages by back-stack entry name. Menus reach the bars through createPanel and updatePanel,
 * which wrap them in MenuAdapter, and clicks on bar items come back through mActionListener to
 * onMenuItemSelected.
 */
package com.raltarel.core.ui;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.base.Logger;
import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.ui.widget.ActionBottomBarView;
import com.raltarel.core.ui.widget.ActionTopBarView;
import com.raltarel.framework.R;

/**
 * 使用fragment的Activity
 */
public class FragmentActivity extends Activity implements IActivityInterface,
		IFragmentInterface {
	/**
	 * Set in onCreate; every back-stack lookup in this class goes through it.
	 */
	protected FragmentManager mFragmentManager;
	/**
	 * Null unless the layout's main_layout view is a DrawerLayout, in which case every drawer
	 * method does nothing.
	 */
	protected DrawerLayout mMainLayout;
	/**
	 * Created on the first addRightFragment call and reused afterwards; openRightDrawer and
	 * closeRightDrawer do nothing while it is null.
	 */
	protected Fragment mRightFragment;
	/**
	 * Created on the first addLeftFragment call and reused afterwards; openLeftDrawer and
	 * closeLeftDrawer do nothing while it is null.
	 */
	protected Fragment mLeftFragment;
	protected SwipeRefreshLayout mSwipeRefreshLayout;
	protected ViewGroup mFragmentContainer;

	protected ActionTopBarView mActionTopBar;
	protected ActionBottomBarView mActionBottomBar;

	/**
	 * Built by createPanel; updatePanel refreshes these adapters only once they exist.
	 */
	protected MenuAdapter mActionTopMenuAdapter;
	protected MenuAdapter mActionBottomMenuAdapter;
	/**
	 * Routes a bar item click into onMenuItemSelected with feature id 0, the same path onKeyDown
	 * uses for the back key.
	 */
	protected Activity.ActionListener mActionListener = new Activity.ActionListener() {
		@Override
		public void onMenuItemClick(MenuItem item) {
			onMenuItemSelected(0, item);
		}
	};

	/**
	 * Scans back-stack entries from the bottom and returns the index of the first one whose name
	 * equals the fragment's tag, or -1 if none matches. This works because addFragment names each
	 * entry with the fragment's tag.
	 */
	private int indexInBackStack(Fragment fragment) {
		int res = -1;
		int count = mFragmentManager.getBackStackEntryCount();
		for (int i = 0; i < count; i++) {
			if (mFragmentManager.getBackStackEntryAt(i).getName()
					.equals(fragment.getTag())) {
				return i;
			}
		}
		return res;
	}

	/**
	 * Narrows a platform fragment to this package's Fragment type; a null input or a fragment of
	 * another class yields null, so callers must check for null.
	 */
	private Fragment asFragment(android.app.Fragment fragment) {
		Logger.d("conver %s", fragment);
		if (fragment instanceof Fragment) {
			return (Fragment) fragment;
		} else {
			Logger.d("can't conver must be %s", Fragment.class.getName());
			return null;
		}
	}

	/**
	 * Creates the fragment by class name with the given args and hands it this activity as both
	 * context and activity, whatever the activity and context arguments are. It tags the fragment
	 * with className, "-" and its hash code, e.g. "com.example.HomeFragment-12345678", so two
	 * pages of the same class get distinct tags. Any exception during creation is logged and
	 * returns null.
	 */
	private Fragment instantiateFragment(Activity activity, Context context,
			String className, Bundle args) {
		try {
			Fragment fragment = (Fragment) Fragment.instantiate(this,
					className, args);
			if (fragment instanceof Fragment) {
				fragment.attachContext(this);
				fragment.attachActivity(this);
				fragment.setFragmentTag(className + "-" + fragment.hashCode());
			} else {
				Logger.e("Class must extends com.raltarel.core.ui.Fragment");
				fragment = null;
			}
			return fragment;
		} catch (Exception e) {
			Logger.e(e);
			return null;
		}
	}

	@Override
	public Fragment addFragment(Context context, String className, Bundle args) {
		return addFragment(context, className, args, true);
	}

	@Override
	public Fragment addFragment(Context context, String className,
			Bundle args, boolean withAlpha) {
		// When withAlpha is true, four animator resources are passed in the order
		// setCustomAnimations expects: enter, exit, pop enter, pop exit. When it is false, null is
		// passed and the transaction gets no custom animations.
		if (withAlpha) {
			int[] anim = { R.animator.araapp_framework_fragment_slide_right_enter_no_alpha,
					R.animator.araapp_framework_fragment_no_anim,
					R.animator.araapp_framework_fragment_no_anim,
					R.animator.araapp_framework_fragment_slide_right_exit_no_alpha };
			return addFragment(context, className, args, anim);
		} else {
			return addFragment(context, className, args, null);
		}
	}

	@Override
	public Fragment addFragment(Context context, String className,
			Bundle args, int[] anim) {
		Logger.d("add:" + className);
		// If the class cannot be created, the method returns null and no transaction is committed.
		Fragment fragment = instantiateFragment(this, context, className, args);
		if (fragment == null) {
			return null;
		}
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		// An animation array of any length other than four is ignored rather than causing a
		// failure.
		if (anim != null && anim.length == 4) {
			ft.setCustomAnimations(anim[0], anim[1], anim[2], anim[3]);
		}
		// The current top page is hidden, not removed, so popping the back stack shows it again
		// with its state intact.
		Fragment lastFragment = lastFragment();
		if (lastFragment != null) {
			ft.hide(lastFragment);
		}
		ft.add(R.id.fragment_container, fragment,
				fragment.getFragmentTag());
		// The back-stack entry takes the same name as the fragment tag, and the lookup methods
		// depend on that pairing.
		ft.addToBackStack(fragment.getFragmentTag());
		// Commits even after the activity state has been saved, accepting that this change may be
		// lost on recreation; the fragment is returned before the transaction runs.
		ft.commitAllowingStateLoss();
		return fragment;
	}

	/**
	 * These short forms use this activity as the context, and withAlpha defaults to true.
	 */
	@Override
	public Fragment addFragment(String className, Bundle args) {
		return addFragment(this, className, args, true);
	}

	@Override
	public Fragment addFragment(String className, Bundle args,
			boolean withAlpha) {
		return addFragment(this, className, args, withAlpha);
	}

	@Override
	public Fragment addFragment(String className, Bundle args, int[] anim) {
		return addFragment(this, className, args, anim);
	}

	/**
	 * The default drawer offset is a quarter of the screen width in pixels, e.g. 270 on a
	 * 1080-pixel-wide display; without a DrawerLayout nothing happens.
	 */
	public void addLeftFragment(Context context, String className, Bundle args) {
		if (mMainLayout != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			addLeftFragment(context, className, args, dm.widthPixels / 4);
		}
	}

	public void addLeftFragment(Context context, String className, Bundle args,
			int offset) {
		if (mMainLayout != null) {
			// A new frame is built on each call, but it is added to the drawer layout only if no
			// view with main_left_drawer_layout exists yet.
			FrameLayout frameLayout = new FrameLayout(this);
			frameLayout.setBackgroundColor(context.getResources().getColor(
					R.color.araapp_framework_window_background));
			frameLayout.setId(R.id.main_left_drawer_layout);
			DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
					-1, -1);
			params.gravity = Gravity.LEFT;
			// The drawer fills the screen minus a right margin equal to offset less the value
			// AndroidUtils.dipToPx gives for 64. For example, offset 270 and a value of 192 give a
			// margin of 78; an offset no larger than that value leaves no margin.
			int width = AndroidUtils.dipToPx(context, 64.0f);
			if (offset > width) {
				params.rightMargin = offset - width;
			}
			if (mMainLayout.findViewById(R.id.main_left_drawer_layout) == null) {
				mMainLayout.addView(frameLayout, params);
			}
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			// Only the first call creates the fragment. Later calls replace it with itself and
			// ignore className and args.
			if (mLeftFragment == null) {
				mLeftFragment = instantiateFragment(this, context, className,
						args);
			}
			ft.replace(R.id.main_left_drawer_layout, mLeftFragment);
			ft.commitAllowingStateLoss();
		}
	}

	public void addRightFragment(Context context, String className,
			Bundle args) {
		Logger.d("addRightFragment:" + className);
		if (mMainLayout != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			addRightFragment(context, className, args, dm.widthPixels / 4);
		}
	}

	/**
	 * Mirrors addLeftFragment for the right edge, so the offset margin goes on the drawer's left
	 * side.
	 */
	public void addRightFragment(Context context, String className,
			Bundle args, int offset) {
		if (mMainLayout != null) {
			FrameLayout frameLayout = new FrameLayout(this);
			frameLayout.setBackgroundColor(context.getResources().getColor(
					R.color.araapp_framework_window_background));
			frameLayout.setId(R.id.main_right_drawer_layout);
			DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(
					-1, -1);
			params.gravity = Gravity.RIGHT;
			int width = AndroidUtils.dipToPx(context, 64.0f);
			if (offset > width) {
				params.leftMargin = offset - width;
			}
			if (mMainLayout.findViewById(R.id.main_right_drawer_layout) == null) {
				mMainLayout.addView(frameLayout, params);
			}
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			if (mRightFragment == null) {
				mRightFragment = instantiateFragment(this, context, className,
						args);
			}
			ft.replace(R.id.main_right_drawer_layout, mRightFragment);
			ft.commitAllowingStateLoss();
		}
	}

	/**
	 * Does nothing until a left fragment exists, even when the drawer layout is present.
	 */
	public void closeLeftDrawer(boolean animated) {
		if (mMainLayout != null && mLeftFragment != null) {
			mMainLayout.closeDrawer(Gravity.LEFT, animated);
		}
	}

	public void closeRightDrawer(boolean animated) {
		if (mMainLayout != null && mRightFragment != null) {
			mMainLayout.closeDrawer(Gravity.RIGHT, animated);
		}
	}

	/**
	 * Wraps a fresh snapshot of the menu in a new adapter for the matching bar. Returns true for
	 * either bar id even when menu is null, which leaves any earlier adapter in place, and false
	 * for any other feature id.
	 */
	@Override
	public boolean createPanel(int featureId, Menu menu) {
		Logger.d("createPanel:%s,%s", featureId, menu);
		if (featureId == Activity.WINDOWS_PANEL_ACTION_TOP_BAR) {
			if (menu != null) {
				mActionTopMenuAdapter = new MenuAdapter(
						getBaseContext(), menu);
				mActionTopBar.setMenuAdapter(mActionTopMenuAdapter);
			}
			return true;
		} else if (featureId == Activity.WINDOWS_PANEL_ACTION_BOTTOM_BAR) {
			if (menu != null) {
				mActionBottomMenuAdapter = new MenuAdapter(
						getBaseContext(), menu);
				mActionBottomBar.setMenuAdapter(mActionBottomMenuAdapter);
			}
			return true;
		}
		return false;
	}

	/**
	 * Logs each back-stack entry as [id,name]; lastFragment and preFragment call it on every
	 * lookup.
	 */
	public void dump() {
		StringBuilder builder = new StringBuilder();
		int count = getCount();
		for (int i = 0; i < count; i++) {
			FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(i);
			builder.append(String.format("[%s,%s]", entry.getId(),
					entry.getName()));
			builder.append(" ");
		}
		Logger.d(builder.toString());
	}

	@Override
	public Fragment findFragment(String customTag) {
		return asFragment(mFragmentManager.findFragmentByTag(customTag));
	}

	/**
	 * Returns the bottom of the back stack, the earliest page still stacked, or null when the
	 * stack is empty.
	 */
	@Override
	public Fragment firstFragment() {
		int count = getCount();
		if (count > 0) {
			String tag = mFragmentManager.getBackStackEntryAt(0).getName();
			return asFragment(mFragmentManager.findFragmentByTag(tag));
		}
		return null;
	}

	@Override
	public ActionBottomBarView getActionBottomBar() {
		return mActionBottomBar;
	}

	@Override
	public Activity.ActionListener getActionListener() {
		return mActionListener;
	}

	@Override
	public ActionTopBarView getActionTopBar() {
		return mActionTopBar;
	}

	@Override
	public int getCount() {
		return mFragmentManager.getBackStackEntryCount();
	}

	public Fragment getLeftFragment() {
		return mLeftFragment;
	}

	public Fragment getRightFragment() {
		return mRightFragment;
	}

	@Override
	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return mSwipeRefreshLayout;
	}

	public void hideActionBottomBar() {
		mActionBottomBar.setVisibility(View.GONE);
	}

	public void hideActionTopBar() {
		mActionTopBar.setVisibility(View.GONE);
	}

	@Override
	public boolean isEditMode() {
		return mActionBottomBar.isEditMode();
	}

	/**
	 * Returns false when there is no drawer layout, so onKeyDown then skips drawer handling.
	 */
	public boolean isLeftFragmentShow() {
		return mMainLayout != null && mMainLayout.isDrawerOpen(Gravity.LEFT);
	}

	public boolean isRightFragmentShow() {
		return mMainLayout != null && mMainLayout.isDrawerOpen(Gravity.RIGHT);
	}

	/**
	 * Returns the top of the back stack, which is the page on screen; addFragment reads it to
	 * decide what to hide.
	 */
	@Override
	public Fragment lastFragment() {
		dump();
		int count = getCount();
		if (count > 0) {
			String tag = mFragmentManager.getBackStackEntryAt(count - 1)
					.getName();
			return asFragment(mFragmentManager.findFragmentByTag(tag));
		}
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		Logger.i("onActivityResult requestCode:%d, resultCode:%d, data:%s",
				requestCode, resultCode, result);
	}

	@Override
	public void onBackPressed() {
		Logger.d("onBackPressed");
		if (getFragmentManager().getBackStackEntryCount() > 1) {
			super.onBackPressed();
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else because every back-stack method reads this field.
		mFragmentManager = getFragmentManager();
		// The layout must be inflated before the findViewById calls below, which fill the bar,
		// refresh, drawer and container fields.
		setContentView(R.layout.araapp_framework_fragment_activity);
		mActionTopBar = (ActionTopBarView) findViewById(R.id.actiontopbar);
		mActionTopBar.setTitleEnabled(false);
		mActionBottomBar = (ActionBottomBarView) findViewById(R.id.actionbottombar);
		mActionBottomBar.setActionListener(mActionListener);
		mActionTopBar.setActionListener(mActionListener);
		mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
		View contentView = findViewById(R.id.main_layout);
		// Any other view type leaves mMainLayout null, which disables the drawers.
		if (contentView instanceof DrawerLayout) {
			mMainLayout = (DrawerLayout) contentView;
		}
		if (isStatusBarImmersive()) {
			setStatusBarImmersive(true);
			applyStatusBarImmersive();
		}
		mFragmentContainer = (ViewGroup) findViewById(R.id.fragment_container);
		// Reads mActionTopBar, so this call must come after the bar is looked up.
		setActionBarLightTheme();
		StatusBarUtil.setWindowStatusBarDarkMode(getWindow(), true);
	}

	/**
	 * Forwards a result to the fragment with the given tag; an unknown tag drops the result
	 * silently.
	 */
	@Override
	public void onFragmentResult(String tag, int requestCode,
			int resultCode, Intent data) {
		Logger.i(
				"onFragmentResult tag:%s, requestCode:%d, resultCode:%d, data:%s",
				tag, requestCode, resultCode, data);
		android.app.Fragment fragment = (Fragment) getFragmentManager().findFragmentByTag(
				tag);
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.d("keyCode:%s event:%s", keyCode, event);
		// Back first closes an open left drawer, then an open right one. Otherwise it is offered
		// to onMenuItemSelected as a menu item with id 88880001, and default key handling runs
		// only if that returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isLeftFragmentShow()) {
				closeLeftDrawer(true);
				return true;
			} else if (isRightFragmentShow()) {
				closeRightDrawer(true);
				return true;
			} else {
				MenuItemImpl menuItem = new MenuItemImpl(88880001);
				if (!onMenuItemSelected(0, menuItem)) {
					return super.onKeyDown(keyCode, event);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Logger.d("keyCode:%s event:%s", keyCode, event);
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Logger.i("onOptionsItemSelected id:" + item.getItemId());
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Logger.d("onRestoreInstanceState:" + this);
	}

	/**
	 * Removes the framework's saved fragment state after super has written it, so fragments are
	 * not rebuilt automatically when the activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Logger.d("onSaveInstanceState:" + this);
		if (outState != null && outState.containsKey("android:fragments")) {
			outState.remove("android:fragments");
		}
	}

	public void openLeftDrawer(boolean animated) {
		if (mMainLayout != null && mLeftFragment != null) {
			mMainLayout.openDrawer(Gravity.LEFT, animated);
		}
	}

	public void openRightDrawer(boolean animated) {
		if (mMainLayout != null && mRightFragment != null) {
			mMainLayout.openDrawer(Gravity.RIGHT, animated);
		}
	}

	/**
	 * Returns the page just below the given one on the back stack. With stack [A, B, C],
	 * preFragment(C) finds index 2 and returns B. For A (index 0) or a fragment not on the stack
	 * (-1), the result is null.
	 */
	@Override
	public Fragment preFragment(Fragment fragment) {
		if (fragment == null) {
			return null;
		}
		Fragment res = null;
		int pos = indexInBackStack(fragment);
		dump();
		Logger.d("index:%s count:%s", pos, getCount());
		if (pos > 0) {
			String tag = mFragmentManager.getBackStackEntryAt(pos - 1).getName();
			res = asFragment(mFragmentManager.findFragmentByTag(tag));
		}
		Logger.d("res:" + res);
		return res;
	}

	public void setActionBarBackground(int resid) {
		mActionTopBar.setBackgroundResource(resid);
	}

	/**
	 * Sets a white title and white text menu on the dark background. If
	 * applyStatusBarDarkMode(false) returns false, the bar's status-bar area becomes fully
	 * transparent (ARGB 0x00000000).
	 */
	public void setActionBarDarkTheme() {
		mActionTopBar.setBackgroundResource(R.drawable.araapp_framework_actionbar_bg_dark);
		mActionTopBar.setTitleColor(getResources().getColor(
				R.color.araapp_framework_white_color));
		mActionTopBar.setTextMenuColor(getResources().getColor(
				R.color.araapp_framework_white_color));
		mActionTopBar.setDividerVisibility(View.GONE);
		if (!applyStatusBarDarkMode(false))
			mActionTopBar.setStatusBarBackgroundColor(0x00000000);
	}

	/**
	 * Sets black text on the light background. If applyStatusBarDarkMode(true) returns false, the
	 * status-bar area becomes roughly half-transparent black (alpha 0x7f out of 0xff).
	 */
	public void setActionBarLightTheme() {
		mActionTopBar.setBackgroundResource(R.drawable.araapp_framework_actionbar_bg_light);
		mActionTopBar.setTitleColor(getResources().getColor(
				R.color.araapp_framework_black_color));
		mActionTopBar.setTextMenuColor(getResources().getColor(
				R.color.araapp_framework_black_color));
		mActionTopBar.setDividerVisibility(View.GONE);
		if (!applyStatusBarDarkMode(true))
			mActionTopBar.setStatusBarBackgroundColor(0x7f000000);
	}

	/**
	 * Inflates against the container so the layout params suit it, but with attach set to false so
	 * that the single addView below does the attaching.
	 */
	public void setCustomContentView(int layoutResID) {
		LayoutInflater mInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = mInflater.inflate(layoutResID, mFragmentContainer, false);
		setCustomContentView(view, null);
	}

	public void setCustomContentView(View view) {
		setCustomContentView(view, null);
	}

	/**
	 * Adds the view on top of whatever the container already holds, including fragment views;
	 * nothing is removed.
	 */
	public void setCustomContentView(View view, ViewGroup.LayoutParams params) {
		if (params != null) {
			mFragmentContainer.addView(view, params);
		} else {
			mFragmentContainer.addView(view);
		}
	}

	@Override
	public void setEditMode(boolean mode) {
		mActionBottomBar.setEditMode(mode);
	}

	/**
	 * Unknown feature ids and bars that are still null are ignored.
	 */
	@Override
	public void setPanelVisibility(int featureId, int visibility) {
		if (featureId == Activity.WINDOWS_PANEL_ACTION_TOP_BAR) {
			if (mActionTopBar != null) {
				mActionTopBar.setVisibility(visibility);
			}
		} else if (featureId == Activity.WINDOWS_PANEL_ACTION_BOTTOM_BAR) {
			if (mActionBottomBar != null) {
				mActionBottomBar.setVisibility(visibility);
			}
		}
	}

	@Override
	public void setTitle(int titleId) {
		mActionTopBar.setTitle(titleId);
	}

	@Override
	public void setTitle(CharSequence title) {
		mActionTopBar.setTitle(title);
	}

	@Override
	public void setTitleColor(int color) {
		mActionTopBar.setTitleColor(color);
	}

	public void setTitleColor(ColorStateList colors) {
		mActionTopBar.setTitleColor(colors);
	}

	public void showActionBottomBar() {
		mActionBottomBar.setVisibility(View.VISIBLE);
	}

	public void showActionTopBar() {
		mActionTopBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Works only after createPanel has built the adapter for that bar; before that it returns true
	 * without changing anything. A null menu leaves the adapter's items as they were.
	 */
	@Override
	public boolean updatePanel(int featureId, Menu menu) {
		Logger.d("updatePanel:%s,%s", featureId, menu);
		if (featureId == Activity.WINDOWS_PANEL_ACTION_TOP_BAR) {
			if (mActionTopMenuAdapter != null && mActionTopBar != null) {
				mActionTopMenuAdapter.setMenu(menu);
				mActionTopBar.setMenuAdapter(mActionTopMenuAdapter);
			}
			return true;
		} else if (featureId == Activity.WINDOWS_PANEL_ACTION_BOTTOM_BAR) {
			if (mActionBottomMenuAdapter != null && mActionBottomBar != null) {
				mActionBottomMenuAdapter.setMenu(menu);
				mActionBottomBar.setMenuAdapter(mActionBottomMenuAdapter);
			}
			return true;
		}
		return false;
	}
}
