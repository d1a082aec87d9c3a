/*
 * Ships a list of universal resources as a JSON array under "resources". Each entry is turned into
 * JSON by its own toJson and rebuilt by UniversalResource.fromJson, so those two must agree.
 */
package com.jaldenex.stdlib.packet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldenex.stdlib.resource.UniversalResource;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UniversalResourceSyncPacket implements DummyPacket<UniversalResourceSyncPacket> {
    List<UniversalResource<?>> resources = new ArrayList<>();

    @Override
    public void read(JsonObject json) {
        for (var res : json.get("resources").getAsJsonArray()) {
            // read appends to the current list without clearing it, so reading into a packet that
            // already holds resources keeps the old ones ahead of the new.
            resources.add(UniversalResource.fromJson(res));
        }
    }

    @Override
    public void write(JsonObject json) {
        var array = new JsonArray();
        // resources must be non-null here. The field initializer covers the no-arg constructor,
        // but the all-args constructor or the setter could pass null.
        for (var res : resources) {
            array.add(res.toJson());
        }
        json.add("resources", array);
    }
}
