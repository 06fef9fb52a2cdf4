/*
 * Declares a Dagger subcomponent and its factory that inject the dependencies of
 * MenuModifyListFragment.
 */
package app.di2;

import app.food.menumodifier.MenuModifyListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InjectableActivitySubcomponent extends AndroidInjector<MenuModifyListFragment>
{
    @Subcomponent.Factory
    interface Factory2 extends AndroidInjector.Factory<MenuModifyListFragment>
    {
    }
}
