/*
 * One process-wide map of callbacks by key, with every access synchronized on the single instance.
 * Entries stay until clear removes all of them at once; a put on an existing key replaces its
 * value.
 */
package com.valvabex.plmpayment.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存支付回调，PafPaymentActivity按key取出（回调对象不能放入Bundle）
 */
class CallbackRegistry {
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private final Map<String, Object> callbacks = new HashMap<>();

    private CallbackRegistry() {
    }

    static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    synchronized void put(String key, Object value) {
        callbacks.put(key, value);
    }

    synchronized Object get(String key) {
        return callbacks.get(key);
    }

    synchronized void clear() {
        callbacks.clear();
    }
}
