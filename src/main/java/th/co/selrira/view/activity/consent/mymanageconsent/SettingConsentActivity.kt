/*
 * Hosts the settings screen for one consent, opened with a ConsentInfoDisplay extra. onCreate
 * inflates the views, sets up the toolbar, reads the extra and then attaches the presenter,
 * handing it that consent info. The SettingConsentView callbacks setToolbarTitle and
 * showConsentFragment set the heading and place the fragment. ConsentContract builds the launch
 * Intent with the extra and hands the result code back unchanged.
 */
package th.co.selrira.view.activity.consent.mymanageconsent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import app.binding.ToolbarWithHeadingBinding
import consent6.ManageConsentFragment
import app.consent.display.ConsentInfoDisplay
import consentpresenter.SettingConsentPresenter
import consentview.SettingConsentView
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import app.ui.binding.SettingConsentBinding
import util.replaceFragment
import javax.inject.Inject

class SettingConsentActivity : BaseActivity(), SettingConsentView {

    /**
     * Must be injected before onCreate reaches attachPresenter; otherwise reading this lateinit
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: SettingConsentPresenter

    private lateinit var binding: SettingConsentBinding
    private lateinit var toolBarBinding: ToolbarWithHeadingBinding
    /**
     * Stays null when the intent has no extras or lacks the key, and that null is passed on to the
     * presenter and the fragment as it is.
     */
    private var consentInfo: ConsentInfoDisplay? = null

    /**
     * Relies on getExtraData having run first; if it hasn't, setConsentInfo receives null.
     */
    private fun attachPresenter() {
        presenter.attachView(this)
        presenter.setConsentInfo(consentInfo)
    }

    private fun getExtraData() {
        intent.extras?.let {
            // The type argument of getParcelable is inferred from consentInfo, and a missing key
            // leaves consentInfo null.
            consentInfo = it.getParcelable(CONSENT_INFO_DISPLAY_EXTRA)
        }
    }

    /**
     * Uses the consentInfo read from the extras and needs binding, so it only works after onCreate
     * has inflated the layout.
     */
    override fun showConsentFragment(){
        val fragment = ManageConsentFragment.newInstance(consentInfo)
        replaceFragment(this, fragment, binding.container.id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingConsentBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarWithHeadingBinding.bind(binding.root)
        setContentView(binding.root)
        setupActionBar(toolBarBinding.toolbar)
        // Extras must be read before attachPresenter, because that call forwards consentInfo.
        getExtraData()
        attachPresenter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> false
        }
    }

    override fun setToolbarTitle(consentType: String) {
        // check consent type (specific consent name as cross-sell)
        toolBarBinding.headingText.text = when (consentType) {
            // Only an exact match on MARKETING_CONSENT_TYPE gets the marketing title. Any other
            // value, for example "002" or an empty string, falls to the cross-sell title.
            MARKETING_CONSENT_TYPE -> getString(R.string.pdpa_marketing_consent_title_toolbar)
            else -> getString(R.string.pdpa_cross_sell_consent_title_toolbar)
        }
    }

    companion object {
        /**
         * The same key is written by ConsentContract.createIntent and read by getExtraData, so
         * both must use this constant.
         */
        private const val CONSENT_INFO_DISPLAY_EXTRA = "CONSENT_INFO_DISPLAY_EXTRA"
        private const val MARKETING_CONSENT_TYPE = "001"
    }

    /**
     * Used with registerForActivityResult: the input is the consent to show, and the output is the
     * raw result code, such as RESULT_OK (-1) or RESULT_CANCELED (0). The result Intent is
     * ignored.
     */
    class ConsentContract : ActivityResultContract<ConsentInfoDisplay, Int>() {

        override fun createIntent(context: Context, consentInfoDisplay: ConsentInfoDisplay): Intent {
            val intent = Intent(context, SettingConsentActivity::class.java)
            intent.putExtra(CONSENT_INFO_DISPLAY_EXTRA, consentInfoDisplay)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            return resultCode
        }
    }

    /**
     * Sets no heading here; setToolbarTitle fills it in later from the consent type.
     */
    override fun setupActionBar(toolbar: Toolbar?) {
        super.setupActionBar(toolbar)
        showBackButton()
        setStatusBarColor(R.color.white)
        setToolbarBackGroundColor(R.color.white, toolBarBinding.toolbar)
    }

}
