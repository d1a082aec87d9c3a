/*
 * Keeps a thread-safe list of technologies that can be wrapped in an announce packet or combined
 * with another list.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol;

import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.TechnologyAnnouncePacket;

import java.util.concurrent.CopyOnWriteArrayList;

public class SupportedTechnologies extends CopyOnWriteArrayList<Technology> {

	public TechnologyAnnouncePacket toPacket() {
		return new TechnologyAnnouncePacket(this);
	}

	/**
	 * Skips any entry whose id is already present, because Technology equality compares ids only
	 * and ignores the type.
	 */
	public void merge(SupportedTechnologies technologies) {
		for (final Technology tech : technologies) {
			if (!this.contains(tech)) {
				this.add(tech);
			}
		}
	}
}
