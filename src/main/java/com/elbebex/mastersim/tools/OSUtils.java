package com.elbebex.mastersim.tools;

import java.lang.reflect.Method;

/**
 * Which vendor system the device runs.
 */
public class OSUtils {

    /**
     * MIUI sets the system property "ro.miui.ui.version.name".
     */
    public static boolean isMiui() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            String name = (String) get.invoke(null, "ro.miui.ui.version.name", "");
            return name != null && !name.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
