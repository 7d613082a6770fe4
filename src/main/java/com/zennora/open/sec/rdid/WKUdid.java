package com.zennora.open.sec.rdid;

import com.zennora.open.udid.internal.UdidManager;

/**
 * The device id shared by the maker's apps (the udid stack's dhid), stored with each collected
 * record.
 */
public class WKUdid {
    public static String getUdid() {
        return UdidManager.getInstance().dhid;
    }
}
