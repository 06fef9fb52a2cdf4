package th.co.selrira.common.base;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

/**
 * Writes the client straight into the fragment's field. A null argument is stored as it is.
 */
public final class LocationClientInjector implements MembersInjector<LocationFragment> {
  public static void setFusedLocationClient(LocationFragment instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
