/*
 * A single shared factory instance whose get() returns a new ModelMapper on every call.
 */
package app.mapping2;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<ModelMapper> {
  private static final HelperFactory INSTANCE = new HelperFactory();

  public static HelperFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public ModelMapper get() {
    return new ModelMapper();
  }
}
