/*
 * Checks the two insertion-ordered maps: HashLinkedMap's iterators, put and neighbour lookups, and
 * LinkedMap's equality. abcd builds the same four entries, a to d with values 1 to 4, for each
 * test, and keys drains an iterator into its key order.
 */
package util.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LinkedMapTest {

    private static List<String> keys(Iterator<Map.Entry<String, Integer>> it) {
        List<String> keys = new ArrayList<>();
        while (it.hasNext()) {
            keys.add(it.next().getKey());
        }
        return keys;
    }

    private static HashLinkedMap<String, Integer> abcd() {
        HashLinkedMap<String, Integer> map = new HashLinkedMap<>();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        map.put("d", 4);
        return map;
    }

    @Test
    public void iteratorsSurviveRemovalOfUpcomingEntries() {
        HashLinkedMap<String, Integer> map = abcd();
        Iterator<Map.Entry<String, Integer>> ascending = map.iterator();
        Iterator<Map.Entry<String, Integer>> descending = map.descendingIterator();
        assertEquals("a", ascending.next().getKey());
        assertEquals("d", descending.next().getKey());

        // b is the next entry for the ascending iterator, and d has already been returned by the
        // descending one; both iterators must skip what was removed and carry on through the
        // entries that remain.
        map.remove("b");
        map.remove("d");

        assertEquals(List.of("c"), keys(ascending));
        assertEquals(List.of("c", "a"), keys(descending));
        assertEquals(List.of("a", "c"), keys(map.iterator()));
        assertEquals("c", map.getTail().getKey());
    }

    @Test
    public void putKeepsTheFirstValueAndEntriesKnowTheirPredecessor() {
        HashLinkedMap<String, Integer> map = abcd();

        // put on an existing key returns the old value and keeps it, so b stays 2.
        assertEquals(Integer.valueOf(2), map.put("b", 20));
        assertEquals(Integer.valueOf(2), map.findNode("b").getValue());
        // getEntry gives the entry before the key: b for c, and none for a, the head.
        assertEquals("b", map.getEntry("c").getKey());
        assertNull(map.getEntry("a"));
        assertEquals(Integer.valueOf(1), map.remove("a"));
        assertFalse(map.contains("a"));
        assertEquals(3, map.size());
        assertEquals("b", map.getHead().getKey());
    }

    @Test
    public void equalityFollowsOrder() {
        LinkedMap<String, Integer> ab = new LinkedMap<>();
        ab.put("a", 1);
        ab.put("b", 2);
        LinkedMap<String, Integer> ba = new LinkedMap<>();
        ba.put("b", 2);
        ba.put("a", 1);

        // The same entries in another order are unequal, yet here the hash codes match.
        assertFalse(ab.equals(ba));
        assertEquals(ab.hashCode(), ba.hashCode());
        // Removing and putting b again moves it to the end, giving a, b, the order of ab.
        ba.remove("b");
        ba.put("b", 2);
        assertEquals(ab, ba);
    }
}
