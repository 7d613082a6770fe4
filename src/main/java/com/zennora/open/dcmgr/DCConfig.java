package com.zennora.open.dcmgr;

import com.zennora.open.data.storage.WKStorageConfig;

/**
 * Storage and upload settings of a DCMgr: the record class and its database, the upload order
 * and batch size, the count and delay that start an upload.
 */
public class DCConfig {
    public Class dbClass;
    public String dbName;
    public String orderBy;
    public int maxUploadCount = 20;
    public int storeMaxCount = 10;
    public boolean uploadEnable = true;
    public long uploadMaxDelay = 600000L;
    public WKStorageConfig storageConfig;
}
