package app.di2;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies the module's {@link Resources}, failing if the module returns null. */
public final class ResourcesProvider implements Factory<Resources> {
  public static Resources provideResources(AppModule instance, Context context) {
    // The context goes to the module unchanged; null Resources throw NullPointerException here.
    return Preconditions.checkNotNull(instance.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
