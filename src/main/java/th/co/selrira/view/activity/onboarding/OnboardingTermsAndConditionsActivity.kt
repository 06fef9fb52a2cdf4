/*
 * Shows the onboarding terms and conditions and hands the user on to the registered screen.
 * onCreate builds the views, attaches the activity to the language presenter and passes it the app
 * language stored in preferences. After that the activity acts only through its view callbacks:
 * showMessage puts the given text into a TermsFragment, onAttach forwards the presenter's language
 * and the OTP validation extra to OnboardingRegisteredActivity and closes this screen, onEnabled
 * goes back, and onDetach hides loading. The OTP validation display travels from createIntent to
 * openRegisteredScreen under one extra key.
 */
package th.co.selrira.view.activity.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import app.common.prefs.AppPreferences
import app.language.LanguageSettingPresenter
import app.listener.StateListener
import app.otp.display.AuthenticationOtpMobileValidationDisplay
import app.terms.TermsFragment
import app.ui.binding.ActivityOnboardingTermsAndConditionsBinding
import app.ui.binding.ToolbarNormalTitleBinding
import app.ui.model.ToolbarType
import util.replaceFragmentNow
import javax.inject.Inject
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import view.ErrorView

class OnboardingTermsAndConditionsActivity : BaseActivity(), ErrorView, StateListener {

    @Inject
    lateinit var presenter: LanguageSettingPresenter

    @Inject
    lateinit var sharedPreferences: AppPreferences

    private lateinit var binding: ActivityOnboardingTermsAndConditionsBinding
    private lateinit var toolBarBinding: ToolbarNormalTitleBinding

    companion object {
        /**
         * The display may be null, and the key must match the one openRegisteredScreen reads, or
         * the registered screen receives null.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            onboardingResultDisplay: AuthenticationOtpMobileValidationDisplay?
        ): Intent = Intent(context, OnboardingTermsAndConditionsActivity::class.java)
            .putExtra("OTP_MOBILE_VALIDATION_DISPLAY_EXTRA", onboardingResultDisplay)
    }

    private fun goBack() {
        super.onBackPressed()
    }

    override fun onEnabled() {
        goBack()
    }

    override fun onAttach() {
        // presenter.language is passed as the accepted version argument, and finish removes this
        // screen so that leaving the registered screen does not return here.
        openRegisteredScreen(presenter.language)
        finish()
    }

    override fun showMessage(description: String) {
        replaceFragmentNow(TermsFragment.newInstance(description), binding.flTermAndCon.id)
    }

    override fun onDetach() {
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingTermsAndConditionsBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        setContentView(binding.root)
        // The view is attached before changeLanguage so that any callback from that call reaches
        // this activity. It comes after setContentView so the binding is ready for showMessage.
        presenter.attachView(this)
        presenter.changeLanguage(sharedPreferences.appLanguage)
        setupActionBar(toolBarBinding.toolbar)
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy leaves the presenter without a reference to the
        // destroyed activity.
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        showBackButton(R.drawable.ic_common_arrow_left_gray)
        setToolbarBackGroundColor(R.color.white, toolbar)
    }

    fun openRegisteredScreen(tcAcceptVersion: String) {
        val onboardingDisplay: AuthenticationOtpMobileValidationDisplay? =
            intent.extras?.getParcelable("OTP_MOBILE_VALIDATION_DISPLAY_EXTRA")
        startActivity(
            OnboardingRegisteredActivity.createIntent(
                this,
                tcAcceptVersion,
                onboardingDisplay
            )
        )
    }
}
