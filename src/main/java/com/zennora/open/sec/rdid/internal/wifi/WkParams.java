/*
 * Gathers the JSON key names used for request and device fields, plus a few short fixed values
 * such as the encrypt-type letters and the OS name. Every member is a public static final String
 * initialised from a literal, so it is a compile-time constant. Java copies such a value into each
 * class that uses it, so a changed value reaches callers only after they are recompiled. The class
 * holds no state and has no methods.
 */
package com.zennora.open.sec.rdid.internal.wifi;

public class WkParams {

    public static final String APPID = "appId";
    public static final String PID = "pid";
    public static final String ST = "st";
    public static final String ED = "ed";
    public static final String ET = "et";
    public static final String SIGN = "sign";
    public static final String EMPTY = "";

    public static final String TS = "ts";
    public static final String VERNAME = "verName";
    public static final String VERCODE = "verCode";
    public static final String MANUF = "manuf";
    public static final String MODEL = "model";
    public static final String CHANID = "chanId";

    public static final String MAC = "mac";
    public static final String DHID = "dhid";
    public static final String ANDROID_ID = "aid";

    public static final String OS = "os";
    public static final String OSVERCODE = "osVerCode";
    public static final String OSVER = "osVer";
    public static final String LANG = "lang";

    public static final String WKVER = "wkVer";
    public static final String LAC = "lac";
    public static final String CID = "cid";
    public static final String APP_DEVICE_ID = "id3";
    public static final String UHID = "uhid";
    public static final String IMEI = "imei";

    public static final String CAPBSSID = "capBssid";
    public static final String CAPSSID = "capSsid";
    public static final String NETMODEL = "netModel";
    public static final String SCRL = "scrl";
    public static final String SCRS = "scrs";
    public static final String NET_OPERATOR = "netOperator";
    public static final String ORIG_CHANNEL_ID = "origChanId";
    public static final String SIM = "sim";
    public static final String MISC = "misc";
    public static final String MAPSP = "mapSP";

    public static final String MSG = "msg";

    /**
     * The two encrypt-type values are single letters that differ from each other, so a reader can
     * tell the two types apart by one character.
     */
    public static final String ENCRYPT_TYPE_MD5 = "m";
    public static final String ENCRYPT_TYPE_AES = "a";

    public static final String ANDROID = "android";
    public static final String DCVER = "dcVer";
    public static final String DCTYPE = "dcType";

    /**
     * These FIXED_ keys repeat key strings used above: FIXED_SDK_VERSION equals CHANID,
     * FIXED_RESOLUTION equals VERCODE and FIXED_EXTRA equals MAPSP. If both keys of a pair are
     * written into one JSONObject, the later put replaces the earlier value.
     */
    public static final String FIXED_SDK_VERSION = "chanId";
    public static final String FIXED_MANUF = "longi";
    public static final String FIXED_MODEL = "lati";
    public static final String FIXED_RESOLUTION = "verCode";
    public static final String FIXED_EXTRA = "mapSP";
}
