/*
 * An immutable snapshot of the reward screen, built by the presenter and handed to render: five
 * flags with getters and no setters.
 */
package com.elbebex.mastersim.view.invite.reward;

public class InviteRewardViewState {

    private final boolean loading;
    private final boolean loadingMore;
    /**
     * Set when no further page is expected, meaning the presenter's next page number is 1.
     */
    private final boolean end;
    private final boolean getRewardSuccess;
    private final boolean getRewardFail;

    InviteRewardViewState(boolean loading, boolean loadingMore, boolean end, boolean getRewardSuccess, boolean getRewardFail) {
        this.loading = loading;
        this.loadingMore = loadingMore;
        this.end = end;
        this.getRewardSuccess = getRewardSuccess;
        this.getRewardFail = getRewardFail;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isGetRewardFail() {
        return getRewardFail;
    }

    public boolean isGetRewardSuccess() {
        return getRewardSuccess;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }


}
