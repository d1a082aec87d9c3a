/*
 * Joins Gson's serializer and deserializer so one class handles both directions.
 */
package com.jaldenex.stdlib.gson;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public interface GsonSerializer<T> extends JsonSerializer<T>, JsonDeserializer<T> {
}
