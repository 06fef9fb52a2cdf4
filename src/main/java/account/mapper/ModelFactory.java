/*
 * Supplies a new DeleteAccountReasonMapper on each get() call through one shared factory instance
 * returned by getInstance().
 */
package account.mapper;

import dagger.internal.Factory;

public final class ModelFactory implements Factory<DeleteAccountReasonMapper> {
  private static final ModelFactory INSTANCE = new ModelFactory();

  public static ModelFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public DeleteAccountReasonMapper get() {
    return new DeleteAccountReasonMapper();
  }
}
