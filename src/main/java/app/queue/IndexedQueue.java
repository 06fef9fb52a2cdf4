/*
 * Extends BaseQueue with trimTo, which takes a count to keep.
 */
package app.queue;

public interface IndexedQueue<T> extends BaseQueue<T> {

  int trimTo(int keepCount);
}
