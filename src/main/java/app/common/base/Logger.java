package app.common.base;

import android.util.Log;

/**
 * The app's one logger: every line goes to android.util.Log under the tag "Logger". Messages with
 * arguments are format strings (String.format); a bad format logs the message as it is.
 * setLevel(1) logs everything, a higher level drops debug lines (2), info (3) and warnings (4).
 */
public class Logger {

    private static final String TAG = "Logger";
    private static final int DEBUG = 1;
    private static final int INFO = 2;
    private static final int WARN = 3;
    private static final int ERROR = 4;

    private static volatile int level = DEBUG;

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    private static String format(String msg, Object... args) {
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            return msg;
        }
    }

    private static void print(int priority, String tag, String msg, Throwable t) {
        if (priority < level) {
            return;
        }
        int logPriority = priority == DEBUG ? Log.DEBUG : priority == INFO ? Log.INFO : priority == WARN ? Log.WARN : Log.ERROR;
        Log.println(logPriority, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
    }

    public static void d(String msg, Object... args) {
        print(DEBUG, TAG, format(msg, args), null);
    }

    public static void d(Throwable t) {
        print(DEBUG, TAG, String.valueOf(t), t);
    }

    public static void debug(String msg, Object... args) {
        d(msg, args);
    }

    public static void debugFormat(String msg, Object... args) {
        d(msg, args);
    }

    public static void trace(String msg, Object... args) {
        d(msg, args);
    }

    public static void i(String msg, Object... args) {
        print(INFO, TAG, format(msg, args), null);
    }

    public static void info(String msg, Object... args) {
        i(msg, args);
    }

    public static void infoFormat(String msg, Object... args) {
        i(msg, args);
    }

    public static void log(String msg, Object... args) {
        i(msg, args);
    }

    public static void logf(String msg, Object... args) {
        i(msg, args);
    }

    public static void logFormat(String msg, Object... args) {
        i(msg, args);
    }

    public static void logInfo(String msg) {
        i(msg);
    }

    public static void logWithTag(String tag, String msg) {
        print(INFO, tag, msg, null);
    }

    public static void log(Throwable t) {
        e(t);
    }

    public static void warn(String msg, Object... args) {
        print(WARN, TAG, format(msg, args), null);
    }

    public static void warn(Throwable t) {
        print(WARN, TAG, String.valueOf(t), t);
    }

    public static void e(String msg, Object... args) {
        print(ERROR, TAG, format(msg, args), null);
    }

    public static void e(Throwable t) {
        print(ERROR, TAG, String.valueOf(t), t);
    }

    public static void error(String msg, Object... args) {
        e(msg, args);
    }

    public static void error(String msg, Throwable t) {
        print(ERROR, TAG, msg, t);
    }

    public static void error(Throwable t) {
        e(t);
    }

    public static void logError(String msg) {
        e(msg);
    }

    public static void logError(Throwable t) {
        e(t);
    }

    public static void exception(Throwable t) {
        e(t);
    }

    public static void exception(String msg, Throwable t) {
        error(msg, t);
    }

    public static void logException(Throwable t) {
        e(t);
    }

    public static void logThrowable(Throwable t) {
        e(t);
    }

    public static void printException(Throwable t) {
        e(t);
    }
}
