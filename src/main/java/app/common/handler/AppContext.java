package app.common.handler;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.raltarel.core.analytics.BLData;
import com.raltarel.core.analytics.IData;
import com.raltarel.core.image.ImageLoader;

import core.app.base.BaseActivity2;
import sdk.core.common.image.ImageLoaderProvider;

/**
 * The app's shared runtime: the application context, the thread pools, the main-thread handler,
 * the message bus (handler lookup and message manager), storage, and the components that
 * loadApp creates by class name and start() starts.
 */
public class AppContext {

    private static final AppContext INSTANCE = new AppContext();
    private static volatile Context context;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final TaskExecutor executor = new TaskExecutor(4, 8);
    private static final TaskExecutor actionExecutor = new TaskExecutor(2, 4);
    private static final TaskExecutor loadExecutor = new TaskExecutor(2, 4);

    private final Map<String, BaseActivity2> components = new LinkedHashMap<String, BaseActivity2>();
    private String name;
    private final DeviceInfo deviceInfo = new DeviceInfo();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; name is the host's name for the framework. */
    public void init(Context ctx, String name) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        this.name = name;
    }

    public static Context getContext() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    /** 1 when the app was updated since it was first installed, else 0 (from its package info). */
    public static int getAppStatus() {
        PackageInfo info = packageInfo();
        return info != null && info.lastUpdateTime > info.firstInstallTime ? 1 : 0;
    }

    /** The app's version code from its package info, 0 when it cannot be read. */
    public static int getAppVersion() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    /** 1 while this app's process is in the foreground, else 0. */
    public static int getAppState() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 0;
                }
            }
        }
        return 0;
    }

    private static PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The device's ids, read from the system on first use. */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static class DeviceInfo {
        private String androidId;

        public synchronized String getAndroidId() {
            if (androidId == null) {
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return androidId;
        }
    }

    public static TaskExecutor getExecutor() {
        return executor;
    }

    public static TaskExecutor executor() {
        return executor;
    }

    public static TaskExecutor getSlaveExecutor() {
        return executor;
    }

    /** Short user actions (likes, reports) do not wait behind page loads. */
    public static TaskExecutor getActionExecutor() {
        return actionExecutor;
    }

    public static TaskExecutor getLoadExecutor() {
        return loadExecutor;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    /** findHandler(id) of the bus. */
    public static MessageBus getHandlerManager() {
        return MessageBus.getInstance();
    }

    /** dispatch/dispatchAsync(Message) of the bus. */
    public static MessageBus getMessageManager() {
        return MessageBus.getInstance();
    }

    public static void register(MessageHandler handler) {
        MessageBus.register(handler);
    }

    public static void unregister(MessageHandler handler) {
        MessageBus.unregister(handler);
    }

    public static void addListener(MessageHandler handler) {
        MessageBus.register(handler);
    }

    public static void removeListener(MessageHandler handler) {
        MessageBus.unregister(handler);
    }

    public static AppContext getStorage() {
        return INSTANCE;
    }

    /** The app's external files folder, or its internal one when there is no external storage. */
    public File getExternalDir() {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public void setImageImpl(ImageLoaderProvider impl) {
        ImageLoader.getInstance().setImpl(impl);
    }

    public void setDataImpl(IData impl) {
        BLData.getInstance().setImpl(impl);
    }

    /**
     * Creates the component of the given class (a BaseActivity2 with a public no-argument
     * constructor) once; later calls and getComponent return the same one.
     */
    public synchronized BaseActivity2 loadApp(Context ctx, String className) {
        if (context == null) {
            init(ctx, name);
        }
        BaseActivity2 component = components.get(className);
        if (component == null) {
            try {
                component = (BaseActivity2) Class.forName(className).newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot load component " + className, e);
            }
            components.put(className, component);
        }
        return component;
    }

    public synchronized BaseActivity2 getComponent(String className) {
        return components.get(className);
    }

    /** Calls onCreate of every loaded component, in load order. */
    public void start() {
        BaseActivity2[] loaded;
        synchronized (this) {
            loaded = components.values().toArray(new BaseActivity2[0]);
        }
        for (BaseActivity2 component : loaded) {
            component.onCreate();
        }
    }
}
