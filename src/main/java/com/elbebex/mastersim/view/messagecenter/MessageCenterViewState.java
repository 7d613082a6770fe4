/*
 * Immutable screen state that records only whether messages are loading.
 */
package com.elbebex.mastersim.view.messagecenter;

public class MessageCenterViewState {
    private final boolean loading;

    MessageCenterViewState(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}
