/*
 * Holds only public static final String constants and no logic. Callers use these names instead of
 * repeating the literals, so changing a value here changes the key or value at every use. Only the
 * string value reaches a map or request, never the constant's name.
 */
package com.zennora.open.udid.internal.wifi;

/**
 * 接口参数
 */
public class WkParams {
    public static final String EMPTY = "";

    public static final String DHID = "dhid";
    public static final String PID = "pid";
    public static final String DCTYPE = "dcType";
    public static final String DCVER = "dcVer";
    public static final String WKVER = "wkVer";
    public static final String OSVER = "osVer";
    public static final String OSVERCODE = "osVerCode";
    public static final String ANDROID = "android";/** 操作系统 */
    public static final String APP_DEVICE_ID = "id3";/** App 设备号 */
    public static final String MAC = "mac";/** 设备mac地址 */
    public static final String IMEI = "imei";/** 设备imei */
    public static final String NET_OPERATOR = "netOperator";/** 运营商 */
    public static final String LAC = "lac";/** 基站id */
    public static final String VERCODE = "verCode";/** app版本号 */
    public static final String VERNAME = "verName";/** app版本名称 */
    public static final String MAPSP = "mapSP";
    public static final String ANDROID_ID = "aid";/** AndroidId */
    public static final String LANG = "lang";/** 语言 */
    public static final String SIM = "sim";/** sim 卡*/
    public static final String SCRL = "scrl";/** 设备长 */
    public static final String SCRS = "scrs";/** 设备宽 */
    public static final String CID = "cid";/** 小区id */
    public static final String APPID = "appId";
    public static final String MSG = "msg";
    public static final String MISC = "misc";
    /**
     * FIXED_SDK_VERSION, FIXED_RESOLUTION and FIXED_EXTRA hold the same strings as CHANID, VERCODE
     * and MAPSP. In a map keyed by these strings, putting under one replaces the entry put under
     * the other.
     */
    public static final String FIXED_SDK_VERSION = "chanId";
    /**
     * FIXED_MODEL and FIXED_MANUF resolve to "lati" and "longi", which no other constant here
     * uses, so the key sent is that string whatever the constant is called.
     */
    public static final String FIXED_MODEL = "lati";
    public static final String FIXED_MANUF = "longi";
    public static final String FIXED_RESOLUTION = "verCode";
    public static final String FIXED_EXTRA = "mapSP";
    
    public static final String OS = "os";

    public static final String MODEL = "model";
    public static final String MANUF = "manuf";
    public static final String TS = "ts";/** 时间戳 */
    public static final String SIGN = "sign";
    public static final String ET = "et";/** encrypt type */
    /**
     * ENCRYPT_TYPE_AES and ENCRYPT_TYPE_MD5 are distinct one-letter strings, so an equals check on
     * a received value tells the two apart.
     */
    public static final String ENCRYPT_TYPE_AES = "a";
    public static final String ENCRYPT_TYPE_MD5 = "m";
    public static final String ED = "ed";/** encrypt data */
    public static final String ST = "st";/** Sign type */

    public static final String CAPSSID = "capSsid";
    public static final String CAPBSSID = "capBssid";

    /**
     * Same string as FIXED_SDK_VERSION, so both name one key.
     */
    public static final String CHANID = "chanId";
    public static final String ORIG_CHANNEL_ID = "origChanId";


    public static final String UHID = "uhid";

    public static final String NETMODEL = "netModel";
}
