/*
 * Shows an email field prefilled from the fragment arguments and drives it through
 * EmailEntryPresenter, which is attached in onViewCreated and detached in onDestroy. The view
 * callbacks restyle the field, show or hide the clear button, enable or disable the next button,
 * or finish the host activity. Each text change stores the field text in email and passes it to
 * checkEmailInput, while onEmailChanged is sent only when showSuccess fills the field and when the
 * keyboard's Done action fires. The binding is inflated in onCreateView, and the view callbacks
 * read it through the lateinit property, so none of them can run earlier.
 */
package app.onboarding

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.consent.EmailEntryPresenter
import app.consent.model3.CustomerVerifyEmailDisplay
import app.fragments.BaseFragment
import app.ui.binding.ConfirmEmailBinding2
import app.util2.invokeIf
import javax.inject.Inject
import th.`in`.robinhood.R
import res.ids.gone
import res.ids.invisible
import res.ids.onClick
import res.ids.visible
import views.OrderCancelView

class ConfirmEmailFragment : BaseFragment(), OrderCancelView {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConfirmEmailBinding2
    /**
     * Latest field text; null until the arguments or a text change supply a value.
     */
    private var email: String? = null
    private var display: CustomerVerifyEmailDisplay? = null

    @Inject lateinit var presenter: EmailEntryPresenter

    /**
     * Leaves email unchanged when there are no arguments; newInstance always stores EMAIL_EXTRA,
     * though its value may be null.
     */
    private fun loadEmailFromArguments() {
        arguments?.let { this.email = it.getString("EMAIL_EXTRA") }
    }

    /**
     * Runs before showSuccess adds the TextWatcher, so this setText does not reach
     * afterTextChanged, and the presenter is told about the initial value here instead.
     */
    private fun populateEmail() {
        binding.edtConfirmEmail.setText(email)
        presenter.checkEmailInput(email)
        presenter.onEmailChanged(email)
    }

    /**
     * Applies the error styling: shows the validation message, a red bordered background and a red
     * clear icon; nothing happens once context is null.
     */
    override fun showLoading6() {
        context?.let {
            binding.tvErrorValidate.visible()
            binding.csEditTextLayout.background =
                ContextCompat.getDrawable(it, R.drawable.bg_border_red_8_radius)
            binding
                .btClearTextEmail
                .setColorFilter(ContextCompat.getColor(it, R.color.red_error))
        }
    }

    override fun hideLoading6() {
        // Reports RESULT_OK to the host activity with no result intent, then closes it.
        activity?.run { setResult(Activity.RESULT_OK).also { finish() } }
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // invokeIf yields null when the flag is false, so the button is hidden then
        enabled?.invokeIf { binding.btClearTextEmail.visible() }
            ?: run { binding.btClearTextEmail.invisible() }
    }

    /**
     * Reverses the error styling: hides the message and restores the plain background and the gray
     * icon.
     */
    override fun showEmptyState() {
        context?.let {
            binding.tvErrorValidate.gone()
            binding.csEditTextLayout.background =
                ContextCompat.getDrawable(it, R.drawable.bg_edit_text_basket_note)
            binding
                .btClearTextEmail
                .setColorFilter(ContextCompat.getColor(it, R.color.primary_light_gray))
        }
    }

    override fun showOrderDetail(display: CustomerVerifyEmailDisplay) {
        this.display = display
    }

    override fun showSuccess() {
        populateEmail()
        binding.customOnboardingHeader.setSubTitle(getString(R.string.confirm_email_subtitle))
        // A null email is submitted as an empty string.
        binding.btNext.onClick { presenter.submitEmail(email ?: "") }
        // Starts hidden; setButtonEnabled shows it when its flag is true.
        binding.btClearTextEmail.invisible()
        binding.btClearTextEmail.onClick {
            with(binding.edtConfirmEmail) {
                text.clear()
                // Setting inputType makes the TextView install a new key listener, so typing works
                // again after a Done action has removed it.
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                isCursorVisible = true
                showKeyboard()
            }
        }
        with(binding.edtConfirmEmail) {
            setOnClickListener { v -> enableEditing(this, v) }
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // Caps the field at 50 characters, so longer input or pastes are cut at 50.
            filters = arrayOf(InputFilter.LengthFilter(50))
            addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        email = binding.edtConfirmEmail.text.toString()
                        presenter.checkEmailInput(email)
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}
                }
            )
            setOnEditorActionListener { v, actionId, event ->
                onEditorAction(this@ConfirmEmailFragment, this, v, actionId, event)
            }
        }
    }

    override fun showRetry() {
        binding.btNext.isEnabled = false
    }

    override fun dismiss() {
        binding.btNext.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmEmailBinding2.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadEmailFromArguments()
        presenter.attachView(this)
        presenter.dismissView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun newInstance(email: String?): ConfirmEmailFragment {
            val fragment = ConfirmEmailFragment()
            val args = Bundle()
            args.putString("EMAIL_EXTRA", email)
            fragment.arguments = args
            return fragment
        }

        /**
         * Called when the field is clicked; setting inputType installs a fresh key listener, which
         * undoes the null keyListener left by onEditorAction.
         */
        private fun enableEditing(view: EditText, v: View) {
            view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            view.isCursorVisible = true
        }

        private fun onEditorAction(
            fragment: ConfirmEmailFragment,
            view: EditText,
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // On Done the field is locked: the cursor is hidden, the keyboard closes and, with no
            // key listener, typing stops until the field is clicked or cleared. Because true is
            // returned in every case, all editor actions count as consumed, not only Done.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                fragment.presenter.onEmailChanged(fragment.email)
                view.isCursorVisible = false
                fragment.hideKeyboard()
                view.keyListener = null
            }
            return true
        }
    }
}
