/*
 * Treats each value as a MapField and implements Schema over it. Merging copies an immutable
 * destination before writing, toMap returns the same object typed as a Map, and makeImmutable
 * freezes the object in place.
 */
package app.data;

import java.util.Iterator;
import java.util.Map;

public final class MapSchema implements Schema {
    @Override
    public final int computeSize(int fieldNumber, Object value, Object metadata) {
        MapField mapField = (MapField) value;
        // An empty map has size 0, which is returned without using the field number or metadata.
        if (mapField.isEmpty()) {
            return 0;
        }
        Iterator iterator = mapField.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }

    @Override
    public final Object mergeFrom(Object destination, Object source) {
        MapField destinationMap = (MapField) destination;
        MapField sourceMap = (MapField) source;
        // An empty source leaves the destination untouched, even if it is immutable, so the
        // original object comes back.
        if (!sourceMap.isEmpty()) {
            // Copy-on-write: an immutable destination is never changed, because the merge goes
            // into a mutable copy that callers must take from the return value.
            if (!destinationMap.isMutable()) {
                destinationMap = destinationMap.mutableCopy();
            }
            destinationMap.mergeFrom(sourceMap);
        }
        return destinationMap;
    }

    @Override
    public final Map<?, ?> toMap(Object value) {
        return (MapField) value;
    }

    @Override
    public final MapMetadata<?, ?> getMetadata(Object value) {
        throw new NoSuchMethodError();
    }

    @Override
    public final Object makeImmutable(Object value) {
        ((MapField) value).makeImmutable();
        // Returns the same instance, now frozen, rather than a copy.
        return value;
    }
}
