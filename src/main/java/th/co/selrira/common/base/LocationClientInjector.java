/*
 * Injects a FusedLocationProviderClient into a LocationFragment, in the same way as the activity
 * injector in this package. injectMembers takes the client from the provider held since
 * construction and writes it through the static setter.
 */
package th.co.selrira.common.base;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationClientInjector implements MembersInjector<LocationFragment> {
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  public LocationClientInjector(Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  public static MembersInjector<LocationFragment> create(Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    return new LocationClientInjector(fusedLocationClientProvider);
  }

  /**
   * Calls get on every injection, so repeated injection may give a fragment a different client
   * unless the provider returns a shared one.
   */
  @Override
  public void injectMembers(LocationFragment instance) {
    setFusedLocationClient(instance, fusedLocationClientProvider.get());
  }

  public static void setFusedLocationClient(LocationFragment instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
