/*
 * Carries one token string under the "token" key. read is the exact inverse of write.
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
public class AuthPacket implements CustomDataPacket<AuthPacket> {
    String token;

    @Override
    public void write(JsonObject json) {
        json.addProperty("token", token);
    }

    @Override
    public void read(JsonObject json) {
        // A missing "token" key makes json.get return null, and then this line throws.
        token = json.get("token").getAsString();
    }
}
