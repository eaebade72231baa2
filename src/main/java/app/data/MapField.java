/*
 * Guards put, putAll, remove and clear, plus mergeFrom, with one ensureMutable check that runs
 * before the map changes, so a frozen map throws without partial writes. The freeze is one-way:
 * makeImmutable only clears the flag, and nothing in this class sets it back.
 */
package app.data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The value of a map field: an insertion-ordered map that can be frozen. Once makeImmutable has
 * run, every change throws UnsupportedOperationException; mutableCopy gives a changeable copy.
 */
public class MapField<K, V> extends LinkedHashMap<K, V> {
    private boolean isMutable = true;

    public MapField() {
    }

    /**
     * Copies the given entries in the source's iteration order. A new map always starts mutable.
     */
    public MapField(Map<K, V> map) {
        super(map);
    }

    public boolean isMutable() {
        return isMutable;
    }

    public void makeImmutable() {
        isMutable = false;
    }

    public MapField<K, V> mutableCopy() {
        // An empty source yields a fresh empty map, and any other source is copied in order.
        // Either way the copy starts mutable, even from a frozen source.
        return isEmpty() ? new MapField<>() : new MapField<>(this);
    }

    /** Copies every entry of other into this map; other's values win on equal keys. */
    public void mergeFrom(MapField<K, V> other) {
        ensureMutable();
        // The empty check only skips putAll. ensureMutable above has already thrown on a frozen
        // map, so even an empty merge into a frozen map fails.
        if (!other.isEmpty()) {
            putAll(other);
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // The check runs first, so a frozen map throws even when the argument is empty.
        ensureMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
