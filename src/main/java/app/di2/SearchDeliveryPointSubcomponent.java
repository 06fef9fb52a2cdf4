package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.selectdeliverypoint.SearchDeliveryPointActivity;

/**
 * dagger.android.AndroidInjector for {@link SearchDeliveryPointActivity}.
 */
@Subcomponent
public interface SearchDeliveryPointSubcomponent extends AndroidInjector<SearchDeliveryPointActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<SearchDeliveryPointActivity> {}
}
