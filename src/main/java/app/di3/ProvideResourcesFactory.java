/*
 * Static helper that returns ApplicationModule.provideResources(context), checked for null;
 * AppComponentImpl calls it on each resources() request.
 */
package app.di3;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;

public final class ProvideResourcesFactory {
  public static Resources provideResources(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
