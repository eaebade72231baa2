package app.data;

/**
 * Describes the key and value types of a map field's entries.
 */
public class MapMetadata<K, V> {
}
