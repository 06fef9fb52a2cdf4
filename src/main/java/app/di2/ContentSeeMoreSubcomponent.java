package app.di2;

import app.fragments.ContentSeeMoreFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * dagger.android.AndroidInjector for {@link ContentSeeMoreFragment}.
 */
@Subcomponent
public interface ContentSeeMoreSubcomponent extends AndroidInjector<ContentSeeMoreFragment> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<ContentSeeMoreFragment> {}
}
