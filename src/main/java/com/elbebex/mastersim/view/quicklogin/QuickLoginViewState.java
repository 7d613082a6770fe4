/*
 * Immutable state the fragment renders: loading shows the spinner, success finishes with a result,
 * jumpSimActive redirects to SIM activation, and a non-empty errorMsg is logged on that redirect.
 */
package com.elbebex.mastersim.view.quicklogin;

public class QuickLoginViewState {
    private final boolean loading;
    private final boolean success;
    private final boolean jumpSimActive;
    private final String errorMsg;

    /**
     * Argument order is loading, success, jumpSimActive, errorMsg; for example, (true, false,
     * false, "") is the loading state.
     */
    public QuickLoginViewState(boolean loading, boolean success,boolean jumpSimActive,String errorMsg) {
        this.loading = loading;
        this.success = success;
        this.jumpSimActive = jumpSimActive;
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isJumpSimActive() {
        return jumpSimActive;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isSuccess() {
        return success;
    }
}
