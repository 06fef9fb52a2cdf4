/*
 * Assigns the presenter field of an AddPaymentWebViewActivity. injectMembers asks the Provider for
 * a MessagePresenter on each call and passes it on, while the static injectPresenter lets other
 * injection code set a given presenter directly.
 */
package app.payment.inject;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.feedback.MessagePresenter;
import th.co.selrira.view.activity.managepayment.AddPaymentWebViewActivity;

public final class AddPaymentWebViewActivityMembersInjector implements MembersInjector<AddPaymentWebViewActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public AddPaymentWebViewActivityMembersInjector(Provider<MessagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddPaymentWebViewActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }
  public static void injectPresenter(AddPaymentWebViewActivity addPaymentWebViewActivity, MessagePresenter presenter) {
    addPaymentWebViewActivity.presenter = presenter;
  }
}
