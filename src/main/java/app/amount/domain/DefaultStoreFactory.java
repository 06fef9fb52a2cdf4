/*
 * Hands out a new CoinBalanceMapper on each get() call; create() always returns the single shared,
 * stateless factory.
 */
package app.amount.domain;

import dagger.internal.Factory;

public final class DefaultStoreFactory implements Factory<CoinBalanceMapper> {
  private static final DefaultStoreFactory INSTANCE = new DefaultStoreFactory();

  @Override
  public CoinBalanceMapper get() {
    return new CoinBalanceMapper();
  }

  public static DefaultStoreFactory create() {
    return INSTANCE;
  }
}
