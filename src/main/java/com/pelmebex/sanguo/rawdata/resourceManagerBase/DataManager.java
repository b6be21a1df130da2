package com.pelmebex.sanguo.rawdata.resourceManagerBase;

import java.util.HashMap;
import java.util.Map;

/**
 * A table of raw data read on first use, one entry a key, and kept.
 */
public abstract class DataManager<K, V> {

    private final Map<K, V> cache = new HashMap<K, V>();

    protected abstract V loadData(K key);

    public V getData(K key) {
        V value = cache.get(key);
        if (value == null) {
            value = loadData(key);
            // A null load is not cached, so a missing key is loaded again on every call.
            if (value != null) {
                cache.put(key, value);
            }
        }
        return value;
    }
}
