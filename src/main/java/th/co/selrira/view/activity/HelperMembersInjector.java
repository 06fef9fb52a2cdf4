package th.co.selrira.view.activity;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

public final class HelperMembersInjector implements MembersInjector<LocationActivity> {
  /**
   * Despite the method name, this sets fusedLocationClient on the activity.
   */
  public static void injectHelper(LocationActivity instance,
      FusedLocationProviderClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
