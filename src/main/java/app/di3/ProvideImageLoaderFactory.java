package app.di3;

import android.content.Context;

import da.f_2;

import dagger.internal.Preconditions;

/**
 * Only a static method, so each caller gets a fresh module call and nothing is cached.
 */
public final class ProvideImageLoaderFactory {
  public static f_2 provideImageLoader(CommonModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideFusedLocationClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
