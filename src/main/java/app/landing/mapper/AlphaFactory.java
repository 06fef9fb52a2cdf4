/*
 * Returns a new OrderMapper on every get(), through one shared stateless factory instance.
 */
package app.landing.mapper;

import dagger.internal.Factory;

public final class AlphaFactory implements Factory<OrderMapper> {
  private static final AlphaFactory INSTANCE = new AlphaFactory();

  public static AlphaFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public OrderMapper get() {
    return new OrderMapper();
  }
}
