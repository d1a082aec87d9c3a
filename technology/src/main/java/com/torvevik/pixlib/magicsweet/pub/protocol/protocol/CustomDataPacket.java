package com.torvevik.pixlib.magicsweet.pub.protocol.protocol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import lombok.SneakyThrows;

public interface CustomDataPacket<T extends CustomDataPacket<T>> {

	/**
	 * The generic data-identifier for all of Magicsweet's custom packets.
	 */
	String IDENTIFIER = "pixlib:generic/data_packet";

	/**
	 * Writes data to the JSON object.
	 */
	void write(JsonObject json);

	/**
	 * Reads data from the JSON object.
	 */
	void read(JsonObject json);

	/**
	 * Returns a JSON object containing the packet type and all of its data.
	 */
	default JsonObject json() {
		JsonObject json = new JsonObject();
		// "type" is written before write(), so a packet writing its own "type" key would overwrite
		// the class name.
		json.addProperty("type", getClass().getName());
		write(json);
		return json;
	}

	/**
	 * Creates a new packet of type T and reads all the data from the JSON object.
	 */
	@SuppressWarnings("unchecked")
	@SneakyThrows
	static <T extends CustomDataPacket<T>> T compose(final JsonElement jsonElement) {
		// Throws if the element is not an object or lacks "type".
		JsonObject json = jsonElement.getAsJsonObject();
		// Only packet classes may be instantiated from the received type name.
		Class<?> type = Class.forName(json.get("type").getAsString(), false, CustomDataPacket.class.getClassLoader())
				.asSubclass(CustomDataPacket.class);
		// Requires a public no-arg constructor; @SneakyThrows rethrows reflective failures
		// unchecked.
		CustomDataPacket<?> packet = (CustomDataPacket<?>) type.getConstructor().newInstance();
		packet.read(json);
		return (T) packet;
	}
}
