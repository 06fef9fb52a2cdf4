package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.webview.CustomWebViewActivity;

/**
 * dagger.android.AndroidInjector for {@link CustomWebViewActivity}.
 */
@Subcomponent
public interface CustomWebViewSubcomponent extends AndroidInjector<CustomWebViewActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<CustomWebViewActivity> {}
}
