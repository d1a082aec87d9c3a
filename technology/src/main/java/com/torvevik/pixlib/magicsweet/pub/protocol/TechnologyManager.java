/*
 * Keeps the registry of supported technologies and answers whether a given type and id pair is
 * registered. The announce packet class is registered during construction, so a new manager
 * already reports support.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol;

import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.TechnologyAnnouncePacket;
import lombok.Getter;

public class TechnologyManager {
	/**
	 * The technologies that are supported.
	 */
	@Getter SupportedTechnologies supportedTechnologies = new SupportedTechnologies();

	public TechnologyManager() {
		addPacketSupport(TechnologyAnnouncePacket.class);
	}

	/**
	 * Adds packet technologies to the manager.
	 */
	@SuppressWarnings("unused")
	public void addPacketSupport(final Class<?>... packets) {
		// Adds entries without a duplicate check, so passing the same class twice stores it twice.
		for (final Class<?> packet : packets) {
			supportedTechnologies.add(new Technology(TechnologyType.PACKET, packet.getName()));
		}
	}

	public boolean hasSupport(final TechnologyType type, final String id) {
		if (!isSupported()) {
			return false;
		}
		// Requires both the type and the id to match, which is stricter than Technology equality,
		// since that compares ids only.
		for (final Technology tech : supportedTechnologies) if (tech.getType() == type && tech.getId().equals(id)) {
			return true;
		}
		return false;
	}

	public boolean hasSupportPacket(final String id) {
		return hasSupport(TechnologyType.PACKET, id);
	}

	@SuppressWarnings("unused")
	public boolean hasSupportPacket(final Class<?> packet) {
		return hasSupportPacket(packet.getName());
	}

	public boolean isSupported() {
		// Supported as long as any technology is registered.
		return !getSupportedTechnologies().isEmpty();
	}
}
