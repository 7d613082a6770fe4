/*
 * Runnable that drains the event database in batches: it reads up to 20 events, uploads them
 * through EventHttpUtil, deletes them, and repeats until nothing is left or a step fails. It
 * reports one overall result through UploadCallback, which EventMgr uses to clear its busy flag.
 */
package com.zennora.data.open.event;

import android.content.Context;

import com.zennora.data.open.SafeRunnable;
import com.zennora.data.open.db.Event;
import com.zennora.data.open.db.EventDbMgr;

import java.util.List;

public class EventUploadTask extends SafeRunnable {
    private UploadCallback uploadCallback;
    private EventDbMgr eventDbMgr;
    private Context context;

    public EventUploadTask(EventDbMgr dbMgr, UploadCallback callback, Context ctx) {
        eventDbMgr = dbMgr;
        uploadCallback = callback;
        context = ctx;
    }

    /**
     * The callback is optional; with null the result is simply dropped.
     */
    private void returnResult(boolean result) {
        if (uploadCallback != null) {
            uploadCallback.uploadResult(result);
        }
    }

    /**
     * 每次从数据库取前20条事件上传，上传成功后删除，直到数据库为空或出错
     */
    private void uploadFromDb() {
        List<Event> events = null;
        boolean isallSucc = true;
        // Because uploaded batches are deleted, each query returns the next events; the loop ends
        // on a null or empty list.
        while ((events = eventDbMgr.getTop20Events(context)) != null
                && events.size() != 0) {
            // A failed upload or delete stops the task at once and the rest stays stored for the
            // next trigger.
            if (EventHttpUtil.uploadEvent(events, context) == false) {
                isallSucc = false;
                returnResult(isallSucc);
                return;
            }
            if (eventDbMgr.removeEvents(context, events) == false) {
                isallSucc = false;
                returnResult(isallSucc);
                return;
            }
        }
        // An empty database at the start also reports success.
        returnResult(isallSucc);
    }

    @Override
    public void safeRun() {
        uploadFromDb();
    }

    interface UploadCallback {
        void uploadResult(boolean result);
    }

}
