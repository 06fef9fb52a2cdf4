/*
 * Runs a screen where the user types a one-time code for an email address and hands every decision
 * to an OtpPresenter, which calls back through the EmailOtpView methods. onCreate binds the views
 * and attaches this activity to the presenter before passing the email and token extras to
 * presenter.initialize, so the presenter's first callbacks already have a view. Digits from the
 * custom keyboard go into the pin view, and its completion callback sends the pin to
 * presenter.verifyOtp. clearInput starts a countdown whose ticks and finish are reported to the
 * presenter, and VerifyContract launches the screen and hands back its raw result.
 */
package th.co.selrira.view.activity.otp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityEmailOtpBinding
import app.ui.binding.PinViewBinding
import app.ui.binding.ToolbarNormalTitleBinding
import javax.inject.Inject
import app.ui.model.ToolbarType
import app.otp.OtpPresenter
import th.co.selrira.view.activity.BaseActivity
import th.co.selrira.view.custom.CustomPinView
import th.`in`.robinhood.R
import ui.ViewUtils
import app.consent.view.EmailOtpView

class EmailOtpActivity : BaseActivity(), EmailOtpView,
    CustomPinView.OtpInputListener {

    @Inject
    lateinit var presenter: OtpPresenter

    private lateinit var binding: ActivityEmailOtpBinding
    private lateinit var toolBarBinding: ToolbarNormalTitleBinding
    private lateinit var contentBinding: PinViewBinding
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailOtpBinding.inflate(layoutInflater)
        // Both bindings look up views inside the one inflated root rather than inflating layouts
        // of their own, so they share its view tree.
        toolBarBinding = ToolbarNormalTitleBinding.bind(binding.root)
        contentBinding = PinViewBinding.bind(binding.root)
        setContentView(binding.root)
        setupActionBar(toolBarBinding.toolbar)
        setupViews()
        presenter.attachView(this)
        intent?.let {
            // A missing extra becomes an empty string, so initialize never receives null.
            val email = it.getStringExtra(INPUT_EMAIL_EXTRA).orEmpty()
            val token = it.getStringExtra(VERIFY_TOKEN_EXTRA).orEmpty()

            presenter.initialize(email, token)
        }
    }

    private fun setupViews() {
        binding.customPinView.let { pinView ->
            pinView.setPinInputListener(this)
            pinView.setEnabledState(true)
            // The pin view itself is the keypad listener, so key presses reach it without passing
            // through this activity.
            binding.customKeyboard.setKeypadListener(pinView)
        }

        binding.tvReOtp.setOnClickListener {
            // Tapping the resend text asks the presenter for a new code, with true as the flag.
            presenter.requestOtp(true)
        }
    }

    override fun showDialog(refCode: String, email: String) {
        binding.tvRef.text = getString(R.string.otp_ref, refCode)
        binding.tvEmail.text = getString(R.string.otp_email, email)
    }

    /**
     * Every call wipes the digits already entered, whether loading is turning on or off.
     */
    override fun setLoading(loading: Boolean) {
        binding.customPinView.let { pinView ->
            pinView.setErrorState(loading)
            pinView.clearOtp()
        }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.customPinView.let { pinView ->
            pinView.setEnabledState(enabled)
            // Changing the enabled state also clears any partly typed code.
            pinView.clearOtp()
        }
    }

    override fun showStep(stepText: Int) {
        binding.tvErrorMessage.let {
            ViewUtils.show(it)
            it.text = getString(stepText)
        }
    }

    /**
     * Builds the countdown line as two styled runs: the description in the regular style and gray,
     * a space, then the number text in the medium style and purple.
     */
    override fun showError(number: String) {
        binding.tvCountdownDesc.visibility = View.VISIBLE
        // The text is emptied first because the spans are appended below, and a repeat call would
        // otherwise add to the old text.
        binding.tvCountdownDesc.text = ""
        val term = SpannableString(getString(R.string.otp_count_down_desc))
        term.setSpan(
            TextAppearanceSpan(this, R.style.TextRegular),
            0,
            term.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        term.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.secondary_gray)
            ),
            0,
            term.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val definition = SpannableString(getString(R.string.otp_count_down, number))

        definition.setSpan(
            TextAppearanceSpan(this, R.style.TextMedium),
            0,
            definition.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        definition.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.primary_purple_medium)
            ),
            0,
            definition.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvCountdownDesc.append(term)
        binding.tvCountdownDesc.append(" ")
        binding.tvCountdownDesc.append(definition)
    }

    override fun clearInput() {
        binding.tvReOtp.visibility = View.GONE
        // Any running timer is cancelled first, so only one countdown ever drives the presenter.
        countDownTimer?.cancel()
        // 45 * 1000L gives 45000 ms, with a tick each 1000 ms, so the presenter receives about 45
        // falling millisecond values before onFinish.
        countDownTimer = object : CountDownTimer((COUNT_DOWN * 1000L), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                presenter.showCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                presenter.resetForm()
            }

        }.start()
    }

    /**
     * Reports success to the caller and closes the screen.
     */
    override fun hideLoading12() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showEmpty() {
        binding.tvErrorMessage.let {
            it.text = ""
            ViewUtils.hide(it)
        }
    }

    override fun onDestroy() {
        // Detaching and cancelling before super.onDestroy stops later timer ticks from calling the
        // presenter for a destroyed view.
        presenter.detachView()
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onOtpComplete(pin: String) {
        presenter.verifyOtp(pin)
    }

    override fun showResendOtp() {
        // Hides the countdown and shows the resend text in its place.
        binding.tvCountdownDesc.visibility = View.GONE
        binding.tvReOtp.visibility = View.VISIBLE
    }

    override fun onFirstDigit() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home button acts like the back button, and any other item is left
            // unhandled by returning false.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    override fun setupActionBar(toolbar: Toolbar?) {
        // The toolbar type is set before the base setup runs, which may depend on it.
        setToolbarType(ToolbarType.TOOLBAR)
        super.setupActionBar(toolbar)
        showBackButton(R.drawable.ic_common_arrow_left_gray)
        setToolbarBackGroundColor(R.color.white, toolbar)
        setStatusBarColor(R.color.white)
    }

    /**
     * Carries the email and token into the launching intent and returns the result code with the
     * returned intent, without interpreting either.
     */
    class VerifyContract : ActivityResultContract<VerifyContract.Input, Pair<Int, Intent?>>() {
        class Input(
            val inputEmail: String = "",
            val  verifyToken: String = ""
        )

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, EmailOtpActivity::class.java).apply {
                putExtra(INPUT_EMAIL_EXTRA, input.inputEmail)
                putExtra(VERIFY_TOKEN_EXTRA, input.verifyToken)
            }
        }
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> {
            return resultCode to intent
        }
    }

    companion object {
        private const val INPUT_EMAIL_EXTRA = "INPUT_EMAIL_EXTRA"
        private const val VERIFY_TOKEN_EXTRA = "VERIFY_TOKEN_EXTRA"

        /**
         * Length of the countdown in seconds, turned into milliseconds when the timer is created.
         */
        private const val COUNT_DOWN = 45
    }

}
