/*
 * Carries a list of technologies over the JSON protocol. The write method stores each entry under
 * a technologies array as an object holding its type constant name and its id. The read method
 * rebuilds the entries from that same array.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol.protocol;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvevik.pixlib.magicsweet.pub.protocol.SupportedTechnologies;
import com.torvevik.pixlib.magicsweet.pub.protocol.Technology;
import com.torvevik.pixlib.magicsweet.pub.protocol.TechnologyType;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The all-args constructor stores the given list itself, so toPacket wraps the manager's live list
 * rather than a copy.
 */
@AllArgsConstructor
@NoArgsConstructor @Getter @Setter
public class TechnologyAnnouncePacket implements CustomDataPacket<TechnologyAnnouncePacket> {

	/**
	 * The technologies that are supported.
	 */
	SupportedTechnologies technologies = new SupportedTechnologies();

	@Override
	public void write(final JsonObject json) {
		JsonArray arr = new JsonArray();
		for (final Technology tech : technologies) {
			JsonObject obj = new JsonObject();
			obj.addProperty("type", tech.getType().name());
			obj.addProperty("id", tech.getId());
			arr.add(obj);
		}
		json.add("technologies", arr);
	}

	@Override
	public void read(final JsonObject json) {
		// New entries are appended to the current list without clearing or deduplicating it; if
		// the technologies key is missing, get returns null and the call fails.
		JsonArray arr = json.get("technologies").getAsJsonArray();
		for (final JsonElement element : arr) {
			JsonObject obj = element.getAsJsonObject();
			// valueOf throws IllegalArgumentException for any name other than PACKET or VALUE.
			TechnologyType type = TechnologyType.valueOf(obj.get("type").getAsString());
			String id = obj.get("id").getAsString();
			technologies.add(new Technology(type, id));
		}
	}
}
