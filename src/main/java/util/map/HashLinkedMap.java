/*
 * Adds a key-to-node hash index on top of LinkedMap, so lookups skip the list walk while order
 * still comes from the nodes.
 */
package util.map;

import java.util.HashMap;
import java.util.Map;

public class HashLinkedMap<K, V> extends LinkedMap<K, V> {
    public HashMap<K, Node<K, V>> index;

    public HashLinkedMap() {
        index = new HashMap<K, Node<K, V>>();
    }

    /**
     * An existing key keeps its first value, which is returned; only new keys are appended and
     * indexed.
     */
    public V put(K key, V value) {
        Node<K, V> entry = findNode(key);
        if (entry != null) {
            return entry.value;
        }
        Node<K, V> node = addNode(key, value);
        index.put(key, node);
        return null;
    }

    public V remove(K key) {
        // super.remove finds the node through findNode, which reads the index, so the key may
        // leave the index only afterwards.
        V removed = super.remove(key);
        index.remove(key);
        return removed;
    }

    // returns the entry that was added just before the given key
    public Map.Entry<K, V> getEntry(K key) {
        if (contains(key)) {
            return index.get(key).prev;
        } else {
            return null;
        }
    }

    public boolean contains(K key) {
        return index.containsKey(key);
    }

    @Override
    public Node<K, V> findNode(K key) {
        return index.get(key);
    }

}
