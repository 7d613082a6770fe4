/*
 * Hosts a single Fragment chosen by channel data, and forwards this component's lifecycle calls to
 * that Fragment. loadFragment reads the channel item and scene from the bundle, creates the
 * fragment class named in the channel url, attaches the context and activity, adds the created
 * view, and then calls onCreate. Resume, pause and visibility calls reach any created fragment.
 * Selection callbacks are forwarded only when the fragment implements LifecycleCallback. Until
 * loadFragment succeeds, every forwarding call does nothing.
 */
package com.raltarel.feed.ui.componets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.raltarel.core.ui.Fragment;
import com.raltarel.core.ui.LifecycleCallback;
import com.raltarel.feed.model.ChannelTab;

import app.common.base.Logger;

/**
 * FragmentContainer
 * 根据频道信息加载Fragment，并把生命周期转发给它
 */
public class FragmentContainer extends FrameLayout implements FeedComponent {


    private Fragment fragment;
    private ChannelTab channelItem;
    private String scene;

    public FragmentContainer(Context context) {
        super(context);
    }

    @Override
    public void onResume() {
        if (fragment != null) {
            fragment.onResume();
        }
    }

    @Override
    public void onSelected() {
        if (fragment instanceof LifecycleCallback) {
            ((LifecycleCallback) fragment).onSelected(this.getContext(), null);
        }
    }

    @Override
    public void onPause() {
        if (fragment != null) {
            fragment.onPause();
        }
    }

    @Override
    public boolean isVisibleToUser() {
        // Always reports not visible, whatever setUserVisible was last given.
        return false;
    }

    @Override
    public void setUserVisible(boolean visible) {
        if (fragment != null) {
            // Visibility is inverted into the fragment's hidden flag.
            fragment.onHiddenChanged(!visible);
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onReselected() {
        if (fragment instanceof LifecycleCallback) {
            ((LifecycleCallback) fragment).onReselected(this.getContext(), null);
        }
    }

    @Override
    public void onUnselected() {
        if (fragment instanceof LifecycleCallback) {
            ((LifecycleCallback) fragment).onUnselected(this.getContext(), null);
        }
    }

    public void loadFragment(Bundle bundle) {

        if (bundle != null) {
            // The channel item travels as a string in the bundle and is rebuilt by the ChannelTab
            // constructor.
            String tabinfo = bundle.getString("channelitem");
            channelItem = new ChannelTab(tabinfo);
            scene = bundle.getString("scene");
        }
        // A missing or empty scene, including the case of no bundle at all, becomes "default".
        if (scene == null || scene.length() == 0) {
            scene = "default";
        }
        if (channelItem != null) {
            if (channelItem.getUrl() != null) {
                // 跳过url的前11个字符，余下部分为Fragment类名
                String className = channelItem.getUrl()
                        .substring(11);
                try {
                    // The same bundle is passed to the created fragment. A null result leaves
                    // fragment unset, so no view is added and no lifecycle calls follow.
                    Fragment created = Fragment.instantiateFragment(getContext(),
                            className, bundle);
                    if (created != null) {
                        fragment = created;
                        fragment.attachContext(getContext());
                        // The context must be an Activity. Any exception thrown inside this block
                        // is logged rather than propagated.
                        fragment.attachActivity((Activity) getContext());
                        fragment.setFragmentTag(className + "-" + fragment.hashCode());
                        View contentView = created.onCreateView(null, this, null);
                        this.addView(contentView);
                    }

                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
        if (fragment != null) {
            // onCreate runs after the fragment's view has been created and added, and only when a
            // fragment was assigned.
            fragment.onCreate(null);
        }
    }
}
