package com.zennora.open.dcupload.process;

import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;

/**
 * Puts the records, as one JSON array text, into the "msg" field.
 */
public class MsgAdder implements UploadProcess {
    public static final String MSG = "msg";

    @Override
    public UploadModel process(UploadModel model, UploadConfig config) {
        model.map.put(MSG, model.jsonArray == null ? "[]" : model.jsonArray.toString());
        return model;
    }
}
