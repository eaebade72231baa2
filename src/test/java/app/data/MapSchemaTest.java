/*
 * Merges into a frozen MapField and checks that the result is a new merged map, while the frozen
 * one stays unchanged and unmodifiable.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Map;

import org.junit.Test;

public class MapSchemaTest {

    @Test
    public void mergingIntoAFrozenMapGivesAMergedCopy() {
        MapSchema schema = new MapSchema();
        MapField<String, Integer> frozen = new MapField<>();
        frozen.put("a", 1);
        frozen.put("b", 2);
        schema.makeImmutable(frozen);
        MapField<String, Integer> source = new MapField<>();
        source.put("b", 20);
        source.put("c", 3);

        Map<?, ?> merged = schema.toMap(schema.mergeFrom(frozen, source));

        // b is 20, so on a shared key the source's value wins.
        assertEquals(Map.of("a", 1, "b", 20, "c", 3), merged);
        assertEquals(Map.of("a", 1, "b", 2), frozen);
        assertThrows(UnsupportedOperationException.class, () -> frozen.put("d", 4));
        // With nothing to merge, the frozen instance itself comes back, not a copy.
        assertSame(frozen, schema.mergeFrom(frozen, new MapField<String, Integer>()));
        // An empty map adds nothing to the computed size.
        assertEquals(0, schema.computeSize(1, new MapField<String, Integer>(), null));
    }
}
