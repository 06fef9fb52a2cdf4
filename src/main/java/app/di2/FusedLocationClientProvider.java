/*
 * Offers only a static method that passes the given module and Context to the module's provider
 * method and rejects a null result.
 */
package app.di2;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the module's {@link FusedLocationProviderClient}, failing if the module returns null. */
public final class FusedLocationClientProvider implements Factory<FusedLocationProviderClient> {
  public static FusedLocationProviderClient provideFusedLocationClient(AppModule instance, Context context) {
    // The null check throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideFusedLocationClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
