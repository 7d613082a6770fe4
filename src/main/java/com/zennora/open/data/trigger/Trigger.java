package com.zennora.open.data.trigger;

import android.content.Context;

/**
 * Something TriggerMgr runs when one of the conditions it was registered with occurs.
 */
public interface Trigger {
    void trigger(Context context, String condition, int code);
}
