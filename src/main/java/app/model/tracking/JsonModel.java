package app.model.tracking;

import app.common.CollectionSerializer;

/**
 * Base class for data models serialized to JSON.
 */

public abstract class JsonModel {
    @Override
    public String toString() {
        // Subclasses get their JSON from toString(), which the JSON request classes parse as the
        // body.
        return CollectionSerializer.createGson().toJson(this);
    }
}
