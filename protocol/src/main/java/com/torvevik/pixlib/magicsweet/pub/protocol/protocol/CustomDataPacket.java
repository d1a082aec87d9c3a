package com.torvevik.pixlib.magicsweet.pub.protocol.protocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface CustomDataPacket<T extends CustomDataPacket<T>> {

    public static final String IDENTIFIER = "pixlib:generic/data_packet";

    /*
    DATA PACKET SYSTEM
    For developers: if you want to communicate between client and server, you can use this class.
    It manages...
        - Parsing JSON received from network packets into POJOs
        - Parsing POJOs into JSON before being sent over the network
    */

    /**
     * This method should write the data of the packet to the JSON object.
     */
    public void write(JsonObject json);

    /**
     * This method should read the data of the packet from the JSON object.
     */
    public void read(JsonObject json);

    /**
     * Converts this object into a JSON object.
     */
    default JsonObject json(){
        JsonObject json = new JsonObject();
        // compose looks the class up by this fully qualified name, so moving or renaming a packet
        // class stops older JSON from decoding. write must not add a "type" key, or it replaces
        // this name.
        json.addProperty("type", this.getClass().getName());
        this.write(json);
        return json;
    }

    /**
     * Converts a JSON object into a CustomDataPacket subclass.
     * @param jsonElement The JSON object to be converted.
     * @return The converted CustomDataPacket object. Returns null if an error occurs.
     */
    static <T extends CustomDataPacket<T>> T compose(JsonElement jsonElement) {
        try {
            JsonObject json = jsonElement.getAsJsonObject();
            // Loaded without running static initializers, so a class that fails the check below is
            // never initialized.
            Class<?> type = Class.forName(json.get("type").getAsString(), false, CustomDataPacket.class.getClassLoader());
            // Only packet classes may be instantiated from received data
            if (!CustomDataPacket.class.isAssignableFrom(type)) {
                return null;
            }

            // Every packet class needs a public no-argument constructor; otherwise this throws and
            // compose returns null.
            CustomDataPacket<?> packet = (CustomDataPacket<?>) type.getConstructor().newInstance();

            packet.read(json);
            return (T) packet;
        } catch (Exception e){
        }
        // Non-object input, a missing "type", an unknown class or an exception from read all end
        // here.
        return null;
    }
}
