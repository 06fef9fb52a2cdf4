/*
 * Shows the detail of one coin wallet transaction, chosen either by an id or by a Parcelable extra
 * in the launching Intent. The companion has one Intent builder for each of the two extras.
 * onCreate inflates the binding before showTransactionDetail reads the extras and places a
 * CoinTransactionFragment into the binding's container. inject() wires this activity through a
 * CoinWalletComponent built on the activity component.
 */
package th.co.selrira.features.coin.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.coin.binding.ActivityMyCoinWalletTransactionDetailBinding
import app.coin.landing.CoinTransactionFragment
import di.activityComponent
import util.replaceFragment
import app.wallet.di.CoinWalletComponent
import th.co.selrira.common.base.BaseActivity

class MyCoinWalletTransactionDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityMyCoinWalletTransactionDetailBinding

    /**
     * The id extra wins: apply returns the non-null id, so the Parcelable branch runs only when
     * the id is absent or null. Example: createIdIntent(context, null) stores a null string,
     * getString returns null, and the fragment is then built from the transaction extra, which is
     * also null for such an intent.
     */
    private fun showTransactionDetail() {
        val transactionId = intent.extras?.getString(KEY_COIN_TRANSACTION_ID_EXTRA)
        transactionId?.apply {
            // Inside apply, this is the id string, so the activity has to be named with a
            // qualified this.
            replaceFragment(
                this@MyCoinWalletTransactionDetailActivity,
                CoinTransactionFragment.newInstanceWithId(transactionId),
                binding.flContainer.id
            )
        } ?: run {
            val transaction = intent.extras?.getParcelable<Parcelable>(KEY_COIN_TRANSACTION_EXTRA)
            replaceFragment(
                this, CoinTransactionFragment.newInstance(transaction), binding.flContainer.id
            )
        }
    }

    override fun inject() {
        CoinWalletComponent.builder()
            .setDependencies(activityComponent())
            .build()
            .injectCoinWalletTransactionDetailActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCoinWalletTransactionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        showTransactionDetail()
    }

    companion object {
        private const val KEY_COIN_TRANSACTION_EXTRA = "KEY_COIN_TRANSACTION_EXTRA"
        private const val KEY_COIN_TRANSACTION_ID_EXTRA = "KEY_COIN_TRANSACTION_ID_EXTRA"

        fun createIntent(
            context: Context,
            transaction: Parcelable?
        ): Intent {
            val intent = Intent(context, MyCoinWalletTransactionDetailActivity::class.java)
            intent.putExtra(KEY_COIN_TRANSACTION_EXTRA, transaction)
            return intent
        }

        fun createIdIntent(
            context: Context,
            transactionId: String?
        ): Intent {
            val intent = Intent(context, MyCoinWalletTransactionDetailActivity::class.java)
            intent.putExtra(KEY_COIN_TRANSACTION_ID_EXTRA, transactionId)
            return intent
        }
    }
}
