/*
 * Hosts the coin wallet screen: onCreate inflates the view binding, sets it as content and places
 * a CoinLandingFragment into the binding's container. inject() builds a CoinWalletComponent on the
 * activity component and injects this activity. The companion builds a launching Intent that
 * carries no extras.
 */
package th.co.selrira.features.coin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.coin.binding.ActivityMyCoinWalletBinding
import app.coin.landing.CoinLandingFragment
import di.activityComponent
import util.replaceFragment
import app.wallet.di.CoinWalletComponent
import th.co.selrira.common.base.BaseActivity

class MyCoinWalletActivity : BaseActivity() {

    private lateinit var binding: ActivityMyCoinWalletBinding

    /**
     * Targets binding.flContainer's id, so this may only run after binding is assigned in
     * onCreate.
     */
    private fun showWallet() {
        replaceFragment(this, CoinLandingFragment.create(), binding.flContainer.id)
    }

    override fun inject() {
        CoinWalletComponent.builder()
            .setDependencies(activityComponent())
            .build()
            .injectCoinWalletActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCoinWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showWallet()
    }

    companion object {
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, MyCoinWalletActivity::class.java)
        }
    }
}
