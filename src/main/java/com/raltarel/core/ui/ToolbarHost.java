package com.raltarel.core.ui;

import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belvodor.widget.CompactMenuView;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.android.StatusBarUtil;
import com.elbebex.mastersim.R;

/**
 * Base activity of the top bar hosts: status bar modes, the compact (overflow) menu popup and the
 * time the page stays open.
 */
public class ToolbarHost extends android.app.Activity {

    /**
     * Receives the clicks on the items of the top and bottom bars and of the compact menu.
     */
    public interface MenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }

    public static int enterAnimation = R.animator.araapp_framework_fragment_slide_right_enter_no_alpha;
    public static int exitAnimation = R.animator.araapp_framework_fragment_no_anim;
    public static int popEnterAnimation = R.animator.araapp_framework_fragment_no_anim;
    public static int popExitAnimation = R.animator.araapp_framework_fragment_slide_right_exit_no_alpha;

    private PopupWindow compactMenu;
    private long stayTime;
    private long resumeTime;

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stayTime += SystemClock.elapsedRealtime() - resumeTime;
    }

    /**
     * Milliseconds the activity has been in front, all visits together.
     */
    public long getStayTime() {
        return stayTime;
    }

    /**
     * Milliseconds of the current or last visit, from its onResume.
     */
    public long getPauseStayTime() {
        return SystemClock.elapsedRealtime() - resumeTime;
    }

    /**
     * A translucent status bar needs API 19.
     */
    public boolean isStatusBarImmersive() {
        return DeviceInfo.getSdkVersion() >= 19;
    }

    public void setStatusBarImmersive(boolean on) {
        StatusBarUtil.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, on);
    }

    /**
     * Lets the content draw under a transparent status bar.
     */
    public void applyStatusBarImmersive() {
        StatusBarUtil.setTranslucentStatusBar(getWindow());
    }

    /**
     * Dark status bar icons on a light bar; false when the system cannot switch them.
     */
    public boolean applyStatusBarDarkMode(boolean darkMode) {
        return StatusBarUtil.setActivityStatusBarDarkMode(this, darkMode);
    }

    /**
     * True when the window hides the status bar, so the top bar leaves its status area alone.
     */
    public boolean isFullscreen(boolean lightTheme) {
        return (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * Shows the items of the menu in a popup below the anchor. A click on an item goes through
     * onMenuItemSelected like an options menu item and closes the popup.
     */
    public void showCompactMenu(Menu menu, View anchor) {
        hideCompactMenu();
        CompactMenuView menuView = new CompactMenuView(this);
        menuView.setMenuAdapter(menu);
        final PopupWindow popup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuView.setActionListener(new MenuItemClickListener() {
            @Override
            public void onMenuItemClick(MenuItem item) {
                popup.dismiss();
                onMenuItemSelected(0, item);
            }
        });
        popup.setOutsideTouchable(true);
        compactMenu = popup;
        popup.showAsDropDown(anchor);
    }

    public void hideCompactMenu() {
        if (compactMenu != null) {
            compactMenu.dismiss();
            compactMenu = null;
        }
    }
}
