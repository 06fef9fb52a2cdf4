/*
 * Declares a Dagger subcomponent that injects members into a TipReceiptDeepLinkActivity, drawing
 * on parent bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.ereceipt.TipReceiptDeepLinkActivity;

@Subcomponent
public interface TipReceiptDeepLinkActivitySubcomponent extends AndroidInjector<TipReceiptDeepLinkActivity> {

    /**
     * Dagger generates this, and create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<TipReceiptDeepLinkActivity> {
    }
}
