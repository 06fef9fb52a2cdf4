/*
 * Shares one factory instance, which returns a new NoArgService on every get because the service
 * takes no dependencies.
 */
package factory.noarg;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory<NoArgService> {
  private static final NoArgFactory INSTANCE = new NoArgFactory();

  public static NoArgFactory instance() {
    return INSTANCE;
  }

  @Override
  public NoArgService get() {
    return new NoArgService();
  }
}
