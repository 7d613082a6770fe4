/*
 * Supplies helpers built from the MainApplication: a toast helper, a quick-login utility, the
 * app's "MasterSim" preferences, and a fixed list of Android permission names. The generated
 * factories in this package call these methods.
 */
package com.elbebex.mastersim.injection.module;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.tools.QuickLoginUtils;
import com.elbebex.mastersim.tools.ToastHelper;

public class ToolsModule {
    ToastHelper provideToastHelper(MainApplication application) {
        return new ToastHelper(application);
    }

    QuickLoginUtils provideQuickLoginUtils(MainApplication application) {
        return new QuickLoginUtils(application);
    }

    SharedPreferences provideSharedPreferences(MainApplication application){
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        return application.getSharedPreferences("MasterSim", Context.MODE_PRIVATE);
    }

    String[] providePermissionList() {
        // Returns a new array on each call, so a caller that edits its copy does not change what
        // others receive.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.RECEIVE_BOOT_COMPLETED
        };
    }
}
