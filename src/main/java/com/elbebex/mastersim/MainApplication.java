/*
 * Sets up the process-wide application object: it installs MultiDex, builds the Dagger component
 * to fill its injectors and fields, installs a global RxJava error handler, and tracks activity
 * lifecycle to keep a session id, the current activity and a foreground flag. Other classes read
 * that state through the static mInstance, which is set in onCreate. onCreate must register the
 * lifecycle callbacks and inject before it reads sharedPreferences. What is initialised afterwards
 * depends on the stored "policy_accept" flag and on whether this is the main process.
 */
package com.elbebex.mastersim;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.elbebex.mastersim.config.Errors;
import com.elbebex.mastersim.injection.component.DaggerAppComponent;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.InfoUtils;
import com.elbebex.mastersim.tools.Loge;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zennora.openapi.common.WKPermissionConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import device.identity.ProcessUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

import javax.inject.Provider;


/**
 * Exposes the injectors Dagger fills in through the HasActivityInjector contract and a parallel
 * accessor for broadcast receivers.
 */
public class MainApplication extends Application implements HasActivityInjector {

    /**
     * Static handle for the WeChat API; onTerminate sets it to null.
     */
    public static IWXAPI sWXAPI;

    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;



    SharedPreferences sharedPreferences;

    // The user and the screens for the SDKs' account (FeedSdk); asked for when first used.
    Provider<UserModel> userModel;
    Provider<Navigator> navigator;
    public boolean policyAccepted;

    protected Application.ActivityLifecycleCallbacks mLifecycleCb;

    protected Activity mCurActivity;

    /**
     * Class name of the activity that was current when the started-activity count last dropped to
     * zero.
     */
    protected String mLastActivity;

    /**
     * Millisecond timestamp string set once per process start in onCreate, so each process gets a
     * new value.
     */
    protected String mProcessId;

    /**
     * Millisecond timestamp string created when an activity starts while this is empty, and reset
     * to "" once no activity is started, so each foreground span gets its own id.
     */
    protected String mSeesionId;

    protected int mActivityCount;

    protected boolean isAppForeground;

    protected int mResumeActivityCount;

    public static MainApplication mInstance;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }



    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    /**
     * mInstance is assigned in onCreate, so calling this before then throws NullPointerException.
     */
    public static Context getAppContext() {
        return mInstance.getApplicationContext();
    }

    public static MainApplication getApplication() {
        return mInstance;
    }

    private boolean initApplicaitonCalled = false;

    /**
     * The handler always returns normally, so errors RxJava cannot deliver are only logged rather
     * than passed on to the thread's uncaught-exception handler.
     */
    private void installRxErrorPlugin() {
        try {
            RxJavaPlugins.setErrorHandler(error -> {
                try {
                    // Logging to Crashlytics is wrapped so that a failure there cannot stop the
                    // local log or the handler.
                    Crashlytics.logException(error);
                } catch (Throwable e) {
                }
                Loge.w(error);
                // UndeliverableException wraps the real failure, so the type checks below look at
                // its cause.
                if (error instanceof UndeliverableException) {
                    error = error.getCause();
                }
                if (error instanceof IOException) {
                    return;
                }
                if (error instanceof InterruptedException) {
                    return;
                }
                if ((error instanceof NullPointerException) || (error instanceof IllegalArgumentException)) {
                    return;
                }
                if (error instanceof IllegalStateException) {
                    return;
                }
                if (error instanceof Errors.ServerError) {
                    return;
                }

                if (error instanceof Errors.NetworkError) {
                    return;
                }
            });
        } catch(Exception e) {
            Loge.w(e);
        }

    }

    private void registerLifecycleCallbacks() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            registerActivityLifecycleCallbacks(mLifecycleCb = new Application.ActivityLifecycleCallbacks() {

                private final static String dcType = "005068";

                private long inCts, outCts;

                @Override
                public void onActivityStarted(Activity activity) {
                    // Clamps a count that went negative back to zero before counting this start.
                    if (mActivityCount <= 0) {
                        mActivityCount = 0;
                    }
                    mActivityCount++;
                    mCurActivity = activity;
                    // Keeps the existing id while it is non-empty, so starting a second activity
                    // does not begin a new session.
                    if (initApplicaitonCalled && TextUtils.isEmpty(mSeesionId)) {
                        mSeesionId = String.valueOf(System.currentTimeMillis());
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    // Example: A starts (1), B starts (2), A stops (1), B stops (0); only at zero
                    // are the session, current activity and foreground flag cleared.
                    --mActivityCount;
                    if (mActivityCount <= 0) {
                        mLastActivity = null;
                        if (mCurActivity != null) {
                            mLastActivity = mCurActivity.getClass().getName();
                        }
                        mCurActivity = null;
                        // An empty id makes the next onActivityStarted create a fresh session id.
                        mSeesionId = "";
                        mActivityCount = 0;
                        isAppForeground = false;
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (initApplicaitonCalled) {
                        ++mResumeActivityCount;
                        isAppForeground = true;
                        mCurActivity = activity;
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // After every activity has stopped mCurActivity is null, and the resume count
                    // is then left unchanged.
                    if (MainApplication.this.mCurActivity == null) return;
                    --mResumeActivityCount;
                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before registering the callbacks, because they only create session ids and update
        // resume state once this flag is true.
        initApplicaitonCalled = true;
        mInstance = this;
        mProcessId = String.valueOf(System.currentTimeMillis()); // generate new
        registerLifecycleCallbacks();
        // The injected fields, sharedPreferences included, must be filled before they are read at
        // the policy check below.
        DaggerAppComponent.builder()
                .create(this)
                .inject(this);

        installRxErrorPlugin();

        policyAccepted = sharedPreferences.getBoolean("policy_accept", false);
        AnalyticsHelper.setPolicyState(policyAccepted);
        String curChannel = InfoUtils.getChannel(this);
        Log.i("@@@", "policy:" + policyAccepted + " channel:" + curChannel);

        // SDKs and the active-user report start only after the policy is accepted, and only in the
        // main process. Otherwise IMEI, location and Wi-Fi-state access is switched off in
        // WKPermissionConfig.
        if (policyAccepted) {
            if (ProcessUtils.isMainProcess(this)) {
                SdkInitial.initSdk(this, curChannel);
                AnalyticsHelper.wnk_activeuser(this);
            }
        } else {
            WKPermissionConfig.allowGrantIMEI(false);
            WKPermissionConfig.allowGrantLocation(false);
            WKPermissionConfig.allowGrantWifiState(false);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        try {
            sWXAPI = null;
        } catch (Exception e) {
            Loge.w(e);
        }
    }

}
