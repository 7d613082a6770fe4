package com.elbebex.mastersim.view.mine;

/**
 * Whether a request is running and whether the account was just closed (action 3 succeeded).
 */
public class UnregisterViewState {
    private final boolean loading;
    private final boolean cancelSuccess;

    UnregisterViewState(boolean loading, boolean cancelSuccess) {
        this.loading = loading;
        this.cancelSuccess = cancelSuccess;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isCancelSuccess() {
        return cancelSuccess;
    }
}
