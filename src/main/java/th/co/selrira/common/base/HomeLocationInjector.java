/*
 * Injects a FusedLocationProviderClient into a LocationActivity. Each time injectMembers runs, it
 * takes the stored provider's get result and writes it to the activity's fusedLocationClient field
 * through the static setter.
 */
package th.co.selrira.common.base;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLocationInjector implements MembersInjector<LocationActivity> {
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  public HomeLocationInjector(Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  public static MembersInjector<LocationActivity> create(Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    return new HomeLocationInjector(fusedLocationClientProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    setFusedLocationClient(instance, fusedLocationClientProvider.get());
  }

  /**
   * Writes the field directly with no null check. Being public and static, it can be called
   * without an injector instance.
   */
  public static void setFusedLocationClient(LocationActivity instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
