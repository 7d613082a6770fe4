package com.elbebex.mastersim.tools;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Loge {

    private final static boolean LOG_STATUS = true;
    private final static String LOG_TAG = "MasterSim";
    private static Loge instance = new Loge();

    private Loge() {

    }

    /**
     * debug msg
     *
     * @param msgTag
     * @param msg
     */
    public static void d(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.d(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * error msg
     *
     * @param msgTag
     * @param msg
     */
    public static void e(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.e(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    private String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getClassName().equals(Loge.class.getName())) {
                continue;
            }

            return "*" + st.getFileName() + ":" + st.getLineNumber() + "/" + st.getMethodName() + "*";
        }

        return null;
    }

    /**
     * info msg
     *
     * @param msgTag
     * @param msg
     */
    public static void i(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.i(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * debug msg
     *
     * @param msgTag
     * @param msg
     */
    public static void sd(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.d(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * error msg
     *
     * @param msgTag
     * @param msg
     */
    public static void se(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.e(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * info msg
     *
     * @param msgTag
     * @param msg
     */
    public static void si(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.i(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * verbose msg
     *
     * @param msgTag
     * @param msg
     */
    public static void sv(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.v(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * warn msg
     *
     * @param msgTag
     * @param msg
     */
    public static void sw(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.w(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * verbose msg
     *
     * @param msgTag
     * @param msg
     */
    public static void v(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.v(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * warn msg
     *
     * @param msgTag
     * @param msg
     * @param tr
     */
    public static void w(String msgTag, String msg, Throwable tr) {
        if (LOG_STATUS)
            Log.w(LOG_TAG, "[" + msgTag + "]: " + msg, tr);
    }

    /**
     * debug msg with caller
     *
     * @param msg
     */
    public static void d(String msg) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            Log.d(LOG_TAG, "[" + tag + "]: " + msg);
        }
    }

    /**
     * error msg
     *
     * @param msgTag
     * @param msg
     * @param tr
     */
    public static void e(String msgTag, String msg, Throwable tr) {
        if (LOG_STATUS)
            Log.e(LOG_TAG, "[" + msgTag + "]: " + msg, tr);
    }

    /**
     * info msg with caller
     *
     * @param msg
     */
    public static void i(String msg) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            Log.i(LOG_TAG, "[" + tag + "]: " + msg);
        }
    }

    /**
     * error msg
     *
     * @param msgTag
     * @param msg
     * @param tr
     */
    public static void se(String msgTag, String msg, Throwable tr) {
        if (LOG_STATUS)
            Log.e(LOG_TAG, "[" + msgTag + "]: " + msg, tr);
    }

    /**
     * verbose msg
     *
     * @param msgTag
     * @param msg
     * @param tr
     */
    public static void sv(String msgTag, String msg, Throwable tr) {
        if (LOG_STATUS)
            Log.v(LOG_TAG, "[" + msgTag + "]: " + msg, tr);
    }

    /**
     * warn msg
     *
     * @param msgTag
     * @param tr
     */
    public static void sw(String msgTag, Throwable tr) {
        if (LOG_STATUS)
            Log.w(LOG_TAG, "[" + msgTag + "]: ", tr);
    }

    /**
     * verbose msg
     *
     * @param msgTag
     * @param msg
     * @param tr
     */
    public static void v(String msgTag, String msg, Throwable tr) {
        if (LOG_STATUS)
            Log.v(LOG_TAG, "[" + msgTag + "]: " + msg, tr);
    }

    /**
     * warn msg
     *
     * @param msgTag
     * @param msg
     */
    public static void w(String msgTag, String msg) {
        if (LOG_STATUS)
            Log.w(LOG_TAG, "[" + msgTag + "]: " + msg);
    }

    /**
     * error msg with caller
     *
     * @param msg
     */
    public static void e(String msg) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            Log.e(LOG_TAG, "[" + tag + "]: " + msg);
        }
    }

    /**
     * warn msg
     *
     * @param msgTag
     * @param msg
     * @param tr
     */
    public static void sw(String msgTag, String msg, Throwable tr) {
        if (LOG_STATUS)
            Log.w(LOG_TAG, "[" + msgTag + "]: " + msg, tr);
    }

    /**
     * verbose msg with caller
     *
     * @param msg
     */
    public static void v(String msg) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            Log.v(LOG_TAG, "[" + tag + "]: " + msg);
        }
    }

    /**
     * warn msg with caller
     *
     * @param msg
     */
    public static void w(String msg) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            Log.w(LOG_TAG, "[" + tag + "]: " + msg);
        }
    }

    /**
     * error msg with caller
     *
     * @param msg
     * @param tr
     */
    public static void e(String msg, Throwable tr) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            Log.e(LOG_TAG, "[" + tag + "]: " + msg, tr);
        }
    }

    /**
     * warn msg with caller
     *
     * @param e
     */
    public static void w(Throwable e) {
        if (LOG_STATUS && e != null) {
            String tag = instance.getFunctionName();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            Log.w(LOG_TAG, "[" + tag + "]: " + sw.toString());
        }
    }

    /**
     * warn msg with caller
     *
     * @param msgTag
     * @param throwable
     */
    public static void w(String msgTag, Exception throwable) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            throwable.printStackTrace(pw);
            Log.w(LOG_TAG, "[" + tag + "]: " + msgTag + sw.toString());
        }
    }


    /**
     * warn msg with caller
     *
     * @param msgTag
     * @param throwable
     */
    public static void w(String msgTag, Throwable throwable) {
        if (LOG_STATUS) {
            String tag = instance.getFunctionName();
            Log.w(LOG_TAG, "[" + tag + "]: " + msgTag, throwable);
        }
    }

}
