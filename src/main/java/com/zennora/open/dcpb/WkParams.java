/*
 * Declares public string constants for parameter names plus one encryption-type value; the class
 * has no state or methods beyond these fields.
 */
package com.zennora.open.dcpb;

public class WkParams {

	public static final String APPID = "appId";
	public static final String DHID = "dhid";
	public static final String VERCODE = "verCode";
	public static final String CHANID = "chanId";
	public static final String LANG = "lang";
	public static final String IMEI = "imei";
	public static final String MAC = "mac";

	public static final String ENCRYPT_TYPE_AES = "a";
	public static final String VERNAME = "verName";
	public static final String UHID = "uhid";
	public static final String CAPBSSID = "capBssid";
	public static final String CAPSSID = "capSsid";
	public static final String NETMODEL = "netModel";
	public static final String MAPSP = "mapSP";
	/**
	 * FIXED_MANUF and FIXED_MODEL hold string values that differ from their constant names.
	 */
	public static final String FIXED_MANUF = "longi";
	public static final String FIXED_MODEL = "lati";
	public static final String TS = "ts";
	public static final String PID = "pid";
	public static final String DCTYPE = "dcType";
	public static final String MSG = "msg";
}
