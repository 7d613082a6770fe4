package com.zennora.open.dcupload;

/**
 * One step of the upload chain: adds to or rewrites the model before it is sent.
 */
public interface UploadProcess {
    UploadModel process(UploadModel model, UploadConfig config);
}
