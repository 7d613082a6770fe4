/*
 * Holds one row of the progress list: its message, whether that step finished, and its percentage.
 * AutoConnectDialog chooses the row's icon from these.
 */
package com.elbebex.conn.sdk.ui.autoconnect;

public class ProgressItem {
    private String message;
    private boolean complete;
    private int progress;
    public String getMessage() {
        return message;
    }
    public boolean isComplete() {
        return complete;
    }
    public int getProgress() {
        return progress;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setComplete(boolean complete) {
        this.complete = complete;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
