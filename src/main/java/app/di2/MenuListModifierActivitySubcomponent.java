/*
 * Declares a Dagger subcomponent that injects members into a MenuListModifierActivity from parent
 * bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.menumodifier.MenuListModifierActivity;

@Subcomponent
public interface MenuListModifierActivitySubcomponent extends AndroidInjector<MenuListModifierActivity> {

    /**
     * Dagger generates this, and create takes the activity to be injected.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<MenuListModifierActivity> {
    }
}
