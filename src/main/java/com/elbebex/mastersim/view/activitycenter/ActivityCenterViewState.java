/*
 * Immutable state for the activity center screen; it holds only whether a load is in progress.
 */
package com.elbebex.mastersim.view.activitycenter;

public class ActivityCenterViewState {
    private final boolean loading;

    ActivityCenterViewState(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
