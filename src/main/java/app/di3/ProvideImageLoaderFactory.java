/*
 * Static helper returning CommonModule.provideFusedLocationClient(context), checked for null; it
 * has no Factory instance, so AppComponentImpl calls it anew for each fusedLocationClient().
 */
package app.di3;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Preconditions;

public final class ProvideImageLoaderFactory {
  public static FusedLocationProviderClient provideImageLoader(CommonModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFusedLocationClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
