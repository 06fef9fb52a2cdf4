/*
 * Dagger factory with no dependencies. create always returns one shared factory instance, but get
 * builds a new OrderEntityMapper on every call.
 */
package app.factories.singleton;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<OrderEntityMapper> {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  @Override
  public OrderEntityMapper get() {
    return new OrderEntityMapper();
  }

  public static SingletonFactory create() {
    return INSTANCE;
  }
}
