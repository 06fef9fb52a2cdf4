package ordertracking.inject;

import dagger.MembersInjector;

import app.entrypoint.EntryPointPresenter;

import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity;

public final class OrderTrackingActivityInjector implements MembersInjector<OrderTrackingActivity> {
  /**
   * Assigns the field directly, so presenter must stay visible outside its package; any earlier
   * value is replaced.
   */
  public static void injectPresenter(OrderTrackingActivity instance, EntryPointPresenter presenter) {
    instance.presenter = presenter;
  }
}
