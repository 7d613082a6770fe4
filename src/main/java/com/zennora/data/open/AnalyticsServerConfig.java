/*
 * Builds the event report URL and product id from the flags in AnalyticsConfig. The product id and
 * the URL path use the same precedence: protobuf over encryption over plain. With the default
 * flags (sProtobuf true), both take the protobuf variants, and they stay paired as long as the
 * flags do not change between calls. The host comes from either the name-based or the IP-based
 * selector and then passes through the system-property override before the path is appended.
 */
package com.zennora.data.open;

//统计平台，上报服务器地址
public class AnalyticsServerConfig {
	private static final String PID = "00500101";
	private static final String PID_SIGNED = "00500103";
	private static final String PID_PB = "00500104";

	public static final String DC_TYPE_APP = "005035";//app层日志
	public static final String DC_TYPE_WIFI = "005036";//wifi日志
	public static final String DC_TYPE_EVENT = "005034";//事件日志

	public static String getPid() {
		if (AnalyticsConfig.sProtobuf) {
			return PID_PB;
		}
		if (AnalyticsConfig.sEncrypt) {
			return PID_SIGNED;
		}
		return PID;
	}

	//原始请求接口
	private static final String REST_ANALYTICS_EVENT = "/dc/fa.scmd";
	//加密接口
	private static final String REST_ANALYTICS_EVENT_SIGNED = "/dc/fa.sec";
	//pb接口
	private static final String REST_ANALYTICS_EVENT_PB = "/dc/fcompb.pgs";

	private static final String ANALYTICS_HOST_NAME_TEST = "http://report-test.example";
	private static final String ANALYTICS_OVERSEA_HOST_NAME_TEST = "http://stage-report-oversea.example";
	private static final String ANALYTICS_OVERSEA_HOST_NAME = "https://report-oversea.example";
	private static final String ANALYTICS_HOST_IP = "http://203.0.113.51";
	private static final String ANALYTICS_HOST_NAME = "https://report.example";

	public static String getReportEventUrl(boolean useIp) {
		if (useIp) {
			return getReportEventIPUrl();
		}
		String host = AnalyticsConfig.sIsOversea ? ANALYTICS_OVERSEA_HOST_NAME : ANALYTICS_HOST_NAME;
		// Server type 1 is TEST_SERVER. Any other type keeps the production host chosen on the
		// line above.
		host = AnalyticsConfig.UPLOAD_SERVER_TYPE == 1 ? (AnalyticsConfig.sIsOversea ? ANALYTICS_OVERSEA_HOST_NAME_TEST : ANALYTICS_HOST_NAME_TEST) : host;
		return getReportEventUrl(host);
	}

	private static String getReportEventIPUrl() {
		String host = AnalyticsConfig.UPLOAD_SERVER_TYPE == 1 ? ANALYTICS_HOST_NAME_TEST : ANALYTICS_HOST_IP;
		// The overseas flag is applied after the server-type choice, so overseas builds get the
		// overseas production host here even on the test server.
		host = AnalyticsConfig.sIsOversea ? ANALYTICS_OVERSEA_HOST_NAME : host;
		return getReportEventUrl(host);
	}

	/**
	 * Setting "wk.upload.host" (a system property, e.g. "http://127.0.0.1:8080") replaces every
	 * report host; without it the hosts above are used.
	 */
	public static final String HOST_SETTING = "wk.upload.host";

	private static String getReportEventUrl(String host) {
		// The property is read on every call, so setting it at runtime changes the next URL built.
		host = System.getProperty(HOST_SETTING, host);
		if (AnalyticsConfig.sProtobuf) {
			return String.format("%s%s", host, REST_ANALYTICS_EVENT_PB);
		}
		if (AnalyticsConfig.sEncrypt) {
			return String.format("%s%s", host, REST_ANALYTICS_EVENT_SIGNED);
		}
		return String.format("%s%s", host, REST_ANALYTICS_EVENT);
	}
}
