/*
 * Callbacks through which TopTabView.switchTab reports tab changes, passing one shared
 * transaction, null when no FragmentManager is set, plus caller data.
 */
package com.raltarel.core.ui.widget;

import android.app.FragmentTransaction;
import android.os.Bundle;

public interface TabListener {
    public void onTabSelected(TabItem tab, FragmentTransaction ft, Bundle callBackData);

    public void onTabUnselected(TabItem tab, FragmentTransaction ft, Bundle callBackData);

    public void onTabReselected(TabItem tab, FragmentTransaction ft, Bundle callBackData);
}
