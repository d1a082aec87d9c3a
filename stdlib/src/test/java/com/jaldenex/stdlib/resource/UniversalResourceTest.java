/*
 * Tests StdPublic's single instance, the sync packet that carries mixed resource types, and the
 * Subject-only view of the universal resources. Each test calls StdPublic.init(false) first, which
 * puts a new instance in place, so every test starts with its own resource list.
 */
package com.jaldenex.stdlib.resource;

import static org.junit.jupiter.api.Assertions.*;

import com.jaldenex.stdlib.StdPublic;
import com.jaldenex.stdlib.packet.UniversalResourceSyncPacket;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UniversalResourceTest {
    /**
     * A second resource type with fixed id 9 and internal id "other". It shows that a sync packet
     * reads back each resource as its own type, and that getSubjects leaves it out.
     */
    public static class Other implements UniversalResource<Other> {
        int id = 9;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getInternalId() {
            return "other";
        }
    }

    @BeforeEach
    void init() {
        StdPublic.init(false);
    }

    @Test
    void initKeepsOneInstanceUntilTheNext() {
        StdPublic first = StdPublic.get();
        // get and getInstance return the same object.
        assertSame(first, StdPublic.getInstance());
        assertFalse(first.isClient());
        assertNotNull(first.getGson());

        // Calling init again replaces the instance, and the new one takes the new client flag.
        StdPublic.init(true);
        assertNotSame(first, StdPublic.get());
        assertTrue(StdPublic.get().isClient());
    }

    @Test
    void subjectSurvivesASyncPacketWithItsType() {
        UniversalResourceSyncPacket packet = new UniversalResourceSyncPacket();
        packet.getResources().add(new Subject(4, "math"));
        packet.getResources().add(new Other());

        UniversalResourceSyncPacket back = CustomDataPacket.compose(packet.json());

        Subject subject = (Subject) back.getResources().get(0);
        assertEquals(4, subject.getId());
        assertEquals("math", subject.getInternalId());
        assertInstanceOf(Other.class, back.getResources().get(1));
        // The JSON names each resource's type under __type with the fully qualified class name,
        // which is how compose rebuilds a Subject and an Other from one list.
        assertEquals(Subject.class.getName(), subject.toJson().get("__type").getAsString());
    }

    @Test
    void subjectsAreAFreshListOfSubjectsOnlyFoundByBothIds() {
        StdPublic.get().getUniversalResources().addAll(List.of(new Subject(1, "math"), new Other(), new Subject(2, "art")));

        UniversalResourceList<Subject> subjects = StdPublic.get().getSubjects();
        // The subject list keeps the original order (math, then art) and drops the Other in
        // between.
        assertEquals(List.of("math", "art"), subjects.stream().map(Subject::getInternalId).toList());
        // Each call to getSubjects builds a new list.
        assertNotSame(subjects, StdPublic.get().getSubjects());

        assertEquals("art", subjects.getById(2).orElseThrow().getInternalId());
        assertEquals(1, subjects.getByInternalId("math").orElseThrow().getId());
        // Id 9 and internal id "other" belong only to the Other, which is not in the subject list,
        // so both lookups come back empty.
        assertTrue(subjects.getById(9).isEmpty());
        assertTrue(subjects.getByInternalId("other").isEmpty());
    }
}
