package com.raltarel.feed.ui.componets;

/**
 * Lifecycle and user-visibility hooks implemented by feed components.
 */
public interface FeedComponent {

    boolean isVisibleToUser();

    void setUserVisible(boolean visible);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onHide();

    /**
     * Returns true when the page consumed the back press.
     */
    default boolean onBackPressed() {
        return false;
    }
}
