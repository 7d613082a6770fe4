package com.raltarel.feed.share;

import com.raltarel.feed.model.Size;

import java.util.ArrayList;

/**
 * Exposes a ResultCallback through getListener, the share dialog's two rows of targets and its
 * cancel callback; nothing in this class assigns the callbacks.
 */
public class ShareCallbackHolder {
    private ResultCallback listener;
    private onShareClick shareClick;
    private ArrayList<Size> firstLineData;
    private ArrayList<Size> secondLineData;

    public interface onShareClick {
        void onCancel();
    }

    public ShareCallbackHolder() {
        firstLineData = new ArrayList<>();
        secondLineData = new ArrayList<>();
    }

    public ResultCallback getListener() {
        return this.listener;
    }

    public ArrayList<Size> getFirstLineData() {
        return this.firstLineData;
    }

    public ArrayList<Size> getSecondLinedata() {
        return this.secondLineData;
    }

    public onShareClick getOnShareClick() {
        return this.shareClick;
    }
}
