package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.paymentgateway.PGWWebViewActivity;

/**
 * dagger.android.AndroidInjector for {@link PGWWebViewActivity}.
 */
@Subcomponent
public interface PgwWebViewSubcomponent extends AndroidInjector<PGWWebViewActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<PGWWebViewActivity> {}
}
