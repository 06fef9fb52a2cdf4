/*
 * Combines IndexedQueue with Identifiable and adds no members.
 */
package app.queue;

import streams.Identifiable;

public interface ObservableIndexedQueue<T> extends IndexedQueue<T>, Identifiable {
}
