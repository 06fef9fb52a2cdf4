/*
 * Builds an app events logger by calling the module's provider method with a Context drawn from
 * the injected provider. get() asks for a fresh Context and calls the module on every call,
 * keeping nothing between calls.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies the module's app events logger, failing if the module returns null. */
public final class AppEventsLoggerProvider implements Factory<com.facebook.appevents.AppEventsLogger> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppEventsLoggerProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.facebook.appevents.AppEventsLogger get() {
    return provideAppEventsLogger(module, contextProvider.get());
  }

  public static com.facebook.appevents.AppEventsLogger provideAppEventsLogger(AppModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideFacebookAppEventsLogger(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
