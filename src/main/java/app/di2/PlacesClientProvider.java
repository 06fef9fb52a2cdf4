/*
 * Builds a PlacesClient from the module, using a Context obtained from the injected provider at
 * each get() call. No client is kept, so each call yields whatever the module returns at that
 * moment.
 */
package app.di2;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies the module's {@link PlacesClient}, failing if the module returns null. */
public final class PlacesClientProvider implements Factory<PlacesClient> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PlacesClientProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(module, contextProvider.get());
  }
  public static PlacesClient providePlacesClient(AppModule instance, Context context) {
    // A null from the module's method fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePlacesClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
