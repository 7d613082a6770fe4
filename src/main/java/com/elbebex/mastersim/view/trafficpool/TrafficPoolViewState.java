/*
 * Holds one immutable snapshot of the traffic-pool screen: loading and paging flags, the exchange
 * flags, and an integer exchange result code. All fields are final and set once. The constructor
 * is package-private, so snapshots can only be built from classes in this package.
 */
package com.elbebex.mastersim.view.trafficpool;

public class TrafficPoolViewState {

    private final boolean loading;
    private final boolean loadingMore;
    private final boolean end;
    private final boolean exchangeReward;
    private final boolean doExchangeOnline;
    /**
     * The code comes in unchanged; nothing here limits its range.
     */
    private final int exchangeRewardCode;

    TrafficPoolViewState(
            boolean loading, boolean loadingMore, boolean end,
            boolean exchangeReward, boolean doExchangeOnline, int exchangeRewardCode
    ) {
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.end = end;
        this.exchangeReward = exchangeReward;
        this.doExchangeOnline = doExchangeOnline;
        this.exchangeRewardCode = exchangeRewardCode;
    }

    public int getExchangeRewardCode() {
        return exchangeRewardCode;
    }

    public boolean isDoExchangeOnline() {
        return doExchangeOnline;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isExchangeReward() {
        return exchangeReward;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }
}
