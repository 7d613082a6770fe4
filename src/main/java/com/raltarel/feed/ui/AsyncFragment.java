/*
 * Base fragment that receives MessageBus messages and hands them to its subclass through
 * dispatchMessage. The handler is registered in onCreate and unregistered in onDestroy, so
 * messages arrive only between those two calls.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.os.Message;

import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;

import com.raltarel.core.ui.Fragment;

public abstract class AsyncFragment extends Fragment {
    /**
     * The handler name joins the class name with this instance's hashCode, so each fragment
     * registers under its own name.
     */
    protected MessageHandler messageHandler = new MessageHandler(AsyncFragment.class.getName() + hashCode()) {
        @Override
        public void handleMessage(Message msg) {
            // Unpacks the Message into its what, arg1, arg2 and obj fields so that subclasses need
            // not deal with Message.
            AsyncFragment.this.dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj);
        }
    };

    protected abstract void dispatchMessage(int type, int arg1, int arg2, Object value);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // register message handler
        MessageBus.register(messageHandler);
    }

    @Override
    public void onDestroy() {
        // unregister message handler
        MessageBus.unregister(messageHandler);
        super.onDestroy();
    }
}
