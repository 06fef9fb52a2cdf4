package app.di2;

import android.content.Context;

import location.FusedLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the module's {@link FusedLocationClient}, failing if the module returns null. */
public final class FusedLocationClientProvider implements Factory<FusedLocationClient> {
  public static FusedLocationClient provideFusedLocationClient(AppModule instance, Context context) {
    // The context is passed straight to the module; a null client throws NullPointerException
    // before any class receives it.
    return Preconditions.checkNotNull(instance.provideFusedLocationClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
