/*
 * Builds a CallController by passing a Context from the injected provider to the module's provider
 * method. The static method lets callers do the same without a factory instance.
 */
package app.di2;

import android.content.Context;

import app.call.CallController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies the module's {@link CallController}, failing if the module returns null. */
public final class CallControllerProvider implements Factory<CallController> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public CallControllerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CallController get() {
    // Nothing is cached: each get() fetches a Context and calls the module again.
    return provideCallController(module, contextProvider.get());
  }

  public static CallController provideCallController(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCallController(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
