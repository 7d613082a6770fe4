/*
 * Bottom tab bar: a vertical LinearLayout holding a fixed-height row for tab views and,
 * optionally, a spacer as tall as the system navigation bar. Tab views are found by a String tag
 * that matches TabItem.getTag(). A click resolves that tag to a TabItem and calls switchToTab,
 * which restyles the old and new tab views. switchToTab also reports the change to the TabListener
 * inside one FragmentTransaction that is committed at the end. Without setFragmentManager,
 * listeners receive a null transaction; without setTabListener, the views are restyled but nobody
 * is told.
 */
package com.raltarel.core.ui.widget;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.Logger;

import com.elbebex.mastersim.R;

import java.util.ArrayList;

public class TabBarView extends LinearLayout implements View.OnClickListener {

    private int normalTextColor;

    private int selectedTextColor;

    private LinearLayout container;
    private View navigationBarView;

    private FragmentManager fragmentManager;
    private TabListener tabListener;
    private ArrayList<TabItem> tabs = new ArrayList<TabItem>();
    private TabItem currentTab;

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        Resources res = getResources();
        // Text colors applied to a tab's tab_text view by selectTab and deselectTab.
        normalTextColor = res.getColor(R.color.araapp_framework_tab_text_color_normal);
        selectedTextColor = res.getColor(R.color.araapp_framework_tab_text_color_pressed);

        container = new LinearLayout(context);
        int navigationBarHeight = context.getResources().getDimensionPixelSize(R.dimen.araapp_framework_bottom_tab_bar_height);
        // The tab row spans the full width at the fixed bottom-bar height from resources.
        addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight));
        
        // 手机底部导航栏
        if (needsNavigationBarSpace()) {
            int navBarHeight = getSystemDimen(context.getResources(), "navigation_bar_height");
            Logger.log("navBarHeight:" + navBarHeight);
            navigationBarView = new View(context);
            navigationBarView.setBackgroundResource(R.color.araapp_framework_tab_bg_color);
            addView(navigationBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, navBarHeight));
        }

    }
    
    /**
     * Decides whether the navigation bar spacer is added. It returns false, so the constructor
     * adds only the tab row.
     */
    private boolean needsNavigationBarSpace() {
        return false;
    }

    private int getSystemDimen(Resources res, String key) {
        int dimen = 0;
        // Looks the dimension up by name in the platform's android package. getIdentifier returns
        // 0 when no such resource exists, and the method then returns 0.
        int id = res.getIdentifier(key, "dimen", "android");
        if (id > 0) {
            dimen = res.getDimensionPixelSize(id);
        }
        return dimen;
    }


    /**
     * Shows a tab as selected: the view tagged with the tab's String tag gets the selected state.
     * When the icon is a LayerDrawable, layer 0 is made opaque, layer 1 is hidden and the tab_text
     * TextView takes the selected color. Without a LayerDrawable icon, only the selected state
     * changes.
     */
    private void selectTab(TabItem tab) {
        View view = findViewWithTag(tab.getTag());
        if (view != null) {
            view.setSelected(true);
            Drawable icon = tab.getIcon();
            if (icon instanceof LayerDrawable) {
                LayerDrawable layer = (LayerDrawable) icon;
                layer.getDrawable(0).setAlpha(255);
                layer.getDrawable(1).setAlpha(0);
                // Assumes the tab view contains a TextView with id tab_text.
                TextView textView = (TextView) view.findViewById(R.id.tab_text);
                textView.setTextColor(selectedTextColor);
            }
        }
    }

    /**
     * Mirror of selectTab: layer 1 is made visible, layer 0 is hidden and the text takes the
     * normal color, again only for a LayerDrawable icon.
     */
    private void deselectTab(TabItem tab) {
        View view = findViewWithTag(tab.getTag());
        if (view != null) {
            view.setSelected(false);
            Drawable icon = tab.getIcon();
            if (icon instanceof LayerDrawable) {
                LayerDrawable layer = (LayerDrawable) icon;
                layer.getDrawable(0).setAlpha(0);
                layer.getDrawable(1).setAlpha(255);
                TextView textView = (TextView) view.findViewById(R.id.tab_text);
                textView.setTextColor(normalTextColor);
            }
        }
    }

    /**
     * Linear search by String tag. A null or empty tag returns null without searching, as does a
     * tag that no tab has.
     */
    public TabItem getTabByTag(String tag) {
        if (tabs != null && !TextUtils.isEmpty(tag)) {
            for (TabItem tab : tabs) {
                if (tab.getTag().equals(tag)) {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * Compares by identity, not equals. Returns -1 for null or for a tab not in the list.
     */
    public int indexOfTab(TabItem tab) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) == tab) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing for a null tab. args is passed unchanged to whichever listener callbacks fire.
     */
    public void switchToTab(TabItem tab, boolean animate, Bundle args) {
        if (tab == null) {
            return;
        }
        FragmentTransaction transaction = null;
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction().disallowAddToBackStack();
            if (animate) {
                // Slides left when moving to the same or a later tab and right when moving to an
                // earlier one. With no current tab, indexOfTab gives -1, so any listed tab slides
                // left.
                if (indexOfTab(tab) >= indexOfTab(currentTab)) {
                    transaction.setCustomAnimations(R.animator.araapp_framework_fragment_slide_left_enter_no_alpha,
                            R.animator.araapp_framework_fragment_slide_left_exit_no_alpha);
                } else {
                    transaction.setCustomAnimations(R.animator.araapp_framework_fragment_slide_right_enter_no_alpha,
                            R.animator.araapp_framework_fragment_slide_right_exit_no_alpha);
                }
            }
        }
        // Tapping the current tab again restyles nothing and only reports a reselect.
        if (currentTab == tab) {
            if (tabListener != null) {
                tabListener.onTabReselected(currentTab, transaction, args);
            }
        } else {
            // The old tab is deselected and reported before the new one is selected. This lets the
            // listener remove the old fragment and add the new one in the same transaction.
            if (currentTab != null) {
                deselectTab(currentTab);
                if (tabListener != null) {
                    tabListener.onTabUnselected(currentTab, transaction, args);
                }
            }
            currentTab = tab;
            if (currentTab != null) {
                selectTab(currentTab);
                if (tabListener != null) {
                    tabListener.onTabSelected(currentTab, transaction, args);
                }
            }
        }
        // One commit covers all listener changes, and an empty transaction is not committed.
        // commitAllowingStateLoss lets the commit run even after the host's state has been saved.
        if (transaction != null && !transaction.isEmpty()) {
            transaction.commitAllowingStateLoss();
        }
    }

    public TabItem getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        TabItem tab = getTabByTag(tag);
        // The clicked view's tag must be a String; a tag naming no existing tab is ignored.
        switchToTab(tab, false, tab != null ? tab.getArguments() : null);
    }

    public void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    public void setTabListener(TabListener l) {
        tabListener = l;
    }

    public void setTextColor(ColorStateList indicatorColors) {

    }
}
