/*
 * Keeps a stack of fragments in one container and moves through it using the fragment back stack.
 * Each fragment is created by class name and tagged "className-hashCode". It is added on top of
 * the container while the old top is hidden, and pushed onto the back stack under that same tag.
 * Because entry names equal fragment tags, the top, root and previous lookups turn stack positions
 * back into fragments with findFragmentByTag. Top and bottom bar clicks share one listener that
 * leads to onMenuItemSelected, and the back key closes open drawers before anything else. onCreate
 * must run first, since it sets fragmentManager, topBar and container, which almost every other
 * method reads.
 */
package com.raltarel.core.ui;

import android.app.FragmentManager;
import android.app.FragmentManager.BackStackEntry;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltarel.core.android.StatusBarUtil;
import com.raltarel.core.ui.widget.ActionBottomBarView;
import com.raltarel.core.ui.widget.ActionTopBarView;
import com.elbebex.mastersim.R;

import app.common.base.Logger;

/**
 * 描述: A host activity implements {@link FragmentNavigator}
 */
public class FragmentHostActivity extends ToolbarHost implements FragmentNavigator, TopBarHost {
    /** The top bar. */
    protected ActionTopBarView topBar;
    /**
     * Assigned in onCreate; getCount, the stack lookups and addFragment all read it, so they
     * assume onCreate has already run.
     */
    protected FragmentManager fragmentManager;
    /** The bottom bar. */
    protected ActionBottomBarView bottomBar;
    /** The start fragment. */
    protected Fragment startFragment;
    /** The end fragment. */
    protected Fragment endFragment;
    /** The m drawer layout. */
    protected DrawerLayout drawerLayout;
    /** The swipe refresh. */
    protected SwipeRefreshLayout swipeRefresh;
    /** Container ViewGroup. */
    protected ViewGroup container;

    /**
     * Wired to both the top and bottom bars in onCreate and returned by getActionListener; each
     * click goes to onMenuItemSelected with feature id 0, which is also Menu.NONE, the value
     * onKeyDown passes for the back key.
     */
    protected MenuItemClickListener actionListener = new MenuItemClickListener() {
        @Override
        public void onMenuItemClick(MenuItem item) {
            onMenuItemSelected(0, item);
        }
    };

