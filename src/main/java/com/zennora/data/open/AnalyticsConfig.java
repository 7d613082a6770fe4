/*
 * Holds the SDK's process-wide mode settings as static fields and derives report intervals and
 * timeouts from them. setMode is the one switch: it sets the upload server type, the test-policy
 * flag, the collection toggles, the trigger check interval and the log trees. The getters below
 * read ENABLE_TEST_POLICY on each call, so their results follow the current mode at once.
 * AnalyticsServerConfig reads UPLOAD_SERVER_TYPE, sIsOversea, sProtobuf and sEncrypt from here to
 * build report URLs.
 */
package com.zennora.data.open;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zennora.data.open.log.SDKErrorReportTree;
import com.zennora.open.data.log.DebugTree;
import com.zennora.open.data.log.ReleaseDebugTree;
import com.zennora.open.data.log.ReleaseTree;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.trigger.Def;

public class AnalyticsConfig {

	//SDK版本号
	public static final String SDK_VERSION = BuildConfig.WKSDK_VERSION;

	public static final String PREFIX = "__wk_agent_";

	static final int PRODUCT_RELEASE_MODE = 0;
	static final int PRODUCT_DEBUG_MODE = 1;
	static final int TEST_MODE = 2;
	static final int DEVELOP_MODE = 3;

	public static final int PRODUCT_SERVER = 0;
	public static final int TEST_SERVER = 1;
	public static final int DEVELOP_SERVER = 2;

	public static final int NORMAL_SPEED_UPLOAD = 0;
	public static final int SLOW_SPEED_UPLOAD = 1;

	public static final String DEBUG_UPLOAD_URL = "http://console.example/sdk-console/console/sendConsoleData";

	@SuppressLint("WrongConstant")
	static final int DEFAULT_USE_MODE = BuildConfig.DEFAULT_USE_MODE;

	public static int UPLOAD_SERVER_TYPE;
	private static boolean ENABLE_TEST_POLICY = false;
	public static boolean ENABLE_REALTIME_UPLOAD = false;
	static boolean ENABLE_APP_LIST = false;
	static boolean ENABLE_WIFI_INFO = false;
	static boolean ENABLE_DAILY_RECORD = false;
	@SuppressLint("WrongConstant")
	static int curUseMode = -1;
	public static boolean sEncrypt = true;
	public static boolean sHighPrivacy = false;
	public static boolean sIsOversea = false;//是否为海外版
	public static boolean sProtobuf = true;
	public static boolean dbFailureMock = false;
	public static String appDeviceId;

	//发送频率控制策略
	private static long sessionTimeout = -1;
	//软件列表上报间隔
	public static long getAppListInterval() {
		// The values are milliseconds: 15 minutes under test policy and 7 days (604,800,000)
		// otherwise, which still fits in int arithmetic.
		return ENABLE_TEST_POLICY ? 15 * 60 * 1000 : 7 * 24 * 60 * 60 * 1000;
	}
	//WiFi信息上报间隔
	public static long getWifiInfoInterval() {
		return ENABLE_TEST_POLICY ? (2 *60 * 1000) : 7 * 24 * 60 * 60 * 1000;
	}
	//点活跃数据上报间隔
	public static long getDcdauInterval() {
		return ENABLE_TEST_POLICY ? (60 * 1000) : 30 * 60 * 1000;
	}
	//事件上报最小频率，快速上报时间间隔
	public static long getEventReportMinInterval() {
		return ENABLE_TEST_POLICY ? 2000 : 1 * 60 * 1000;
	}
	//事件上报最小频率，慢速上报时间间隔
	public static long getEventReportMinIntervalForSlow() {
		return ENABLE_TEST_POLICY ? 30 * 1000 : 15 * 60 * 1000;
	}
	//事件上报最大成功次数
	public static int getMaxSuccessHit() {
		return ENABLE_TEST_POLICY ? 30 : 2;
	}

	/**
	 * 返回session过期时间
	 * 测试环境5s，正式环境30s
	 * @return
	 */
	public static long getSessionTimeout() {
		long timeout = sessionTimeout;
		if (timeout == -1) {
			timeout = ENABLE_TEST_POLICY ? 5 * 1000 : 30 * 1000;
		}
		return timeout;
	}
	/**
	 * 获取对应间隔对应的延迟时间戳
	 * @param intervalInHour 间隔时间，小时为单位。测试时用分钟来替代小时
	 * @return
	 */
	public static long getDelayTime(int intervalInHour) {
		// Returns an absolute timestamp, not a duration. With intervalInHour 2 it adds 7,200,000
		// ms in production but only 120,000 ms (2 minutes) under test policy.
		long delay = System.currentTimeMillis();
		delay += (ENABLE_TEST_POLICY ? intervalInHour * 60 : intervalInHour * 60 * 60) * 1000;
		return delay;
	}

	static void setMode(int mode, Context context) {
		// Repeating the current mode does nothing, so the log trees are not removed and planted
		// again.
		if (curUseMode == mode) {
			return;
		}

		// All log trees are removed first, so trees from the previous mode do not keep logging
		// alongside the new ones.
		WKLog.uprootAll();

		// A mode with no matching case leaves every flag as it was; only the error-report tree is
		// planted, and the mode is still recorded.
		switch (mode) {
			case TEST_MODE:
				UPLOAD_SERVER_TYPE = TEST_SERVER;
				ENABLE_TEST_POLICY = true;
				ENABLE_REALTIME_UPLOAD = false;
				ENABLE_APP_LIST = true;
				ENABLE_WIFI_INFO = true;
				ENABLE_DAILY_RECORD = true;
				Def.TRIGGER_CHECK_INTERVAL = 1000;
				WKLog.plant(new DebugTree());
				break;
			case DEVELOP_MODE:
				UPLOAD_SERVER_TYPE = DEVELOP_SERVER;
				ENABLE_TEST_POLICY = true;
				ENABLE_REALTIME_UPLOAD = false;
				ENABLE_APP_LIST = false;
				ENABLE_WIFI_INFO = true;
				ENABLE_DAILY_RECORD = true;
				Def.TRIGGER_CHECK_INTERVAL = 1000;
				WKLog.plant(new DebugTree());
				break;
			case PRODUCT_RELEASE_MODE:
				UPLOAD_SERVER_TYPE = PRODUCT_SERVER;
				ENABLE_TEST_POLICY = false;
				ENABLE_REALTIME_UPLOAD = false;
				ENABLE_APP_LIST = true;
				ENABLE_WIFI_INFO = true;
				ENABLE_DAILY_RECORD = true;
				Def.TRIGGER_CHECK_INTERVAL = 10000;
				WKLog.plant(new ReleaseTree());
				break;
			case PRODUCT_DEBUG_MODE:
				// Product-debug mode keeps the production policy timings. It reports to the test
				// server in real time, with app-list, WiFi and daily collection switched off.
				UPLOAD_SERVER_TYPE = TEST_SERVER;
				ENABLE_TEST_POLICY = false;
				ENABLE_REALTIME_UPLOAD = true;
				ENABLE_APP_LIST = false;
				ENABLE_WIFI_INFO = false;
				ENABLE_DAILY_RECORD = false;
				Def.TRIGGER_CHECK_INTERVAL = 1000;
				WKLog.plant(new ReleaseDebugTree("WKData"));
				break;
		}
		// This is planted after the switch, so the error-report tree is present in every mode,
		// including unmatched ones.
		WKLog.plant(new SDKErrorReportTree(context));
		// The mode is recorded last, so the early-return check only matches once the full
		// configuration has been applied.
		curUseMode = mode;
	}
}
