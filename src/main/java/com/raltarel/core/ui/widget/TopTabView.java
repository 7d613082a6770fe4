/*
 * A horizontal, centred LinearLayout that keeps an ordered list of TabItem and tracks which one is
 * current. selectTab and selectTabAt check an index and hand off to switchTab, which does the
 * work. switchTab opens one fragment transaction if a FragmentManager has been set, picks slide
 * animations from the positions of the new and current tabs, and marks child views selected by
 * looking them up with the TabItem as tag. It then fires the TabListener callbacks and commits the
 * transaction only if a listener queued something. Without setFragmentManager no transaction is
 * ever built, and without setTabListener no fragment work happens.
 */
package com.raltarel.core.ui.widget;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.common.base.Logger;

import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TopTabView extends LinearLayout {
    /**
     * List position is the index that selectTabAt, getTab and indexOfTab use, and it sets the
     * animation direction.
     */
    private ArrayList<TabItem> tabs;
    private FragmentManager fragmentManager;
    /**
     * Null until the first successful switch.
     */
    private TabItem currentTab;
    private TabListener tabListener;

    public TopTabView(Context context) {
        this(context, null);
    }

    public TopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new HashMap<>();
        tabs = new ArrayList<TabItem>();
        init(context);
    }
    
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置Tab选中
     * 
     * @param tab
     */
    private void setTabSelected(TabItem tab) {
        Logger.debug("tabItem:" + tab);
        // Matches the child whose tag is this TabItem object, so tab views must be tagged with
        // their TabItem; with no match nothing changes.
        View view = findViewWithTag(tab);
        if (view != null) {
            view.setSelected(true);
        }
    }

    /**
     * 设置Tab未选中
     * 
     * @param tab
     */
    private void setTabUnselected(TabItem tab) {
        Logger.debug("tabItem:" + tab);
        View view = findViewWithTag(tab);
        if (view != null) {
            view.setSelected(false);
        }
    }

    /**
     * 获取TableView，当前已添加的个数
     * 
     * @return
     */
    public int getTabCount() {
        return tabs.size();
    }

    /**
     * 根据索引获取对应的Tab
     * 
     * @param index
     * @return
     */
    public TabItem getTab(int index) {
        // An out-of-range index returns null instead of throwing.
        if (tabs != null && index >= 0 && index < tabs.size()) {
            return tabs.get(index);
        }
        return null;
    }

    /**
     * 根据Tab获取对应的索引
     * 
     * @param tab
     * @return
     */
    public int indexOfTab(TabItem tab) {
        for (int i = 0; i < tabs.size(); i++) {
            // Compares by identity, not equals; a tab not in the list, or null, gives -1.
            if (tabs.get(i) == tab) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 选中指定索引的Tab
     * 
     * @param index
     */
    public void selectTab(int index) {
        selectTabAt(index, false, null);
    }

    /**
     * 选中指定索引的Tab
     * 
     * @param index
     *            Tab的索引，从0开始
     * @param smoothScroll
     *            是否使用切换动画
     * @param callBackData
     *            传给TabListener的数据
     */
    public void selectTabAt(int index, boolean smoothScroll, Bundle callBackData) {
        // Out-of-range indices are ignored silently; with 3 tabs, index 3 fails because 3 > 2.
        if (index >= 0 && index <= tabs.size() - 1) {
            switchTab(tabs.get(index), smoothScroll, callBackData);
        }
    }
    
    /**
     * 获取当前TabView
     * @return
     */
    public TabItem getCurrentTab() {
        return currentTab;
    }

    /**
     * 选中某一个Page
     * 
     * @param tab
     * @param smoothScroll
     * @param callBackData
     */
    public void switchTab(TabItem tab, boolean smoothScroll, Bundle callBackData) {
        if (tab == null) {
            return;
        }
        FragmentTransaction ft = null;
        if (fragmentManager != null) {
            // Tab switches are kept off the back stack, so the back key does not undo them.
            ft = fragmentManager.beginTransaction().disallowAddToBackStack();
        }
        if (smoothScroll && ft != null) {
            // With no current tab indexOfTab gives -1, so the first switch always slides left.
            // Moving from index 2 to index 0 gives 0 < 2 and uses the right-slide pair.
            if (indexOfTab(tab) >= indexOfTab(currentTab)) {
                ft.setCustomAnimations(R.animator.araapp_framework_fragment_slide_left_enter_no_alpha, R.animator.araapp_framework_fragment_slide_left_exit_no_alpha);
            } else {
                ft.setCustomAnimations(R.animator.araapp_framework_fragment_slide_right_enter_no_alpha, R.animator.araapp_framework_fragment_slide_right_exit_no_alpha);
            }
        }
        // Reselecting the current tab only fires onTabReselected; view selection state is left as
        // it is.
        if (currentTab == tab) {
            if (tabListener != null) {
                tabListener.onTabReselected(currentTab, ft, callBackData);
            }
        } else {
            // The old tab is unselected and reported before currentTab changes, so the listener
            // can queue removal of its fragment ahead of the new one.
            if (currentTab != null) {
                setTabUnselected(currentTab);
                if (tabListener != null) {
                    tabListener.onTabUnselected(currentTab, ft, callBackData);
                }
            }
            currentTab = tab;
            if (currentTab != null) {
                setTabSelected(currentTab);
                if (tabListener != null) {
                    tabListener.onTabSelected(currentTab, ft, callBackData);
                }
            }
        }
        // An empty transaction is dropped. commitAllowingStateLoss avoids an exception when state
        // was already saved, at the cost of possibly losing this change on restore.
        if (ft != null && !ft.isEmpty()) {
            ft.commitAllowingStateLoss();
        }
    }
    
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	public void onPageSelected(int position) {
		
	}
	
	public void setTextColor(ColorStateList color) {
		
	}
    
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    
    public void setTabListener(TabListener listener) {
        tabListener = listener;
    }
}
