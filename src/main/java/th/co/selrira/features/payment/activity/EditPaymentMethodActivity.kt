/*
 * Opens the edit-card screen for a list of cards passed in the launching intent. onCreate first
 * reads the card list and entry-point type from the extras into fields, then builds an
 * EditCardFragment from those fields, so the two steps must keep that order. createIntent writes
 * the same two keys.
 */
package th.co.selrira.features.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import addcard.EditCardFragment
import app.basket.response.EditCardDetailDisplay
import di.activityComponent
import app.payment.ui.EditPaymentMethodBinding
import extensions.replaceFragment
import feature.payment.di.PaymentActivityComponent as DaggerPaymentActivityComponent
import th.co.selrira.common.base.BaseActivity

class EditPaymentMethodActivity : BaseActivity() {

    private lateinit var binding: EditPaymentMethodBinding
    private var cardDetailList: ArrayList<EditCardDetailDisplay>? = null
    private var entryPointPaymentType: String? = null


    override fun inject() {
        DaggerPaymentActivityComponent
            .builder()
            .setDependencies(activityComponent())
            .build()
            .injectEditPaymentMethodActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditPaymentMethodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        showEditPaymentMethodScreen()
    }

    /**
     * Both fields stay null when the intent has no extras.
     */
    private fun readIntentExtras() {
        intent?.extras?.run {
            // API 33 and later use the typed getSerializable overload. Older versions use the
            // untyped one with a safe cast, so a value of another type becomes null. The final
            // cast to a list of EditCardDetailDisplay is unchecked, so element types are not
            // verified.
            cardDetailList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("KEY_PAYMENT_CARD_LIST_EXTRA", ArrayList::class.java)
            } else {
                getSerializable("KEY_PAYMENT_CARD_LIST_EXTRA") as? ArrayList<*>
            } as ArrayList<EditCardDetailDisplay>?
            entryPointPaymentType = getString("ENTRY_POINT_PAYMENT_EXTRA")
        }
    }

    private fun showEditPaymentMethodScreen() {
        // Without a card list no fragment is added and the container stays empty. A missing entry
        // point reaches the fragment as the text "null".
        cardDetailList?.let { cardList ->
            replaceFragment(
                containerViewId = binding.flContainer.id,
                fragment = EditCardFragment.newInstance(
                    cardDetailList = cardList,
                    entryPointPaymentType = entryPointPaymentType.toString()
                )
            )
        }
    }

    companion object IntentFactory {
        fun createIntent(
            context: Context,
            cardDetailList: ArrayList<EditCardDetailDisplay>,
            entryPointPaymentType: String
        ) = Intent(context, EditPaymentMethodActivity::class.java).apply {
            putExtra("KEY_PAYMENT_CARD_LIST_EXTRA", cardDetailList)
            putExtra("ENTRY_POINT_PAYMENT_EXTRA", entryPointPaymentType)
        }
    }
}
