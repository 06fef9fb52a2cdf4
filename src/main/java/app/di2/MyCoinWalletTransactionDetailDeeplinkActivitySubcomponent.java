/*
 * Declares a Dagger subcomponent with no modules of its own that injects members into a
 * MyCoinWalletTransactionDetailDeeplinkActivity from parent bindings.
 */
package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.deeplink.coin.MyCoinWalletTransactionDetailDeeplinkActivity;

@Subcomponent
public interface MyCoinWalletTransactionDetailDeeplinkActivitySubcomponent extends AndroidInjector<MyCoinWalletTransactionDetailDeeplinkActivity> {

    /**
     * Dagger implements this, and create receives the activity and returns the injector for it.
     */
    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<MyCoinWalletTransactionDetailDeeplinkActivity> {
    }
}
