/*
 * Single-method source that creates and returns a Flow of elements.
 */
package app.queue;

import reactive.Flow;

public interface PublisherSource<T> {

  Flow<T> createSource();
}
