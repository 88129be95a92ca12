// Stand-in for Minecraft's ServerChunkManager (class_3215): the chunk tickets of one world.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_3215 {
    record Ticket(class_3230<?> type, class_1923 pos, int level, Object argument) {}
    /** An equal ticket is held once, in the order first added. */
    private final Set<Ticket> tickets = new LinkedHashSet<>();

    public <T> void method_17297(class_3230<T> type, class_1923 pos, int level, T argument) {
        tickets.add(new Ticket(type, pos, level, argument));
    }

    /** Removes the ticket matching type, chunk, level and argument. */
    public <T> void method_17300(class_3230<T> type, class_1923 pos, int level, T argument) {
        tickets.remove(new Ticket(type, pos, level, argument));
    }

    public void method_18755(class_1297 entity) { entity.method_37908().method_8649(entity); }

    /**
     * Only the ticket's own chunk counts, while Minecraft's tickets load an area set by level.
     */
    boolean hasTicket(class_1923 pos) {
        for (Ticket t : tickets) if (t.pos.equals(pos)) return true;
        return false;
    }

    /** The chunks that tickets hold, one entry a ticket, as packed chunk positions. */
    public List<Long> ticketedChunks() {
        List<Long> chunks = new ArrayList<>();
        for (Ticket t : tickets) chunks.add(t.pos.method_8324());
        return chunks;
    }
}
