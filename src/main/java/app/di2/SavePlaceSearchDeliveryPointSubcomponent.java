package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.selectdeliverypoint.SavePlaceSearchDeliveryPointActivity;

/**
 * dagger.android.AndroidInjector for {@link SavePlaceSearchDeliveryPointActivity}.
 */
@Subcomponent
public interface SavePlaceSearchDeliveryPointSubcomponent extends AndroidInjector<SavePlaceSearchDeliveryPointActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<SavePlaceSearchDeliveryPointActivity> {}
}
