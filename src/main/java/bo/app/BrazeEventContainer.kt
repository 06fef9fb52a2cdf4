/*
 * Wraps a set of events as a payload, reporting whether it is empty and whether any event is a
 * session start; equality and hashing depend only on the event set.
 */
package bo.app

/**
 * Container of events.
 */
class BrazeEventContainer(val eventsList: Set<BrazeEvent>) : Payload {
    fun containsSessionStart(): Boolean {
        return eventsList.any { it.eventType == EventType.SESSION_START }
    }

    override val isEmpty = eventsList.isEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrazeEventContainer) return false
        if (eventsList != other.eventsList) return false
        return true
    }

    override fun hashCode(): Int {
        return eventsList.hashCode()
    }

    override fun toString(): String {
        return "BrazeEventContainer(eventsList=$eventsList)"
    }
}
