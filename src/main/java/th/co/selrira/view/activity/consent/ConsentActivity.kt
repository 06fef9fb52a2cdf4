/*
 * Shows a consent screen inside a ConsentFragment, set up from extras that ConsentContract writes
 * when another screen launches it for a result. The activity also acts as a value consumer, so the
 * fragment can switch whether back navigation is allowed. That flag then gates both the toolbar
 * home button and system back. The contract returns only the result code to the caller.
 */
package th.co.selrira.view.activity.consent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import app.ui.binding.ConsentBinding2
import app.ui.binding.ToolbarNormalTitleBinding
import app.injectors.ConsentFragment
import app.consent.model2.CustomerStatus
import app.listener.ValueConsumer
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import app.ui.model.ToolbarType
import util.ifTrueGet
import util.replaceFragment

class ConsentActivity : BaseActivity(), ValueConsumer<@JvmSuppressWildcards Any?> {

    private lateinit var binding: ConsentBinding2
    private lateinit var toolBarBinding: ToolbarNormalTitleBinding
    private var customerStatus: CustomerStatus? = null
    private var isPassOtp = false
    private var isShowBackButton = true
    private var consentIndex = 0

    /**
     * readIntentExtras must run before setupConsentFragment, which passes the fields it reads to
     * the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsentBinding2.inflate(layoutInflater)
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        setContentView(binding.root)
        readIntentExtras()
        setupActionBar(toolBarBinding.toolbar)
        setupConsentFragment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            false
        }
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        // White toolbar and status bar colours are applied after the base toolbar setup.
        setToolbarBackGroundColor(R.color.white, toolBarBinding.toolbar)
        setStatusBarColor(R.color.white)
    }

    override fun onBackPressed() {
        // Back reaches super only through ifTrueGet on isShowBackButton, so the flag set by
        // onBackArrowChanged decides whether the screen can be left this way.
        ifTrueGet(isShowBackButton) {
            super.onBackPressed()
        }
    }

    /**
     * The value must be a non-null Boolean; any other value makes the cast throw.
     */
    override fun accept(value: Any?) {
        onBackArrowChanged(value as Boolean)
    }

    private fun readIntentExtras() {
        // Absent boolean and int extras read as false and 0. So isShowBackButton becomes false
        // when its extra is missing, not the true default of ConsentValues.
        intent.extras?.apply {
            customerStatus = getSerializable("CUSTOMER_TYPE_EXTRA") as CustomerStatus?
            isPassOtp = getBoolean("IS_PASS_OTP_EXTRA")
            isShowBackButton = getBoolean("IS_SHOW_BACK_BUTTON_EXTRA")
            consentIndex = getInt("CONSENT_INDEX_EXTRA")
        }
    }

    private fun setupConsentFragment() {
        val consentFragment =
            ConsentFragment.newInstance(
                customerStatus,
                isPassOtp,
                isShowBackButton,
                consentIndex
            )
        replaceFragment(
            consentFragment,
            binding.termAndConditionLayout.id
        )
    }

    fun onBackArrowChanged(needShow: Boolean) {
        // The gray arrow is shown whatever needShow is. needShow only changes what onBackPressed
        // does.
        showBackButton(R.drawable.ic_common_arrow_left_gray)
        isShowBackButton = needShow
    }

    // region ActivityResultContract
    class ConsentContract : ActivityResultContract<ConsentContract.ConsentValues, Int>() {

        class ConsentValues(val customerStatus: CustomerStatus?,
                            val isPassOtp: Boolean?,
                            val isShowBackButton: Boolean? = true,
                            val consentIndex: Int? = 0)

        /**
         * Every key written here is read back by readIntentExtras, so the two must stay in step.
         */
        override fun createIntent(context: Context, consentValues: ConsentValues): Intent =
            Intent(context, ConsentActivity::class.java).apply {
                putExtra("CUSTOMER_TYPE_EXTRA", consentValues.customerStatus)
                putExtra("IS_PASS_OTP_EXTRA", consentValues.isPassOtp)
                putExtra("IS_SHOW_BACK_BUTTON_EXTRA", consentValues.isShowBackButton)
                putExtra("CONSENT_INDEX_EXTRA", consentValues.consentIndex)
            }

        /**
         * The data intent is ignored, so callers see only the activity's result code.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }
    }
    // endregion
    companion object Companion
}
