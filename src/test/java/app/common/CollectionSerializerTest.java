/*
 * Checks the Gson instance built by CollectionSerializer: filled collections are written as JSON
 * arrays, while empty and null collections leave no key at all.
 */
package app.common;

import app.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CollectionSerializerTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    /**
     * Field order sets the key order in the expected JSON string.
     */
    static class Holder {
        List<String> names = Arrays.asList("a", "b");
        Set<Integer> ids = Collections.singleton(3);
        List<String> empty = new ArrayList<>();
        List<String> missing;
    }

    @Test
    public void filledCollectionsBecomeArraysAndEmptyOrNullOnesAreLeftOut() {
        // Only names and ids appear; the single-element Set is written as [3].
        assertEquals("{\"names\":[\"a\",\"b\"],\"ids\":[3]}", CollectionSerializer.createGson().toJson(new Holder()));
    }
}
