/*
 * Untyped contract for map-field values: sizing by field number, merging, viewing as a Map,
 * reading metadata and freezing.
 */
package app.data;

import java.util.Map;

/**
 * How a map field of a message is sized, merged, read as a map and frozen.
 */
public interface Schema {
    int computeSize(int fieldNumber, Object value, Object metadata);

    Object mergeFrom(Object destination, Object source);

    Map<?, ?> toMap(Object value);

    MapMetadata<?, ?> getMetadata(Object value);

    Object makeImmutable(Object value);
}
