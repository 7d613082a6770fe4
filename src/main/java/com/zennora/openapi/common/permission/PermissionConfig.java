package com.zennora.openapi.common.permission;

/**
 * enforceGetImei: read the IMEI even where the gentle read would skip it.
 */
public class PermissionConfig {
    public static volatile boolean enforceGetImei = false;
}
