/*
 * Horizontal tab strip whose child views are tagged with their TabItem objects themselves. A click
 * reads that tag and calls switchToTab. switchToTab toggles the views' selected state and reports
 * unselect, select or reselect to the TabListener within one FragmentTransaction, committed once
 * if it is non-empty. onDraw paints an indicator drawable under the current tab, shifted by
 * indicatorPosition tab widths. The setTabTextColor overloads recolor the tab_text of every child
 * at once.
 */
package com.raltarel.core.ui.widget;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbebex.mastersim.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TopTabBarView extends LinearLayout implements View.OnClickListener {

    private Map<String, Integer> indicatorColorMap = new HashMap<String, Integer>();

    private FragmentManager fragmentManager;
    private TabListener tabListener;
    private ArrayList<TabItem> tabs = new ArrayList<TabItem>();
    private TabItem currentTab;
    /**
     * Intrinsic size of the indicator drawable, read in the constructor. Both stay 0 when
     * indicator is null.
     */
    private int indicatorWidth, indicatorHeight;

    private Drawable indicator;
    /**
     * Shift of the indicator in tab widths, added in onDraw to the indicator's centered position
     * under the current tab.
     */
    private float indicatorPosition;

    public TopTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (indicator != null) {
            indicatorWidth = indicator.getIntrinsicWidth();
            indicatorHeight = indicator.getIntrinsicHeight();
        }
    }

    private void selectTab(TabItem tab) {
        // Expects a child tagged with the TabItem object itself, not a String as in TabBarView,
        // and has no null check on the result.
        View view = findViewWithTag(tab);
        view.setSelected(true);
    }

    private void deselectTab(TabItem tab) {
        View view = findViewWithTag(tab);
        view.setSelected(false);
    }

    public int indexOfTab(TabItem tab) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) == tab) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike TabBarView, a null tab is accepted: it deselects the current tab and leaves
     * currentTab null, with no onTabSelected call. Listener callbacks always receive null
     * arguments here.
     */
    public void switchToTab(TabItem tab) {
        FragmentTransaction transaction = null;
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction().disallowAddToBackStack();
        }
        if (currentTab == tab) {
            if (tabListener != null) {
                tabListener.onTabReselected(currentTab, transaction, null);
            }
        } else {
            if (currentTab != null) {
                deselectTab(currentTab);
                if (tabListener != null) {
                    tabListener.onTabUnselected(currentTab, transaction, null);
                }
            }
            currentTab = tab;
            if (currentTab != null) {
                selectTab(currentTab);
                if (tabListener != null) {
                    tabListener.onTabSelected(currentTab, transaction, null);
                }
            }
        }
        if (transaction != null && !transaction.isEmpty()) {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // The cast requires each clickable child's tag to be a TabItem.
        TabItem ti = (TabItem) v.getTag();
        switchToTab(ti);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab != null && indicator != null) {
            View v = getChildAt(indexOfTab(currentTab));
            int width = getWidth();
            int height = getHeight();
            // width / tabs.size() is integer division, giving the whole-pixel width of one tab
            // slot, which is then scaled by indicatorPosition. For example, width 300 with 3 tabs
            // and position 0.5 gives 100 * 0.5 = 50.
            int offset = (int) (width / tabs.size() * indicatorPosition);
            // Centers the indicator under the current child. A child 100 px wide at left 100 with
            // a 20 px indicator gives 40 + 100 = 140, and 190 after adding the 50 px offset.
            int left = (v.getWidth() - indicatorWidth) / 2 + v.getLeft();
            left += offset;
            // The indicator sits flush with the bottom edge of the bar.
            int top = height - indicatorHeight;
            int right = left + indicatorWidth;
            indicator.setBounds(left, top, right, height);
            indicator.draw(canvas);
        }
    }

    public void setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
    }

    public void setTabListener(TabListener l) {
        tabListener = l;
    }

    public void setTabTextColor(int color) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child must contain a TextView with id tab_text.
            TextView view = (TextView) getChildAt(i).findViewById(R.id.tab_text);
            view.setTextColor(color);
        }
    }

    /**
     * With a ColorStateList, the selected state set by selectTab can pick a different color. The
     * int overload gives every state the same color.
     */
    public void setTabTextColor(ColorStateList indicatorColors) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            TextView view = (TextView) getChildAt(i).findViewById(R.id.tab_text);
            view.setTextColor(indicatorColors);
        }
    }
}
