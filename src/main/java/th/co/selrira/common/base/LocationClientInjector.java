package th.co.selrira.common.base;

import location.FusedLocationClient;

import dagger.MembersInjector;

/**
 * Writes the client straight into the fragment's field. A null argument is stored as it is.
 */
public final class LocationClientInjector implements MembersInjector<LocationFragment> {
  public static void setFusedLocationClient(LocationFragment instance,
      FusedLocationClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
