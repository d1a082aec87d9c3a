/*
 * Sends three integer balances (spark, idea and ideaReserved) as JSON properties. write and read
 * must use the same keys.
 */
package com.jaldenex.stdlib.packet;

import com.google.gson.JsonObject;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class BalanceUpdatePacket implements CustomDataPacket<BalanceUpdatePacket> {
    int spark, idea, ideaReserved;

    @Override
    public void write(JsonObject json) {
        json.addProperty("spark", spark);
        json.addProperty("idea", idea);
        // The key is snake_case while the field is camelCase. read looks up the same
        // "idea_reserved" string, so the two must change together.
        json.addProperty("idea_reserved", ideaReserved);
    }

    @Override
    public void read(JsonObject json) {
        // Each key must be present and numeric, or the get or getAsInt call here throws.
        spark = json.get("spark").getAsInt();
        idea = json.get("idea").getAsInt();
        ideaReserved = json.get("idea_reserved").getAsInt();
    }
}
