/*
 * A single shared factory instance whose get() returns a new SummaryMapper on every call, with no
 * caching.
 */
package app.mapping2;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory<SummaryMapper> {
  private static final ServiceFactory INSTANCE = new ServiceFactory();

  public static ServiceFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public SummaryMapper get() {
    return new SummaryMapper();
  }
}
