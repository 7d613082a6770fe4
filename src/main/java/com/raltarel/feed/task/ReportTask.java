/*
 * Runs a subclass computation and posts its result through MessageBus with code and count 0,
 * tagged when a tag was given.
 */
package com.raltarel.feed.task;

import app.common.handler.MessageBus;

public abstract class ReportTask<T> implements Runnable {

    protected String tag;
    protected int type;

    public ReportTask(String tag, int type) {
        this.tag = tag;
        this.type = type;
    }

    @Override
    public void run() {
        log(0, 0, compute());
    }

    /**
     * A null tag selects the untagged dispatch.
     */
    public void log(int code, int count, Object message) {
        if (tag == null) {
            MessageBus.dispatch(type, code, count, message);
        } else {
            MessageBus.dispatchTagged(tag, type, code, count, message);
        }
    }

    protected abstract T compute();

}
