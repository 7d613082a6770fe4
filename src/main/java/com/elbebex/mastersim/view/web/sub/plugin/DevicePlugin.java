package com.elbebex.mastersim.view.web.sub.plugin;

import android.content.Context;
import android.os.Build;

import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.DHIDHelper;
import com.elbebex.mastersim.tools.InfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Device information for pages: the basic set (app version, channel, OS and device) and the full
 * set, which adds the user, device id, network and location.
 */
public final class DevicePlugin {
	private DevicePlugin() {
	}

	public static Map<String, Object> getDeviceBasicInfo(Context context) {
		Map<String, Object> info = new HashMap<>();
		info.put("vname", InfoUtils.getAppVersionName(context));
		info.put("chanid", InfoUtils.getChannel(context));
		info.put("lang", InfoUtils.getLang());
		info.put("osver", String.valueOf(Build.VERSION.SDK_INT));
		info.put("osvername", Build.VERSION.RELEASE);
		info.put("manufacturer", Build.MANUFACTURER);
		info.put("model", Build.MODEL);
		info.put("brand", Build.BRAND);
		return info;
	}

	public static Map<String, Object> getDeviceInfo(Context context, UserModel userModel, LocationModel locationModel) {
		Map<String, Object> info = getDeviceBasicInfo(context);
		info.put("dhid", DHIDHelper.id(context));
		info.put("uhid", userModel.getUHID());
		info.put("ph", userModel.getPhoneNumber());
		info.put("netmode", InfoUtils.getNetworkType(context));
		info.put("simop", InfoUtils.getSimOperatorName(context));
		info.put("latitude", locationModel.getLatitude());
		info.put("longitude", locationModel.getLongitude());
		return info;
	}
}