    /**
     * Scans the back stack from the bottom for the first entry whose name equals the fragment's
     * tag; this works because addFragment names each entry after the fragment's tag. Returns -1
     * when there is no match, e.g. for a fragment that was never added through addFragment.
     */
    private int indexOfFragment(Fragment fragment){
        int res = -1;

        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            if (backStackEntry.getName().equals(fragment.getTag())) {
                res = i;
                break;
            }
        }
        return res;
    }

    /**
     * Returns null for a null argument or for a fragment that is not a
     * com.raltarel.core.ui.Fragment.
     */
    private Fragment toSupportFragment(android.app.Fragment fragment) {
        Logger.debugFormat("conver %s", fragment);
        if (fragment instanceof Fragment) {
            return (Fragment) fragment;
        } else {
            Logger.debugFormat("can't conver must be %s", Fragment.class.getName());
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.infoFormat("onActivityResult requestCode:%d, resultCode:%d, data:%s", requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Logger.debug("onBackPressed");
        // Pops only while at least two entries remain; with just the root or an empty stack the
        // activity finishes, so the container is never left empty. Example: stack [A, B] pops B,
        // stack [A] finishes.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getFragmentManager();
        setContentView(R.layout.araapp_framework_fragment_activity);

        // init top bar
        topBar = (ActionTopBarView) findViewById(R.id.actiontopbar);
        topBar.setTitleEnabled(false);
        //initialize bottom bar
        bottomBar = (ActionBottomBarView) findViewById(R.id.actionbottombar);
        bottomBar.setActionListener(actionListener);
        topBar.setActionListener(actionListener);

        // swipe refresh layout
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);

        // receive drawer layout
        View layoutMain = findViewById(R.id.main_layout);
        // The drawer is optional; when main_layout is not a DrawerLayout, drawerLayout stays null
        // and the drawer checks report false while the open methods do nothing.
        if (layoutMain instanceof DrawerLayout) {
            drawerLayout = (DrawerLayout) layoutMain;
        }

        if (isStatusBarImmersive()) {
            setStatusBarImmersive(true);
            applyStatusBarImmersive();
        }

        // Views from setCustomContentView land here, and addFragment adds fragments under the same
        // R.id.fragment_container id.
        this.container = (ViewGroup) findViewById(R.id.fragment_container);

        // Must come after the topBar lookup because it styles that view.
        applyDefaultTopBarStyle();
        StatusBarUtil.setWindowStatusBarDarkMode(getWindow(), true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.debugFormat("keyCode:%s event:%s", keyCode, event);
        // Back handling order: close the start drawer, else close the end drawer, else offer a
        // synthetic menu item to onMenuItemSelected. Only when none of these consumes the key does
        // the default key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isStartDrawerOpen()) {
                drawerLayout.closeDrawer(Gravity.LEFT, true);
                return true;
            } else if (isEndDrawerOpen()) {
                drawerLayout.closeDrawer(Gravity.RIGHT, true);
                return true;
            } else {
                // Built with the context-free constructor, so the item carries only its id and is
                // enabled and visible by default.
                MenuItemImpl menuItem = new MenuItemImpl(88880001);
                boolean handled = onMenuItemSelected(Menu.NONE, menuItem);
                if (handled) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Logger.debugFormat("keyCode:%s event:%s", keyCode, event);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Logger.info("onOptionsItemSelected id:" + item.getItemId());
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.debug("onRestoreInstanceState:" + this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.debug("onSaveInstanceState:" + this);
        // With the saved fragment state removed, the fragment manager has nothing to re-create
        // when the activity is restored. The stack starts over rather than bringing back fragments
        // whose tags and hosts were set up by createFragment.
        if (outState != null && outState.containsKey("android:fragments")) {
            outState.remove("android:fragments");
        }
    }

    /**
     * Appends to the shared container next to any fragments, rather than replacing its contents.
     */
    public void setCustomContentView(View view) {
        addToContainer(view, null);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#setTitle(java.lang.CharSequence)
     */
    @Override
    public void setTitle(CharSequence title) {
        topBar.setTitle(title);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#setTitle(int)
     */
    @Override
    public void setTitle(int titleResId) {
        topBar.setTitle(titleResId);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#setTitleColor(int)
     */
    @Override
    public void setTitleColor(int color) {
        topBar.setTitleColor(color);
    }

    public void hideTopBar() {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        topBar.setVisibility(View.GONE);
    }

    public boolean isStartDrawerOpen() {
        // Gravity.LEFT and Gravity.RIGHT are absolute sides, so start and end here do not flip in
        // right-to-left layouts.
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public boolean isEndDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    public void applyDefaultTopBarStyle() {
        topBar.setBackgroundResource(R.drawable.araapp_framework_actionbar_bg_light);
        topBar.setTitleColor(getResources().getColor(R.color.araapp_framework_black_color));
        topBar.setTextMenuColor(getResources().getColor(R.color.araapp_framework_black_color));
        topBar.setDividerVisibility(View.GONE);

        if (!applyStatusBarDarkMode(true)) {
            // fall back to a semi-transparent black status bar
            topBar.setStatusBarBackgroundColor(0x7F000000);
        }
    }

    public void addToContainer(View view, ViewGroup.LayoutParams layoutParams) {
        // A null layoutParams lets the container apply its default layout parameters.
        if (layoutParams != null) {
            container.addView(view, layoutParams);
        } else {
            container.addView(view);
        }
    }

    @Override
    public Fragment getPreviousFragment(Fragment fragment) {
        Fragment previousFragment = null;
        if (fragment == null) {
            return null;
        }

        int index = indexOfFragment(fragment);
        logBackStack();
        Logger.debugFormat("index:%s count:%s", index, getCount());

        // Index 0 is the root, which has no predecessor, and -1 means not found; both cases return
        // null. Example: for stack [A, B, C], C sits at index 2, so entry 1 is read and B is
        // returned.
        if (index > 0) {
            BackStackEntry entry = fragmentManager.getBackStackEntryAt(index - 1);
            String tag = entry.getName();
            previousFragment = toSupportFragment(fragmentManager.findFragmentByTag(tag));
        }

        Logger.debug("res:" + previousFragment);
        return previousFragment;
    }

    @Override
    public Fragment getRootFragment() {
        // The root is entry 0, the first fragment pushed; returns null on an empty stack or when
        // the found fragment is not this package's Fragment type.
        if (getCount() > 0) {
            String tag = fragmentManager.getBackStackEntryAt(0).getName();
            return toSupportFragment(fragmentManager.findFragmentByTag(tag));
        }
        return null;
    }

    @Override
    public Fragment getTopFragment() {
        logBackStack();
        Fragment topFragment = null;
        int count = getCount();
        if (count > 0) {
            // The top is the last entry. Commits are scheduled rather than run at once, so a
            // fragment just added may not show up here yet.
            String tag = fragmentManager.getBackStackEntryAt(count - 1).getName();
            topFragment = toSupportFragment(fragmentManager.findFragmentByTag(tag));
        }
        return topFragment;
    }

    @Override
    public int getCount() {
        return fragmentManager.getBackStackEntryCount();
    }

    @Override
    public Fragment openFragmentDefault(String clsName, Bundle bundle) {
        return openFragmentInternal(this, clsName, bundle, true);
    }

    @Override
    public Fragment openFragment(String clsName, Bundle bundle, boolean withAnimations) {
        return openFragmentInternal(this, clsName, bundle, withAnimations);
    }

    @Override
    public Fragment openFragmentInContext(Context context, String clsName, Bundle bundle) {
        return openFragmentInternal(context, clsName, bundle, true);
    }

    public Fragment openFragmentInternal(Context context, String clsName, Bundle bundle,
                                         boolean withAnimations) {
        // The four animators follow the setCustomAnimations order: enter, exit, pop enter, pop
        // exit. Only the new fragment's enter and pop exit use slide animators, while the fragment
        // underneath gets the no-anim ones.
        if (withAnimations) {
            return addFragment(context, clsName, bundle, new int[] {
                    R.animator.araapp_framework_fragment_slide_right_enter_no_alpha,
                    R.animator.araapp_framework_fragment_no_anim,
                    R.animator.araapp_framework_fragment_no_anim,
                    R.animator.araapp_framework_fragment_slide_right_exit_no_alpha
            });
        } else {
            return addFragment(context, clsName, bundle, null);
        }
    }

    @Override
    public Fragment openFragmentWithAnimations(String clsName, Bundle bundle, int[] anims) {
        return addFragment(this, clsName, bundle, anims);
    }

    public Fragment addFragment(Context context, String clsName, Bundle bundle, int[] anims) {
        Logger.debug("add:" + clsName);
        Fragment fragment = createFragment(this, context, clsName, bundle);
        // Creation failure returns null before any transaction starts, so the stack is unchanged.
        if (fragment == null) {
            return null;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // An animation array of any length other than four is ignored and the transaction runs
        // without custom animations.
        if (anims != null && anims.length == 4) {
            ft.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
        }
        // The old top is hidden rather than removed, so it keeps its views and state and reappears
        // when popping reverses this transaction.
        Fragment topFragment = getTopFragment();
        if (topFragment != null) {
            ft.hide(topFragment);
        }

        // The add tag and the back-stack entry name are the same string, which indexOfFragment and
        // the top, root and previous lookups depend on.
        ft.add(R.id.fragment_container, fragment, fragment.getFragmentTag());
        ft.addToBackStack(fragment.getFragmentTag());
        // The transaction is scheduled, not run at once, and it does not throw if the activity's
        // state has already been saved.
        ft.commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public ActionTopBarView getTopBar() {
        return topBar;
    }

    @Override
    public MenuItemClickListener getActionListener() {
        return this.actionListener;
    }

    public void openStartDrawer(boolean animation) {
        // This class never assigns startFragment, so this does nothing until something else sets
        // it.
        if (drawerLayout != null && startFragment != null) {
            drawerLayout.openDrawer(Gravity.LEFT, animation);
        }
    }

    public void openEndDrawer(boolean animation) {
        if (drawerLayout != null && endFragment != null) {
            drawerLayout.openDrawer(Gravity.RIGHT, animation);
        }
    }

    private Fragment createFragment(ToolbarHost host, Context context, String clsName, Bundle bundle) {
        Fragment instance = null;
        try {
            // Reflection and construction errors are caught below and logged, and then null is
            // returned; the instanceof check fails only for a null result.
            instance = Fragment.instantiateFragment(this, clsName, bundle);
            if (instance instanceof Fragment) {
                instance.attachContext(this);
                instance.attachActivity(this);
                // Tag example: "com.example.HomeFragment-12345678". The hash part keeps two
                // instances of the same class apart on the back stack.
                instance.setFragmentTag(clsName + "-" + instance.hashCode());
            } else {
                Logger.error("Class must extends com.raltarel.core.ui.Fragment");
                instance = null;
            }
        } catch (Exception e) {
            Logger.exception(e);
            instance = null;
        }
        return instance;
    }

    public void logBackStack() {
        StringBuilder sb = new StringBuilder();
        int count = getCount();
        for (int i = 0; i < count; i++) {
            BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            // Each entry is logged as "[id,name] " in stack order from root to top.
            sb.append(String.format("[%s,%s]", backStackEntry.getId(), backStackEntry.getName()));
            sb.append(" ");
        }
        Logger.debug(sb.toString());
    }
}
