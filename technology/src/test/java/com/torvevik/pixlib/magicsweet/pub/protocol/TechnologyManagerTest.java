/*
 * Tests how TechnologyManager records support. A new manager starts out supporting the announce
 * packet. A technology counts as supported only when both its type and its id match. Merging keeps
 * the first entry for each id. The announce packet round-trips through json() and compose.
 */
package com.torvevik.pixlib.magicsweet.pub.protocol;

import static org.junit.jupiter.api.Assertions.*;

import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.TechnologyAnnouncePacket;

import java.util.List;

import org.junit.jupiter.api.Test;

class TechnologyManagerTest {
    @Test
    void newManagerSupportsTheAnnouncePacket() {
        TechnologyManager manager = new TechnologyManager();
        // A new manager already supports the announce packet, by class and by class name, so
        // isSupported is true from the start.
        assertTrue(manager.isSupported());
        assertTrue(manager.hasSupportPacket(TechnologyAnnouncePacket.class));
        assertTrue(manager.hasSupportPacket(TechnologyAnnouncePacket.class.getName()));
    }

    @Test
    void supportNeedsTypeAndIdAndFollowsWhatIsRegistered() {
        TechnologyManager manager = new TechnologyManager();
        // The announce class name under type VALUE does not count, because hasSupport matches on
        // type as well as id.
        assertFalse(manager.hasSupport(TechnologyType.VALUE, TechnologyAnnouncePacket.class.getName()));
        assertFalse(manager.hasSupportPacket(String.class));

        manager.addPacketSupport(String.class);
        assertTrue(manager.hasSupportPacket(String.class));

        // getSupportedTechnologies returns the manager's live collection: clearing it removes even
        // the preloaded announce packet and turns isSupported false.
        manager.getSupportedTechnologies().clear();
        assertFalse(manager.isSupported());
        assertFalse(manager.hasSupportPacket(TechnologyAnnouncePacket.class));
    }

    @Test
    void mergeSkipsAnIdAlreadyThere() {
        SupportedTechnologies known = new SupportedTechnologies();
        known.add(new Technology(TechnologyType.PACKET, "a"));
        SupportedTechnologies other = new SupportedTechnologies();
        other.add(new Technology(TechnologyType.VALUE, "a"));
        other.add(new Technology(TechnologyType.VALUE, "b"));

        // merge adds only ids not already present and compares ids whatever their type: "a" stays
        // PACKET from known, and only "b" is appended.
        known.merge(other);

        assertEquals(List.of("a", "b"), known.stream().map(Technology::getId).toList());
        assertEquals(TechnologyType.PACKET, known.get(0).getType());
    }

    @Test
    void announcePacketSurvivesJsonAndCompose() {
        TechnologyManager manager = new TechnologyManager();
        manager.addPacketSupport(String.class);
        TechnologyAnnouncePacket packet = CustomDataPacket.compose(manager.getSupportedTechnologies().toPacket().json());

        // Two entries come back, the preloaded announce packet and then String, appended in the
        // order they were added.
        assertEquals(2, packet.getTechnologies().size());
        assertEquals(TechnologyType.PACKET, packet.getTechnologies().get(1).getType());
        assertEquals(String.class.getName(), packet.getTechnologies().get(1).getId());
    }
}
