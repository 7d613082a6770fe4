/*
 * Hosts a FeedView for the "icon" scene and ties it to the fragment lifecycle. onCreate starts a
 * Stopwatch and reports creation, and onCreateView builds the view, loads channels and installs an
 * event listener. onResume and onPause resume or pause both the stopwatch and the view before
 * reporting, and pause also passes the session time. onDestroy tears down the view and reports the
 * total time. Each FeedReporter call is wrapped so that an exception is only logged.
 */
package com.elbebex.mastersim.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.core.Stopwatch;

import com.raltarel.feed.report2.FeedReporter;
import com.raltarel.feed.ui.componets.FeedView;
import com.elbebex.mastersim.base.fragment.BaseV4Fragment;
import com.elbebex.mastersim.tools.Loge;

/**
 * A fragment hosting the feed view.
 */
public class FeedFragment extends BaseV4Fragment {

    /**
     * Set by the host; called only for the single event id handled in onCreateView.
     */
    public interface OnChannelSelectListener {
        void onChannelSelected();
    }

    private FeedView mView;
    private Stopwatch mMeasure;
    private OnChannelSelectListener onChannelSelectListener;

    /**
     * Returns the view's own answer, or false before onCreateView has run, so the caller handles
     * the back press itself.
     */
    public boolean backPressed() {
        if (mView != null) {
            return mView.onBackPressed();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMeasure = new Stopwatch(FeedFragment.class.getSimpleName());
        try {
            if (getActivity() != null) {
                FeedReporter.getInstance().reportCreate(getActivity(), "icon");
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // activityContext is injected into the base fragment. The "icon" scene extra matches the
        // scene named in every report call.
        mView = new FeedView(activityContext);
        Bundle extras = new Bundle();
        extras.putString("scene", "icon");
        mView.onCreate(extras);
        mView.setImmersiveMode(false);
        mView.loadChannels();

        // Every event id is logged, but only 58202200 is acted on, and only when a listener has
        // been set.
        mView.setEventListener((view, eventId, arg1, arg2, data) -> {
            Loge.d("var2: " + eventId);
            switch (eventId) {
                case 58202200:
                    if (onChannelSelectListener != null) {
                        onChannelSelectListener.onChannelSelected();
                    }
                    break;

                default:
                    break;
            }
        });

        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Skipped when the view was never created or the activity is gone, so no destroy
            // report is sent then.
            if (mView != null && mMeasure != null) {
                mView.onDestroy();
                try {
                    FeedReporter.getInstance().reportDestroy(getActivity(), "icon", mMeasure.getTotalTime());
                } catch (Exception e) {
                    Loge.w(e);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            if (mMeasure != null && mView != null) {
                // The stopwatch is paused before getSessionTime is read for the report.
                mMeasure.pause();
                mView.onPause();
                try {
                    FeedReporter.getInstance().reportPause(getActivity(), "icon", mMeasure.getSessionTime());
                } catch (Exception e) {
                    Loge.w(e);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (mMeasure != null && mView != null) {
                mMeasure.resume();
                mView.onResume();
                try {
                    FeedReporter.getInstance().reportResume(getActivity(), "icon");
                } catch (Exception e) {
                    Loge.w(e);
                }
            }
        }
    }

    public void refreshChannel() {
        Loge.d("refreshChannel mView: " + mView);
        if (mView != null) {
            // Channels are reloaded first, then the feed content is refreshed.
            mView.loadChannels();
            mView.refresh();
        }
    }

    public void setOnChannelSelectListener(OnChannelSelectListener onChannelSelectListener) {
        this.onChannelSelectListener = onChannelSelectListener;
    }
}
