package com.zennora.open.data.storage;

/**
 * Settings of a WKStorage: the database version and whether rows that the database refuses are
 * kept in the backup storage.
 */
public class WKStorageConfig {
    public int dbVersion = 1;
    public boolean backupEnable = true;
}
