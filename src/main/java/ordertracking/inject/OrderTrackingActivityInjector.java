/*
 * Injects the EntryPointPresenter into an OrderTrackingActivity: injectMembers takes a presenter
 * from the provider and hands it to injectPresenter, which writes the activity's presenter field.
 */
package ordertracking.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.entrypoint.EntryPointPresenter;

import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity;

public final class OrderTrackingActivityInjector implements MembersInjector<OrderTrackingActivity> {
  private final Provider<EntryPointPresenter> presenterProvider;

  public OrderTrackingActivityInjector(Provider<EntryPointPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(OrderTrackingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
  /**
   * Static, so the field can be set with a presenter obtained without a provider.
   */
  public static void injectPresenter(OrderTrackingActivity instance, EntryPointPresenter presenter) {
    instance.presenter = presenter;
  }
}
