/*
 * Specializes the event manager so that every upload trigger first asks Snail whether type "s" may
 * upload. While a local slow mode or a server-set delay for "s" is active, the trigger does
 * nothing.
 */
package com.zennora.open.sec.core;

import android.content.Context;

import com.zennora.open.dcmgr.DCConfig;
import com.zennora.open.dcmgr.DCMgr;
import com.zennora.open.dcmgr.EventUploadTrigger;
import com.zennora.open.dcmgr.LocalEventMgr;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.Uploader;

public class SecDcMgr extends DCMgr {

    public SecDcMgr(Context context, DCConfig cfg, UploadConfig uploadConfig, Uploader uploader, String ...ignoreEventTypes) {
        super(context, cfg, uploadConfig, uploader, ignoreEventTypes);
    }

    @Override
    protected EventUploadTrigger getUploadTrigger(Context context, UploadConfig uploadConfig, Uploader uploader, LocalEventMgr localEventMgr) {
        return new SecEventUploadTrigger(context, uploadConfig, uploader, localEventMgr);
    }

    private class SecEventUploadTrigger extends EventUploadTrigger {
        public SecEventUploadTrigger(Context context, UploadConfig config, Uploader uploader, LocalEventMgr localEventMgr) {
            super(context, config, uploader, localEventMgr);
        }

        @Override
        public void trigger(Context context, String modular, int source) {
            // canUpload also deletes an expired delay entry, so the first trigger after expiry
            // both clears the entry and proceeds.
            if (Snail.getInstance().canUpload("s")) {
                super.trigger(context, modular, source);
            }
        }
    }
}
