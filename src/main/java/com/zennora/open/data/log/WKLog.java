package com.zennora.open.data.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's logger: static calls are handed to every planted Tree (Timber style). With no tree
 * planted nothing is logged.
 */
public final class WKLog {
    private static final List<Tree> FOREST = new ArrayList<Tree>();
    private static volatile Tree[] forestAsArray = new Tree[0];

    private WKLog() {
    }

    public static void plant(Tree tree) {
        if (tree == null) {
            throw new NullPointerException("tree == null");
        }
        synchronized (FOREST) {
            FOREST.add(tree);
            forestAsArray = FOREST.toArray(new Tree[FOREST.size()]);
        }
    }

    public static void uprootAll() {
        synchronized (FOREST) {
            FOREST.clear();
            forestAsArray = new Tree[0];
        }
    }

    public static void v(String message, Object... args) {
        prepareLog(Log.VERBOSE, null, message, args);
    }

    public static void v(Throwable t, String message, Object... args) {
        prepareLog(Log.VERBOSE, t, message, args);
    }

    public static void v(Throwable t) {
        prepareLog(Log.VERBOSE, t, null);
    }

    public static void d(String message, Object... args) {
        prepareLog(Log.DEBUG, null, message, args);
    }

    public static void d(Throwable t, String message, Object... args) {
        prepareLog(Log.DEBUG, t, message, args);
    }

    public static void d(Throwable t) {
        prepareLog(Log.DEBUG, t, null);
    }

    public static void i(String message, Object... args) {
        prepareLog(Log.INFO, null, message, args);
    }

    public static void i(Throwable t, String message, Object... args) {
        prepareLog(Log.INFO, t, message, args);
    }

    public static void i(Throwable t) {
        prepareLog(Log.INFO, t, null);
    }

    public static void w(String message, Object... args) {
        prepareLog(Log.WARN, null, message, args);
    }

    public static void w(Throwable t, String message, Object... args) {
        prepareLog(Log.WARN, t, message, args);
    }

    public static void w(Throwable t) {
        prepareLog(Log.WARN, t, null);
    }

    public static void e(String message, Object... args) {
        prepareLog(Log.ERROR, null, message, args);
    }

    public static void e(Throwable t, String message, Object... args) {
        prepareLog(Log.ERROR, t, message, args);
    }

    public static void e(Throwable t) {
        prepareLog(Log.ERROR, t, null);
    }

    public static void wtf(String message, Object... args) {
        prepareLog(Log.ASSERT, null, message, args);
    }

    public static void wtf(Throwable t, String message, Object... args) {
        prepareLog(Log.ASSERT, t, message, args);
    }

    public static void wtf(Throwable t) {
        prepareLog(Log.ASSERT, t, null);
    }

    private static void prepareLog(int priority, Throwable t, String message, Object... args) {
        Tree[] forest = forestAsArray;
        if (forest.length == 0) {
            return;
        }
        if (message != null && args != null && args.length > 0) {
            try {
                message = String.format(message, args);
            } catch (Throwable formatError) {
                // the raw message is kept
            }
        }
        if (message == null || message.length() == 0) {
            if (t == null) {
                return;
            }
            message = stackTrace(t);
        } else if (t != null) {
            message += "\n" + stackTrace(t);
        }
        for (Tree tree : forest) {
            tree.log(priority, tree.getTag(), message, t);
        }
    }

    private static String stackTrace(Throwable t) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * A log output. getTag gives the tag used for the next line; subclasses write the line.
     */
    public abstract static class Tree {
        public String getTag() {
            return null;
        }

        protected abstract void log(int priority, String tag, String message, Throwable t);
    }
}
