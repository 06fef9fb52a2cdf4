package th.co.selrira.common.base;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

/**
 * Writes the client straight into the activity's field. A null argument is stored as it is.
 */
public final class HomeLocationInjector implements MembersInjector<LocationActivity> {
  public static void setFusedLocationClient(LocationActivity instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
