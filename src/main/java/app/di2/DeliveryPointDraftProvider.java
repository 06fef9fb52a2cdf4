/*
 * Returns whatever the module's no-argument provider method yields, either through the instance's
 * get() or through the static method, which applies the same check.
 */
package app.di2;

import app.order.DeliveryPointDraft;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the module's {@link DeliveryPointDraft}, failing if the module returns null. */
public final class DeliveryPointDraftProvider implements Factory<DeliveryPointDraft> {
  private final AppModule module;

  public DeliveryPointDraftProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public DeliveryPointDraft get() {
    return provideDeliveryPointDraft(module);
  }

  public static DeliveryPointDraft provideDeliveryPointDraft(AppModule instance) {
    // A null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideDeliveryPointDraft(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
