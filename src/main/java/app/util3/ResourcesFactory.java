/*
 * Creates a new DateFormatter on each get() from the Resources the injected provider returns then;
 * nothing is cached, so every call reads the provider again.
 */
package app.util3;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesFactory implements Factory<DateFormatter> {
  private final Provider<Resources> resources;

  public ResourcesFactory(Provider<Resources> resources) {
    this.resources = resources;
  }

  public static ResourcesFactory create(Provider<Resources> resources) {
    return new ResourcesFactory(resources);
  }

  @Override
  public DateFormatter get() {
    return new DateFormatter(resources.get());
  }
}
