/*
 * Dagger members injector that sets a LocationActivity's fused location client from its provider
 * each time injectMembers runs.
 */
package th.co.selrira.view.activity;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelperMembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  public HelperMembersInjector(Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    injectHelper(instance, fusedLocationClientProvider.get());
  }

  /**
   * Usable without an injector instance; it writes straight to the field, so fusedLocationClient
   * cannot be private.
   */
  public static void injectHelper(LocationActivity instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
