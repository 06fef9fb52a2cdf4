/*
 * Extends PeekableQueue with a membership test for one element.
 */
package app.queue;

import reactive.PeekableQueue;

public interface RemovableQueue<T> extends PeekableQueue<T> {

  boolean contains(T element);
}
