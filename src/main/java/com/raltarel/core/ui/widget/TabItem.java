/*
 * Holds one tab's icon, tag, fragment class name and arguments, and builds that tab's fragment on
 * demand. createFragment instantiates the class by name with the stored context and arguments,
 * attaches the context, activity and tag, keeps the instance for getFragment, and returns it. On
 * any exception it logs and returns null.
 */
package com.raltarel.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import app.common.base.Logger;

import com.raltarel.core.ui.Fragment;

public class TabItem {
    private Context context;
    private Drawable icon;
    private String tag;
    private String className;
    private Bundle arguments;
    private Fragment fragment;

    public Fragment createFragment(Activity activity) {
        try {
            Fragment fragment = Fragment.instantiateFragment(context, className, arguments);
            // The variable is already typed Fragment, so this test fails only when
            // instantiateFragment returned null.
            if (fragment instanceof Fragment) {
                this.fragment = fragment;
                this.fragment.attachContext(context);
                this.fragment.attachActivity(activity);
                this.fragment.setFragmentTag(tag);
                return this.fragment;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }
}
