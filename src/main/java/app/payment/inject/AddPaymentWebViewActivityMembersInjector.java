package app.payment.inject;

import dagger.MembersInjector;

import app.feedback.MessagePresenter;
import th.co.selrira.view.activity.managepayment.AddPaymentWebViewActivity;

/**
 * Sets the presenter by direct field write, so the activity's presenter field must stay visible to
 * this package.
 */
public final class AddPaymentWebViewActivityMembersInjector implements MembersInjector<AddPaymentWebViewActivity> {
  public static void injectPresenter(AddPaymentWebViewActivity addPaymentWebViewActivity, MessagePresenter presenter) {
    addPaymentWebViewActivity.presenter = presenter;
  }
}
