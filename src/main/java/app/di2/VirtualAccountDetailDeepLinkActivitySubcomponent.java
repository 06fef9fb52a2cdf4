/*
 * Declares a Dagger subcomponent with no modules of its own that injects members into a
 * VirtualAccountDetailDeepLinkActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.virtualaccount.VirtualAccountDetailDeepLinkActivity;

@Subcomponent
public interface VirtualAccountDetailDeepLinkActivitySubcomponent extends AndroidInjector<VirtualAccountDetailDeepLinkActivity> {

    /**
     * Dagger implements this, and create receives the activity and returns the injector for it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<VirtualAccountDetailDeepLinkActivity> {
    }
}
