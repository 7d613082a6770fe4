package com.raltarel.feed.ui.componets;

/**
 * Lifecycle and user-visibility hooks implemented by feed components.
 */
public interface FeedComponent {

    boolean isVisibleToUser();

    void setUserVisible(boolean visible);

    void onSelected();

    void onResume();

    void onPause();

    void onReselected();

    void onDestroy();

    void onUnselected();

    /**
     * Returns true when the page consumed the back press. Pages that don't override it answer
     * through isVisibleToUser(), which they implement as their back handling.
     */
    default boolean onBackPressed() {
        return isVisibleToUser();
    }
}
