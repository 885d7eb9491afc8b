/*
 * Serializes any Collection through Gson as a JSON array of its individually serialized elements,
 * but returns null for a null or empty collection. Because createGson does not enable
 * serializeNulls, Gson then leaves such fields out entirely.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionSerializer implements JsonSerializer<Collection<?>> {

    /**
     * registerTypeHierarchyAdapter makes every Collection subtype, such as List or Set, use this
     * serializer as well.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeHierarchyAdapter(Collection.class, new CollectionSerializer())
                .create();
    }

    @Override
    public JsonElement serialize(Collection<?> items, Type type, JsonSerializationContext jsonSerializationContext)
    {
        if (items != null && !items.isEmpty()) {
            final JsonArray array = new JsonArray();
            for (final Object item : items) {
                array.add(jsonSerializationContext.serialize(item));
            }
            return array;
        } else {
            // An empty list field therefore produces no key at all rather than [].
            return null;
        }
    }
}
