/*
 * Keeps key-value entries in insertion order as a doubly linked list of immutable nodes, found by
 * walking from the head. put appends only keys not yet present. remove first tells every
 * registered iterator and only then unlinks the node, so iterators from iterator,
 * descendingIterator and forwardIterator keep working across removals. Iterators are held as weak
 * keys, so ones no longer referenced drop out of the notification set. Equality compares entries
 * pairwise in order, and the hash is the sum of the entry hashes.
 */
package util.map;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Entries are immutable because setValue throws, so a value changes only by remove followed by
     * put; the entry hash is the key hash XOR the value hash.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Node<?, ?>)) {
                return false;
            }
            Node<?, ?> other = (Node<?, ?>) o;
            return key.equals(other.key) && value.equals(other.value);
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V v) {
            throw new UnsupportedOperationException(
                    "An entry modification is not supported");
        }

        public String toString() {
            return key + "=" + value;
        }
    }

    public interface RemovalListener<K, V> {
        public void onRemoved(Node<K, V> removed);
    }

    /**
     * next is the node to return next and end is the last node to return. forward moves toward
     * end, and backward moves back toward the start.
     */
    public abstract static class LinkedIterator<K, V>
            implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

        public Node<K, V> next;
        public Node<K, V> end;

        public LinkedIterator(Node<K, V> head, Node<K, V> tail) {
            this.end = tail;
            this.next = head;
        }

        /**
         * Runs before remove unlinks the node, so the removed node's links are still valid here.
         * If that node is both next and end, the walk is over. A removed end moves one step back
         * toward the start, and a removed next moves one step on.
         */
        @Override
        public void onRemoved(Node<K, V> removed) {
            if (end == removed && removed == next) {
                end = next = null;
            }
            if (end == removed) {
                end = backward(end);
            }
            if (next == removed) {
                next = findNext();
            }
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            Node<K, V> cur = next;
            next = findNext();
            return cur;
        }

        /**
         * Stops once end has been returned, so entries appended after the iterator was made are
         * never visited.
         */
        public final Node<K, V> findNext() {
            // the subclass decides the direction through forward
            if (next == end || end == null) {
                return null;
            } else {
                return forward(next);
            }
        }

        public abstract Node<K, V> backward(Node<K, V> node);

        public abstract Node<K, V> forward(Node<K, V> node);

    }

    /**
     * Walks from tail to head: forward follows prev and backward follows next.
     */
    public static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(Node<K, V> start, Node<K, V> last) {
            super(start, last);
        }

        @Override
        public Node<K, V> backward(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> forward(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Walks from head to tail over the entries present when it was created, since end is fixed to
     * the tail at that moment.
     */
    public static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        public AscendingIterator(Node<K, V> start, Node<K, V> last) {
            super(start, last);
        }

        @Override
        public Node<K, V> backward(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> forward(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Reads head and each current.next live, so unlike the other iterators it also reaches entries
     * appended during the walk. current is the last entry returned, and atStart means none has
     * been returned yet.
     */
    public class ForwardIterator
            implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

        public Node<K, V> current;
        public boolean atStart = true;

        @Override
        public void onRemoved(Node<K, V> removed) {
            // Steps back to the previous node, which remove then links to the removed node's
            // successor: in A,B,C, removing B after it was returned sets current to A, so next
            // returns C. If the head was removed, atStart makes next read the new head.
            if (removed == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            } else {
                return current != null && current.next != null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }

    }

    public Node<K, V> head;
    public Node<K, V> tail;
    /**
     * remove notifies every iterator handed out and registered here as a weak key; the Boolean
     * values are never read.
     */
    public WeakHashMap<RemovalListener<K, V>, Boolean> iterators;
    /**
     * Kept by addNode and remove, so size is constant time.
     */
    public int count;

    public LinkedMap() {
        this.iterators = new WeakHashMap<RemovalListener<K, V>, Boolean>();
        count = 0;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> descendingIterator
                = new DescendingIterator<K, V>(tail, head);
        iterators.put(descendingIterator, false);
        return descendingIterator;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedMap<?, ?>)) {
            return false;
        }
        LinkedMap<?, ?> other = (LinkedMap<?, ?>) o;
        // Sizes are checked first, then entries are compared in order, so the same pairs in a
        // different order are unequal.
        if (this.size() != other.size()) {
            return false;
        }

        Iterator<Map.Entry<K, V>> iter1 = iterator();
        Iterator<?> iter2 = other.iterator();
        Object v1, v2;
        while (iter1.hasNext() && iter2.hasNext()) {
            v1 = iter1.next();
            v2 = iter2.next();
            if ((v1 == null && v2 != null) || (v1 != null && !v1.equals(v2))) {
                return false;
            }
        }
        if (iter1.hasNext() || iter2.hasNext()) {
            return false;
        }
        return true;
    }

    /**
     * Linear scan from the head using key.equals, returning null when the key is absent;
     * HashLinkedMap replaces it with an index lookup.
     */
    public Node<K, V> findNode(K key) {
        Node<K, V> current = head;
        while (current != null && !current.key.equals(key)) {
            current = current.next;
        }
        return current;
    }

    public ForwardIterator forwardIterator() {
        ForwardIterator forwardIterator = new ForwardIterator();
        iterators.put(forwardIterator, false);
        return forwardIterator;
    }

    public int hashCode() {
        int hash = 0;
        // A sum does not depend on order, so maps that are equal always hash equal.
        for (Map.Entry<K, V> entry : this) {
            hash += entry.hashCode();
        }
        return hash;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> ascendingIterator
                = new AscendingIterator<K, V>(head, tail);
        iterators.put(ascendingIterator, false);
        return ascendingIterator;
    }

    /**
     * Appends without checking for an existing key; put is the path that rejects duplicates.
     */
    public Node<K, V> addNode(K key, V value) {
        Node<K, V> newNode = new Node<K, V>(key, value);
        count++;
        if (tail == null) {
            head = newNode;
            tail = newNode;
        } else {
            tail.next = newNode;
            newNode.prev = tail;
            tail = newNode;
        }
        return newNode;
    }

    public V put(K key, V value) {
        Node<K, V> entry = findNode(key);
        if (entry != null) {
            return entry.value;
        }
        addNode(key, value);
        return null;
    }

    public V remove(K key) {
        Node<K, V> entry = findNode(key);
        if (entry == null) {
            return null;
        }
        count--;
        // Listeners are told before unlinking, while the node's prev and next are still set.
        if (!iterators.isEmpty()) {
            for (RemovalListener<K, V> removalListener : iterators.keySet()) {
                removalListener.onRemoved(entry);
            }
        }
        Node<K, V> entryPrev = entry.prev;
        if (entryPrev != null) {
            entryPrev.next = entry.next;
        } else {
            head = entry.next;
        }
        Node<K, V> entryNext = entry.next;
        if (entryNext != null) {
            entryNext.prev = entryPrev;
        } else {
            tail = entryPrev;
        }
        // Clearing the removed node's links keeps a retained entry from pointing into the list.
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Iterator<Map.Entry<K, V>> it = iterator(); it.hasNext();) {
            sb.append(it.next().toString());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public Map.Entry<K, V> getHead() {
        return head;
    }

    public Map.Entry<K, V> getTail() {
        return tail;
    }

    public int size() {
        return count;
    }
}
