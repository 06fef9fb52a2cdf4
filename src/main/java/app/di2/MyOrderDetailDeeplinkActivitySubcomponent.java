/*
 * Declares a Dagger subcomponent and its factory that inject the dependencies of
 * MyOrderDetailDeeplinkActivity.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.myorder.MyOrderDetailDeeplinkActivity;

@Subcomponent
public interface MyOrderDetailDeeplinkActivitySubcomponent extends AndroidInjector<MyOrderDetailDeeplinkActivity>
{
    @Subcomponent.Factory
    interface Factory2 extends AndroidInjector.Factory<MyOrderDetailDeeplinkActivity>
    {
    }
}
