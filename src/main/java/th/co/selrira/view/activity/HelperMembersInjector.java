package th.co.selrira.view.activity;

import location.FusedLocationClient;

import dagger.MembersInjector;

public final class HelperMembersInjector implements MembersInjector<LocationActivity> {
  /**
   * Despite the method name, this sets fusedLocationClient on the activity.
   */
  public static void injectHelper(LocationActivity instance,
      FusedLocationClient fusedLocationClient) {
    instance.fusedLocationClient = fusedLocationClient;
  }
}
