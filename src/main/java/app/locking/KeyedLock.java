/*
 * Gives every KeyedLock built with the same string key the same ReentrantLock, kept in a static
 * map that this constructor reads and fills while holding the static monitor. The optional tracer
 * is built from the key after the monitor is released.
 */
package app.locking;

import g5.o_2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import o0.k_2;

public final class KeyedLock {
    public static final o_2 monitor = new o_2(21);

    // One shared lock per key, created on first use.
    public static final LinkedHashMap locks = new LinkedHashMap();
    public final k_2 tracer;
    public final ReentrantLock lock;

    public KeyedLock(String key, boolean createTracer) {
        synchronized (monitor) {
            LinkedHashMap map = locks;
            Object obj = map.get(key);
            if (obj == null) {
                obj = new ReentrantLock();
                map.put(key, obj);
            }
            this.lock = (ReentrantLock) obj;
        }
        this.tracer = createTracer ? new k_2(key) : null;
    }
}
