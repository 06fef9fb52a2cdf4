/*
 * Minimal queue contract with emptiness check, offer, clear, and a poll that may throw.
 */
package app.queue;

public interface BaseQueue<T> {

  boolean isEmpty();

  boolean offer(T element);

  T poll() throws Exception;

  void clear();
}
