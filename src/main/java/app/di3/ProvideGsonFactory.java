/*
 * Supplies Gson from CommonModule.provideGson as a Dagger Factory and turns a null module result
 * into a NullPointerException; each get() asks the module again, so any sharing depends on the
 * caller's SingleCheck wrapper.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory implements Factory<Gson> {
  private final CommonModule module;

  public ProvideGsonFactory(CommonModule module) {
    this.module = module;
  }

  public static ProvideGsonFactory create(CommonModule module) {
    return new ProvideGsonFactory(module);
  }

  public static Gson provideGson(CommonModule module) {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
