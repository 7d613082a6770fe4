/*
 * Reads the device's accessibility state through reflection on the "accessibility" system service
 * obtained from Global.context. It collects one string for each enabled service, joins them with
 * commas and returns JSON holding "enable" and "list". Any Throwable along the way is logged and
 * the fixed string "-998" is returned instead. getTag returns "acc".
 */
package com.zennora.open.sec.info;

import android.accessibilityservice.AccessibilityServiceInfo;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.Tagable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccessibilityInfo implements Tagable{

	public static String onA(){
		try {  
			Class<?> cContext = Class.forName("android.content.Context");
			// getDeclaredMethod only finds methods declared directly on the class it is called on,
			// so the manager's methods are looked up on the runtime class of the returned object;
			// a failed lookup lands in the catch.
			Method getService = cContext.getDeclaredMethod("getSystemService", String.class);
			Object accService = getService.invoke(Global.context, "accessibility");


			Method cIsEnabled = accService.getClass().getDeclaredMethod("isEnabled");
			Method cList = accService.getClass().getDeclaredMethod("getEnabledAccessibilityServiceList", int.class);

			boolean enable = (Boolean) cIsEnabled.invoke(accService);
			// FEEDBACK_ALL_MASK asks for enabled services of every feedback type.
			List<?> list = (List<?>) cList.invoke(accService, AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

			List<String> accList = new ArrayList<String>();
			for(Object info : list){
				// Each entry falls back from id, to its resolve info's string, to its own
				// toString, so every service contributes exactly one string.
				Object id = info.getClass().getDeclaredMethod("getId").invoke(info);
				if(id == null){
					Object resolveInfo = info.getClass().getDeclaredMethod("getResolveInfo").invoke(info);
					if(resolveInfo == null){
						accList.add(info.toString());
					}else {
						accList.add(resolveInfo.toString());
					}
				}else{
					accList.add((String)id);
				}
			}

			StringBuilder acc = new StringBuilder();
			// The start flag puts commas only between items: ["a","b"] gives "a,b", and an empty
			// list gives "".
			boolean start = true;
			for(String item : accList){
				if(!start){
					acc.append(",");
				}
				start = false;
				acc.append(item);
			}

			JSONObject infoJson = new JSONObject();
			infoJson.put("enable", enable);
			infoJson.put("list", acc.toString());

			return infoJson.toString();
		} catch(Throwable e){
			WKLog.d(e);
		}

		// Reached only after a caught Throwable.
		return  "-998";
	}

	@Override
	public String getTag() {
		return "acc";
	}

}
