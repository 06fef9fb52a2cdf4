/*
 * Returns a new MenuResponseMapper on every get(), through one shared stateless factory instance.
 */
package app.landing.mapper;

import dagger.internal.Factory;

public final class BetaFactory implements Factory<MenuResponseMapper> {
  private static final BetaFactory INSTANCE = new BetaFactory();

  public static BetaFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public MenuResponseMapper get() {
    return new MenuResponseMapper();
  }
}
