/*
 * Dagger component for the coin wallet screens. It takes shared bindings from CommonComponent,
 * adds the coin, wallet and order modules, and injects into two activities and two fragments.
 */
package app.wallet.di

import app.coin.di.CoinModule
import app.coin.landing.CoinLandingFragment
import app.coin.landing.CoinTransactionFragment
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.order5.OrderModule
import dagger.Component
import th.co.selrira.features.coin.activity.MyCoinWalletActivity
import th.co.selrira.features.coin.activity.MyCoinWalletTransactionDetailActivity

@Component(
    dependencies = [CommonComponent::class],
    modules = [
      CoinModule::class,
      MyCoinWalletModule::class,
      OrderModule::class
    ]
)
interface MyCoinWalletComponent {
    fun injectCoinWalletActivity(activity: MyCoinWalletActivity)
    fun injectCoinWalletTransactionDetailActivity(activity: MyCoinWalletTransactionDetailActivity)
    fun injectCoinWalletView(view: CoinLandingFragment)
    fun injectWalletDetailView(view: CoinTransactionFragment)

    companion object {
        @JvmStatic
        fun builder() = FeatureComponentBuilder(MyCoinWalletComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated CoinWalletComponent.java stays out: see README). */
typealias CoinWalletComponent = MyCoinWalletComponent
