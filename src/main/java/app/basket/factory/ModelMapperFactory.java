/*
 * Returns a new ModelMapper on every get() through one shared factory instance that holds no
 * state.
 */
package app.basket.factory;

import dagger.internal.Factory;

public final class ModelMapperFactory implements Factory<ModelMapper> {
  private static final ModelMapperFactory INSTANCE = new ModelMapperFactory();

  @Override
  public ModelMapper get() {
    return new ModelMapper();
  }

  public static ModelMapperFactory instance() {
    return INSTANCE;
  }
}
