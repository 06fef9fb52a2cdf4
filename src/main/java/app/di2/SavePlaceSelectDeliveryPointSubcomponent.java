package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.selectdeliverypoint.SavePlaceSelectDeliveryPointActivity;

/**
 * dagger.android.AndroidInjector for {@link SavePlaceSelectDeliveryPointActivity}.
 */
@Subcomponent
public interface SavePlaceSelectDeliveryPointSubcomponent extends AndroidInjector<SavePlaceSelectDeliveryPointActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<SavePlaceSelectDeliveryPointActivity> {}
}
