/*
 * Redeclares poll without the checked Exception that BaseQueue allows.
 */
package app.queue;

public interface PollableQueue<T> extends BaseQueue<T> {

  @Override
  T poll();
}
