/*
 * Carries bug report text together with a list of log lines. write packs the logs into a JSON
 * array and read rebuilds them into a new ArrayList. getId gives a short base-36 label taken from
 * the object's hash.
 */
package com.jaldenex.stdlib.packet;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class BugReportPacket implements CustomDataPacket<BugReportPacket> {
    String text;
    List<String> logs;

    @Override
    public void write(JsonObject json) {
        var list = new JsonArray();
        // logs must be non-null before write, because a null list throws here.
        for (var it : logs) {
            list.add(it);
        }
        json.addProperty("text", text);
        json.add("logs", list);
    }

    @Override
    public void read(JsonObject json) {
        var list = json.get("logs").getAsJsonArray();
        // A fresh list replaces any earlier one, so reading twice does not append.
        logs = new ArrayList<>();
        for (var it : list) {
            logs.add(it.getAsString());
        }
        text = json.get("text").getAsString();
    }

    public String getId() {
        // Neither class defines hashCode, so this is the identity hash: 1295 (35·36+35) becomes
        // "zz", and negative hashes keep a leading "-".
        return Integer.toString(hashCode(), 36);
    }
}
