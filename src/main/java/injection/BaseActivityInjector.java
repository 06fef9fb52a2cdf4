/*
 * Sets the ViewModelProvider.Factory on a MartSearchFragment. injectMembers asks the provider for
 * a factory on every call and passes it to injectFactory, which writes the fragment's factory
 * field directly, so that field must be visible from this package.
 */
package injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityInjector implements MembersInjector<MartSearchFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BaseActivityInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(MartSearchFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(MartSearchFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
