/*
 * Joins IndexedQueue with Disposable and declares nothing further.
 */
package app.queue;

import rx.Disposable;

public interface SizedIndexedQueue<T> extends IndexedQueue<T>, Disposable {
}
