/*
 * Converts resources to and from JSON through the shared Gson instance, tagging each object with
 * its concrete class name so the untyped fromJson can rebuild the right subclass.
 */
package com.jaldenex.stdlib.resource;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldenex.stdlib.StdPublic;
import lombok.SneakyThrows;

/**
 * T is the implementing type itself, so the typed fromJson can return that subclass directly.
 */
public interface UniversalResource<T extends UniversalResource<T>> {

    int getId();

    String getInternalId();

    default JsonObject toJson() {
        JsonObject json = StdPublic.get().getGson().toJsonTree(this).getAsJsonObject();
        // Concrete class name, used by fromJson(JsonElement) to restore the right type
        json.addProperty("__type", getClass().getName());
        return json;
    }

    /**
     * The caller names the class, so "__type" is not consulted here.
     */
    static <T extends UniversalResource<T>> T fromJson(Class<T> clazz, JsonElement jsonElement) {
        System.out.println(clazz + " dsfg " + StdPublic.get().getGson().fromJson(jsonElement, clazz));
        return StdPublic.get().getGson().fromJson(jsonElement, clazz);
    }

    @SneakyThrows
    static UniversalResource<?> fromJson(JsonElement jsonElement) {
        // @SneakyThrows lets ClassNotFoundException escape unchecked for an unknown "__type"; a
        // missing "__type" makes get return null and the lookup fail.
        JsonObject json = jsonElement.getAsJsonObject();
        // Passing false loads the class without running its static initializers.
        Class<?> clazz = Class.forName(json.get("__type").getAsString(), false, UniversalResource.class.getClassLoader())
                .asSubclass(UniversalResource.class);
        return (UniversalResource<?>) StdPublic.get().getGson().fromJson(json, clazz);
    }

}
