/*
 * Immutable snapshot of three flags passed to UserRewardView.render: initial loading, loading
 * more, and whether the list has reached its end.
 */
package com.elbebex.mastersim.view.userreward;

public class UserRewardViewState {
    private final boolean loading;
    private final boolean loadingMore;
    private final boolean end;

    /**
     * Package-private, so only code in this package can build a state.
     */
    UserRewardViewState(boolean loading, boolean loadingMore, boolean end) {
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.end = end;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }
}
