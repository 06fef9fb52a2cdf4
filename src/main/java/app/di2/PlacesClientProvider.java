package app.di2;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the module's {@link PlacesClient}, failing if the module returns null. */
public final class PlacesClientProvider implements Factory<PlacesClient> {
  public static PlacesClient providePlacesClient(AppModule instance, Context context) {
    // The context is passed straight to the module; a null client throws NullPointerException
    // before it is injected.
    return Preconditions.checkNotNull(instance.providePlacesClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
