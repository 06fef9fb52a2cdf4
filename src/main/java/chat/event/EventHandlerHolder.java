/*
 * Wraps a single EventType chosen at construction and never reassigned.
 */
package chat.event;

import androidx.annotation.NonNull;

public final class EventHandlerHolder {
    private final EventType eventType;

    public EventHandlerHolder(@NonNull EventType eventType) {
        this.eventType = eventType;
    }
}
