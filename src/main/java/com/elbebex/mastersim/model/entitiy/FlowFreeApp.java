/*
 * Read-only view of an app entry: four Strings and two ints.
 */
package com.elbebex.mastersim.model.entitiy;

public interface FlowFreeApp {

    String getAppName();

    String getAppIcon();

    String getAppScheme();

    String getAppLink();

    int getDisplayOrder();

    int getAppStatus();
}
