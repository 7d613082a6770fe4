/*
 * Immutable snapshot of three loading flags that a CashRewardView renders; the package-private
 * constructor lets only this package create one.
 */
package com.elbebex.mastersim.view.cashreward;

public class CashRewardViewState {

    private final boolean loading;
    private final boolean loadingMore;
    private final boolean end;

    CashRewardViewState(boolean loading, boolean loadingMore, boolean end) {
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.end = end;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean isEnd() {
        return end;
    }
}
