package com.zennora.open.dcmgr;

import android.app.Application;
import android.content.Context;

import com.zennora.open.data.trigger.TriggerMgr;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.Uploader;

/**
 * Store-then-upload of one kind of record: records are saved locally and sent in batches by an
 * EventUploadTrigger, which the trigger manager runs on MAX_COUNT and on the conditions given.
 */
public class DCMgr {
    private final Context context;
    private final LocalEventMgr localEventMgr;
    private final EventUploadTrigger uploadTrigger;
    private final String[] triggerConditions;
    private boolean started = false;

    public DCMgr(Context context, DCConfig cfg, UploadConfig uploadConfig, Uploader uploader, String... triggerConditions) {
        this.context = context;
        this.localEventMgr = new LocalEventMgr(cfg);
        this.uploadTrigger = getUploadTrigger(context, uploadConfig, uploader, localEventMgr);
        this.triggerConditions = triggerConditions;
    }

    protected EventUploadTrigger getUploadTrigger(Context context, UploadConfig uploadConfig, Uploader uploader,
                                                  LocalEventMgr localEventMgr) {
        return new EventUploadTrigger(context, uploadConfig, uploader, localEventMgr);
    }

    public void save(Jsonable record) {
        localEventMgr.saveRecord(context, record);
        TriggerMgr.getInstance().onCountPlus();
    }

    public <T> int removeAll(Class<T> dbClass) {
        return localEventMgr.removeAll(context, dbClass);
    }

    public synchronized void startIfNeeded(Application application) {
        if (started) {
            return;
        }
        started = true;
        String[] conditions = new String[triggerConditions.length + 1];
        System.arraycopy(triggerConditions, 0, conditions, 0, triggerConditions.length);
        conditions[triggerConditions.length] = "MAX_COUNT";
        TriggerMgr.getInstance().registerTrigger(uploadTrigger, conditions);
        TriggerMgr.getInstance().start(application);
    }

    public void triggerUploadManually() {
        uploadTrigger.doUpload(context);
    }
}
