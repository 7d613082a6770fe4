package com.elbebex.webview.support;

import java.util.HashMap;
import java.util.Map;

/** One shared instance per service class, made on first request with its no-argument constructor. */
public class ServiceLocator {

    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    public static synchronized <T> T getService(Class<T> cls) {
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("no service " + cls.getName(), e);
            }
            services.put(cls, service);
        }
        return cls.cast(service);
    }
}
