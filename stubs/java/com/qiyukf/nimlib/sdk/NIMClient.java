/*
 * Stand-in for the chat SDK's client entry (com.qiyukf.nimlib, not served by any registry): hands out
 * one instance of each service class.
 */
package com.qiyukf.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
