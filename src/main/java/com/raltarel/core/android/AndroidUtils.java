/*
 * Static helpers with no state of their own: converting dp to pixels, reading screen and system
 * dimension sizes, MD5 hashing to uppercase hex, reading app meta-data and asset files, reflective
 * field access and method calls, and showing toasts. md5 passes its digest to bytesToHex, which
 * shares the hexDigits table with bytesToHexRange. getStatusBarHeight goes through
 * getSystemDimenPixelSize, and both asset readers close their stream through closeQuietly. Most
 * methods catch the checked exceptions they expect, log them through Logger and return null, an
 * empty string or 0.
 */
package com.raltarel.core.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;

import app.common.base.FileUtils2;
import app.common.base.Logger;
import app.common.handler.AppContext;

public class AndroidUtils {

    /**
     * Multiplies dp by the display density and adds 0.5 before the int cast, so positive results
     * round to the nearest pixel instead of truncating. For example, 3dp at density 1.5 is 4.5,
     * plus 0.5 gives 5.0, so the result is 5 rather than 4.
     */
    public static int dipToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        Logger.debugFormat("scale = %s dp:%s", scale, dp);
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Looks up the dimen by name in the platform "android" package. getIdentifier returns 0 for an
     * unknown name, so a missing resource yields 0 rather than a lookup exception.
     */
    public static int getSystemDimenPixelSize(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * Hashes the UTF-8 bytes of s and returns the 16-byte digest as 32 uppercase hex characters.
     * If the algorithm or charset is unavailable, the error is logged and "" is returned. A null s
     * throws from getBytes, and that exception is not caught.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes("UTF-8"));
            byte[] messageDigest = digest.digest();
            return bytesToHex(messageDigest);
        } catch (NoSuchAlgorithmException e) {
            Logger.exception(e);
        } catch (UnsupportedEncodingException e) {
            Logger.exception(e);
        }
        return "";
    }

    public static Bundle getAppMetaData(Context ctx) {
        return getAppMetaDataForPackage(ctx, ctx.getPackageName());
    }

    /**
     * GET_META_DATA is what makes PackageManager fill ApplicationInfo.metaData. The result is null
     * when the package is not installed (the exception is logged) or when the package declares no
     * meta-data.
     */
    public static Bundle getAppMetaDataForPackage(Context ctx, String pkgName) {
        Bundle metaData = null;
        try {
            ApplicationInfo application = ctx.getPackageManager().getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if (application != null) {
                metaData = application.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.exception(e);
        }
        return metaData;
    }

    /**
     * Both screen sizes come from the context's resource DisplayMetrics, in pixels.
     * Fragment.attachContext caches them for its slide animations.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimenPixelSize(context.getResources(), "status_bar_height");
    }

    /**
     * Finds a public method, declared or inherited, on the receiver's runtime class that takes
     * exactly one primitive boolean, and calls it with arg. It returns the boxed result, or null
     * for a void method. Lookup and access failures, and exceptions thrown by the target itself,
     * are logged and also give null, so null alone does not show whether the call happened.
     */
    public static Object invokeBooleanMethod(Object receiver, String name, boolean arg) {
        Class<?> cls = receiver.getClass();
        try {
            Method method = cls.getMethod(name, boolean.class);
            return method.invoke(receiver, arg);
        } catch (SecurityException e) {
            Logger.exception(e);
        } catch (NoSuchMethodException e) {
            Logger.exception(e);
        } catch (IllegalArgumentException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        } catch (InvocationTargetException e) {
            Logger.exception(e);
        }
        return null;
    }

    /**
     * Reads a field declared directly on cls, including private ones, because setAccessible lifts
     * the access check. Taking cls separately lets a caller reach a field declared on a superclass
     * of receiver. For a static field, receiver is ignored. A missing field prints a stack trace,
     * other failures are logged, and each failure returns null.
     */
    public static Object getFieldValue(Object receiver, Class<?> cls, String name) {
        Object fieldValue = null;
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            fieldValue = field.get(receiver);
            return fieldValue;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        } catch (IllegalArgumentException e) {
            Logger.exception(e);
        }
        return null;
    }

    /**
     * Calls a public method on the receiver's runtime class and returns its result. Any lookup,
     * access or invocation failure, including an exception thrown by the target, is logged and
     * returns null.
     */
    public static Object invokeMethod(Object receiver, String name, Object... args) {
        Class<?> cls = receiver.getClass();
        if (args.length == 0) {
            try {
                Method method = cls.getMethod(name);
                return method.invoke(receiver);
            } catch (SecurityException e) {
                Logger.exception(e);
            } catch (NoSuchMethodException e) {
                Logger.exception(e);
            } catch (IllegalArgumentException e) {
                Logger.exception(e);
            } catch (IllegalAccessException e) {
                Logger.exception(e);
            } catch (InvocationTargetException e) {
                Logger.exception(e);
            }
            return null;
        }
        // getMethod needs exact parameter types. Boxed Boolean, Integer and Long are therefore
        // mapped to boolean, int and long, and any Context subclass is widened to Context. Every
        // other argument keeps its exact runtime class, so a method declared with a supertype or
        // interface parameter (for example CharSequence when a String is passed) is not found, and
        // the call returns null. A null argument throws at getClass.
        Class<?>[] types = new Class[args.length];
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Boolean) {
                types[i] = boolean.class;
            } else if (args[i] instanceof Integer) {
                types[i] = int.class;
            } else if (args[i] instanceof Long) {
                types[i] = long.class;
            } else if (args[i] instanceof Context) {
                types[i] = Context.class;
            } else {
                types[i] = args[i].getClass();
            }
        }
        try {
            Method method = cls.getMethod(name, types);
            return method.invoke(receiver, args);
        } catch (SecurityException e) {
            Logger.exception(e);
        } catch (NoSuchMethodException e) {
            Logger.exception(e);
        } catch (IllegalArgumentException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        } catch (InvocationTargetException e) {
            Logger.exception(e);
        }
        return null;
    }

    /**
     * Writes a field declared directly on cls, private ones included. value must be assignable to
     * the field type, or the resulting IllegalArgumentException is logged. All failures are
     * swallowed, so the caller cannot tell that the write did not happen.
     */
    public static void setFieldValue(Object receiver, Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(receiver, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        } catch (IllegalArgumentException e) {
            Logger.exception(e);
        }
    }

    /**
     * Loads the class by fully qualified name and reads a public field through getField, so
     * inherited public fields are found too. A null receiver works only because the field must be
     * static. A missing class or field is logged and yields null.
     */
    public static Object getStaticFieldValue(String className, String name) {
        Object fieldValue = null;
        try {
            Class<?> c = Class.forName(className);
            Field field = c.getField(name);
            fieldValue = field.get(null);
        } catch (NoSuchFieldException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        } catch (IllegalArgumentException e) {
            Logger.exception(e);
        } catch (ClassNotFoundException e) {
            Logger.exception(e);
        }
        return fieldValue;
    }

    public static boolean isEmpty(Collection<?> data) {
        return data == null || data.size() == 0;
    }


    /**
     * Converts the colour to HSV, ignoring alpha, and counts it as white only if value is at least
     * 0.8 and saturation is at most 0.2. For example, 0xFFDDDDDD has V about 0.87 and S 0, so it
     * is white, while 0xFF808080 has V about 0.50, so it is not.
     */
    public static boolean isWhiteColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        boolean b = (hsv[2] < 0.8) || (hsv[1] > 0.2);
        return !b;
    }

    /**
     * 读取asset下的文件并转换成bytes
     *
     * @param ctx      the ctx
     * @param fileName the file name
     * @return the bytes
     */
    public static byte[] readAssetBytes(Context ctx, String fileName) {
        AssetManager assetManager = ctx.getAssets();
        // Declared outside the try so that finally can close it. It stays null if open fails,
        // which closeQuietly accepts.
        InputStream in = null;
        try {
            in = assetManager.open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils2.copyStream(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            // A missing or unreadable asset gives null, not an empty array.
            Logger.exception(e);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * 读取asset下的文件并转换成string(utf-8编码)
     *
     * @param ctx      the ctx
     * @param fileName the file name
     * @return the string
     */
    public static String readAssetString(Context ctx, String fileName) {
        AssetManager assetManager = ctx.getAssets();
        // Stays null when the asset cannot be opened or read, and that null is what the caller
        // receives.
        String string = null;
        InputStream in = null;
        try {
            in = assetManager.open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils2.copyStream(in, out);
            byte[] data = out.toByteArray();
            string = new String(data, "UTF-8");
        } catch (IOException e) {
            Logger.exception(e);
        } finally {
            closeQuietly(in);
        }
        return string;
    }

    /**
     * Accepts null, and logs a close failure rather than throwing it, so closing cannot replace
     * the caller's result or original exception.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                Logger.exception(e);
            }
        }
    }

    /**
     * 启动一个Activity,捕获ActivityNotFoundException和SecurityException并提示
     *
     * @param context the context
     * @param intent  the intent
     */
    public static void startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Both handled failures log the exception message and show it as a short toast. Any
            // other exception from startActivity propagates to the caller.
            Logger.error(e.getMessage());
            showToastText(context, e.getMessage());
        } catch (SecurityException e) {
            Logger.error(e.getMessage());
            showToastText(context, e.getMessage());
        }
    }

    public static void showToastResId(Context context, int resId) {
        showToastResIdWithDuration(context, resId, Toast.LENGTH_SHORT);
    }

    /**
     * The text is resolved through the caller's context, while the Toast itself is built from
     * AppContext.getContext(). duration goes straight to Toast.makeText.
     */
    public static void showToastResIdWithDuration(Context context, int resId, int duration) {
        Toast.makeText(AppContext.getContext(), context.getString(resId), duration).show();
    }

    public static void showToastText(Context context, String msg) {
        showToastTextWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToastTextWithDuration(Context context, String msg, int duration) {
        Toast.makeText(AppContext.getContext(), msg, duration).show();
    }

    /**
     * Uppercase digits indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null)
            return "";
        return bytesToHexRange(bytes, 0, bytes.length);
    }

    /**
     * Writes 2*count characters, high nibble first. offset+count must stay within the array, or an
     * ArrayIndexOutOfBoundsException is thrown. A count of 0 gives "".
     */
    public static String bytesToHexRange(byte[] bytes, int offset, int count) {
        char[] buf = new char[count * 2];
        int index = 0;
        for (int i = offset; i < offset + count; i++) {
            byte v = bytes[i];
            // The byte is sign-extended to an int before >>>, so the & 0xf keeps the index in
            // 0–15. For 0xAB (-85), the shift gives 0x0FFFFFFA, which masks to 10 ('A'), and the
            // low nibble 0xB gives 'B', producing "AB".
            buf[index++] = hexDigits[((v >>> 4)) & 0xf];
            buf[index++] = hexDigits[(v & 0xf)];
        }
        return new String(buf);
    }
}
