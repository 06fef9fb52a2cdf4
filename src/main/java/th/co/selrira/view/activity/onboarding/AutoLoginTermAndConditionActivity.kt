/*
 * Shows a terms-and-conditions document and reports the user's outcome to the caller as an
 * activity result code. Callers launch it through AutoLoginContract with the terms to show.
 * onCreate attaches the presenter with this screen as its view and asks it to load the terms in
 * the app language; the loaded text arrives in showMessage and is shown in a TermsFragment. The
 * view callbacks do the rest: onEnabled checks the effective date and shows a dialog, onAttach
 * submits an acceptance, setLoading(true) finishes with RESULT_OK, and showItem shows an error
 * whose button finishes with RESULT_CANCELED.
 */
package th.co.selrira.view.activity.onboarding

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import app.common.prefs.AppPreferences
import app.dialog.ConfirmDialog
import app.error2.ErrorDisplay
import app.language.TermsPresenter
import app.listener.StateListener
import app.terms.TermsFragment
import app.ui.binding.ActivityOnboardingTermsAndConditionsBinding
import app.ui.binding.ToolbarNormalTitleBinding
import app.ui.model.ToolbarType
import app.util3.DateFormatter
import app.util3.replaceFragmentNow
import java.util.Date
import javax.inject.Inject
import terms.TermAndConditionDisplay
import th.co.selrira.view.activity.BaseActivity
import th.`in`.robinhood.R
import view.ListView

class AutoLoginTermAndConditionActivity : BaseActivity(), ListView, StateListener {

    /**
     * Launch contract: the input carries the terms to display, and parseResult returns the raw
     * result code. Callers therefore see Activity.RESULT_OK (-1) after setLoading(true), and
     * RESULT_CANCELED (0) after the error dialog is closed.
     */
    class AutoLoginContract : ActivityResultContract<AutoLoginContract.Input, Int>() {

        class Input(val path: TermAndConditionDisplay?)

        override fun createIntent(context: Context, input: Input): Intent {
            val intent = Intent(context, AutoLoginTermAndConditionActivity::class.java)
            intent.putExtra(TERM_AND_CONDITION_PATH_EXTRA, input.path)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode
    }

    companion object {
        private const val TERM_AND_CONDITION_PATH_EXTRA = "TERM_AND_CONDITION_PATH_EXTRA"
    }

    @Inject
    lateinit var presenter: TermsPresenter
    @Inject
    lateinit var sharedPreferences: AppPreferences
    @Inject
    lateinit var dateExt: DateFormatter

    private lateinit var binding: ActivityOnboardingTermsAndConditionsBinding
    private lateinit var toolBarBinding: ToolbarNormalTitleBinding

    /**
     * Kept from the launch intent so that checkEffectiveDate can read its effective date later. It
     * stays null when the extra is missing.
     */
    private var termPath: TermAndConditionDisplay? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingTermsAndConditionsBinding.inflate(layoutInflater)
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        setContentView(binding.root)

        presenter.attachView(this)
        setupActionBar(toolBarBinding.toolbar)
        val term = intent.getParcelableExtra<TermAndConditionDisplay?>(TERM_AND_CONDITION_PATH_EXTRA)
        // If the intent carries no terms, nothing is loaded and termPath stays null.
        term?.also {
            termPath = term
            presenter.loadTerms(sharedPreferences.appLanguage, term)
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDetach() {
        hideLoading()
    }

    /**
     * Back presses are swallowed, so the screen closes only through setLoading(true) or the error
     * dialog, and each of those sets a result first.
     */
    override fun onBackPressed() { }

    override fun setupActionBar(toolbar: Toolbar?) {
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        setToolbarBackGroundColor(color = R.color.white, toolbar = toolbar)
        setStatusBarColor(R.color.white)
    }

    /**
     * Only true finishes the screen, with RESULT_OK; false is ignored.
     */
    override fun setLoading(isVisible: Boolean) {
        if (isVisible) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onEnabled() { checkEffectiveDate() }

    /**
     * Sends the "accept" action. The matching "decline" is sent only from the decline button of
     * the not-effective dialog.
     */
    override fun onAttach() { presenter.submitAction("accept") }

    /**
     * A missing title or message falls back to an empty string. The single button closes the
     * dialog and finishes with RESULT_CANCELED.
     */
    override fun showItem(errorDisplay: ErrorDisplay) {
        ConfirmDialog(this).newTransparentDialog()
            .setTitleText(errorDisplay.title ?: "")
            .setDescription(errorDisplay.message ?: "")
            .setSecondaryButton(getString(R.string.popup_allow_call_phone_ok)) { di, _ -> onCloseClicked(di) }
            .show()
    }

    private fun onCloseClicked(di: DialogInterface) {
        di.dismiss()
        finishWithCancel()
    }

    private fun finishWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showMessage(description: String) {
        // Runs immediately rather than being queued, and replaces whatever terms fragment was
        // already in the container.
        replaceFragmentNow(this, TermsFragment.newInstance(description), binding.flTermAndCon.id)
    }

    /**
     * Chooses the dialog. A non-empty effective date later than now shows the not-effective
     * dialog. An empty, past or equal date shows the effective dialog, and so does a null date or
     * a null termPath. For example, an effective date one day ahead leads to the not-effective
     * dialog. The elvis branch runs only on null, because also returns its non-null receiver.
     */
    private fun checkEffectiveDate() {
        termPath?.effectiveDate?.also { effectiveDate ->
            if (effectiveDate.isNotEmpty() && Date().before(dateExt.parseWithTimeZone(effectiveDate))) {
                showNotEffectiveDialog()
            } else {
                showEffectiveDialog()
            }
        } ?: showEffectiveDialog()
    }

    /**
     * Informational only: the OK button just dismisses it and leaves the user on the terms.
     */
    private fun showEffectiveDialog() {
        ConfirmDialog(this)
            .newTransparentDialog()
            .setTitleText(getString(R.string.etda_terms_and_condition_effective_title))
            .setDescription(getString(R.string.etda_terms_and_condition_effective_message))
            .setSecondaryButton(getString(R.string.common_dialog_ok)) { dialog, _ ->
                onDismissEffectiveDialog(dialog)
            }
            .show()
    }

    private fun onDismissEffectiveDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Two choices: the secondary button only dismisses, leaving the user on the terms, while the
     * primary button declines.
     */
    private fun showNotEffectiveDialog() {
        ConfirmDialog(this)
            .newTransparentDialog()
            .setTitleText(getString(R.string.etda_terms_and_condition_not_effective_title))
            .setDescription(getString(R.string.etda_terms_and_condition_not_effective_message))
            .setSecondaryButton(getString(R.string.etda_terms_and_condition_not_effective_back)) { dialog, _ ->
                onDismissDialog(dialog)
            }
            .setPrimaryButton(getString(R.string.etda_terms_and_condition_not_effective_decline)) { dialog, _ ->
                onDeclineClicked(dialog)
            }
            .show()
    }

    /**
     * Declining does not finish the screen here. It only submits "decline", so any result has to
     * come from a later view callback.
     */
    private fun onDeclineClicked(dialog: DialogInterface) {
        dialog.dismiss()
        presenter.submitAction("decline")
    }

    private fun onDismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

}
