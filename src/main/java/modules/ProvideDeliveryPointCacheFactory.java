/*
 * Returns a CallController produced by ProfileModule.provideDeliveryPointCache from an Android
 * Context; each get takes a Context from contextProvider and calls the module again, keeping no
 * instance.
 */
package modules;

import android.content.Context;

import app.call.CallController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDeliveryPointCacheFactory implements Factory<CallController> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public ProvideDeliveryPointCacheFactory(ProfileModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallController get() {
    return proxyProvideDeliveryPointCache(module, contextProvider.get());
  }

  public static ProvideDeliveryPointCacheFactory create(ProfileModule module, Provider<Context> contextProvider) {
    return new ProvideDeliveryPointCacheFactory(module, contextProvider);
  }

  /**
   * Preconditions.checkNotNull makes a null CallController fail at once with a
   * NullPointerException instead of reaching the code that asked for it.
   */
  public static CallController proxyProvideDeliveryPointCache(ProfileModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDeliveryPointCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
