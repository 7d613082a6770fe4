/*
 * Uses reflection to find how to ask a Tagable for its info: a public method whose name starts
 * with "on" that either takes no arguments and returns String (sync) or takes one Callback and
 * returns void (async). getType classifies a class, syncInvoke calls the sync method and returns
 * its result as text, and asyncInvoke passes the callback to the async method. Methods that are
 * found are cached per class in two concurrent maps. A class with no match is rescanned on every
 * call, because null is never cached.
 */
package com.zennora.open.sec.core;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Callback;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

final class Invoker {

    private static final ConcurrentHashMap<Class, Method> cachedAsyncMethods = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class, Method> cachedSyncMethods = new ConcurrentHashMap<>();

    static final int TYPE_UNSUPPORTED = 0;
    static final int TYPE_SYNC = 1;
    static final int TYPE_ASYNC = 2;

    /**
     * Does nothing when no async method exists; exceptions from the call are logged and not passed
     * on, so in that case the callback may never fire.
     */
    static void asyncInvoke(Object obj, Callback callback) {
        Class cls = obj.getClass();
        Method method = getAsyncMethod(cls);
        if (method == null) {
            return;
        }
        try {
            method.invoke(obj, callback);
        } catch (Throwable e) {
            WKLog.e(e);
        }
    }

    private static Method getAsyncMethod(Class cls) {
        if (cachedAsyncMethods.containsKey(cls)) {
            return cachedAsyncMethods.get(cls);
        }

        // getMethods also returns public inherited methods, so a matching superclass method counts
        // too.
        Method[] methods = cls.getMethods();
        List<Method> targetMethods = new ArrayList<>();
        for (Method method : methods) {
            Class<?>[] paramtypes = method.getParameterTypes();
            String methodname = method.getName();
            if (methodname.startsWith("on")) {
                if (paramtypes.length == 1) {
                    Class<?> returnType = method.getReturnType();
                    if (returnType.equals(void.class)) {
                        Class<?> paramtype = paramtypes[0];
                        int modifiers = method.getModifiers();
                        if ((modifiers & Modifier.PUBLIC) != Modifier.PUBLIC) {
                            continue;
                        }
                        // This is an exact type match: a parameter declared as a subtype or
                        // supertype of Callback is not accepted.
                        if (paramtype.equals(Callback.class)) {
                            targetMethods.add(method);
                        }
                    }
                }
            }
        }
        if (targetMethods.size() == 0) {
            WKLog.v("!!!!no async!!!!" + cls.toString());
            return null;
        } else if (targetMethods.size() != 1) {
            WKLog.v("!!!!multi async!!!!" + cls.toString());
        }
        // With several matches, the first in getMethods' order is kept and cached; that order is
        // not specified, so which one is used is not fixed.
        Method targetMethod = targetMethods.get(0);
        cachedAsyncMethods.put(cls, targetMethod);
        return targetMethod;
    }

    private static Method getSyncMethod(Class cls) {
        if (cachedSyncMethods.containsKey(cls)) {
            return cachedSyncMethods.get(cls);
        }

        Method[] methods = cls.getMethods();
        List<Method> targetMethods = new ArrayList<>();
        for (Method method : methods) {
            Class<?>[] paramtypes = method.getParameterTypes();
            String methodname = method.getName();
            if (methodname.startsWith("on")) {
                if (paramtypes.length == 0) {
                    Class<?> returnType = method.getReturnType();
                    // Only a declared return type of exactly String qualifies; methods returning
                    // Object or CharSequence are skipped.
                    if (returnType.equals(String.class)) {
                        int modifiers = method.getModifiers();
                        if ((modifiers & Modifier.PUBLIC) != Modifier.PUBLIC) {
                            continue;
                        }
                        targetMethods.add(method);
                    }
                }
            }
        }
        if (targetMethods.size() == 0) {
            WKLog.v("!!!!no async!!!!" + cls.toString());
            return null;
        } else if (targetMethods.size() != 1) {
            WKLog.v("!!!!multi async!!!!" + cls.toString());
        }
        Method targetMethod = targetMethods.get(0);
        cachedSyncMethods.put(cls, targetMethod);
        return targetMethod;
    }

    /**
     * Both lookups always run; a class with both kinds makes this throw a RuntimeException, which
     * collectIfChange does not catch.
     */
    static int getType(Object obj) {
        Class cls = obj.getClass();

        Method amt = getAsyncMethod(cls);
        Method smt = getSyncMethod(cls);

        if (amt == null && smt == null) {
            return TYPE_UNSUPPORTED;
        } else if (null != amt && null != smt) {
            throw new RuntimeException("error type");
        } else if (null != amt) {
            return TYPE_ASYNC;
        } else {
            return TYPE_SYNC;
        }
    }

    static String syncInvoke(Object obj) {
        Class cls = obj.getClass();
        Method method = getSyncMethod(cls);
        if (method == null) {
            return null;
        }
        try {
            Object object = method.invoke(obj);
            // A null result or any exception gives null, which innerCollectIfChange and the full
            // pass both treat as nothing to save.
            return object == null ? null : object.toString();
        } catch (Throwable e) {
            WKLog.e(e);
        }
        return null;
    }
}
