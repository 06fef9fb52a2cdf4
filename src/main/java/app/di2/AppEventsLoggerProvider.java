package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the module's app events logger, failing if the module returns null. */
public final class AppEventsLoggerProvider implements Factory<com.facebook.appevents.AppEventsLogger> {
  public static com.facebook.appevents.AppEventsLogger provideAppEventsLogger(AppModule instance, Context context) {
    // The context goes to the module unchanged; a null logger throws NullPointerException here
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideFacebookAppEventsLogger(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
