package com.elbebex.browser.ui;

/**
 * Replays a saved offset through scrollLayout on the UI thread.
 */
class WkDetailWrapperLayout$2$1 implements Runnable {
    final WkDetailWrapperLayout$2 this$1;
    final int offset;

    WkDetailWrapperLayout$2$1(WkDetailWrapperLayout$2 listener, int offset) {
        this.this$1 = listener;
        this.offset = offset;
    }

    @Override
    public void run() {
        this.this$1.this$0.scrollLayout(this.offset);
    }
}
