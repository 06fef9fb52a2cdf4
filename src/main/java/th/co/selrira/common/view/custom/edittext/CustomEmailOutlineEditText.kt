package th.co.selrira.common.view.custom.edittext

import android.content.Context
import android.util.AttributeSet
import app.common.enums.FieldLimit

/**
 * The email field of the registration and profile forms: a [CustomCommonOutlineEditText] in email
 * mode that can also show an error message the server returned for the address (written from its
 * callers; the tree declares it nowhere).
 */
class CustomEmailOutlineEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomCommonOutlineEditText(context, attributeSet, defStyleAttr) {

    private var apiErrorMessage = ""

    /** Whether the address's domain may be looked up; the registration form turns it off. */
    var isEmailDomainLookupEnabled = true
        private set

    init {
        setOutlineInputType(FieldLimit.EMAIl)
    }

    fun enableEmailDomainLookup(enabled: Boolean) {
        isEmailDomainLookupEnabled = enabled
    }

    fun validateEmail() = validateInput()

    fun setApiErrorMessage(message: String) {
        apiErrorMessage = message
    }

    /** Whether the address shown is the customer's verified one (the profile form). */
    var isVerifiedEmail = false
        private set

    fun setEmailWithVerification(isVerified: Boolean, email: String) {
        isVerifiedEmail = isVerified
        setInputTextValidateInput(email)
    }

    fun setEmailAndVerification(email: String, isVerified: Boolean = isVerifiedEmail) =
        setEmailWithVerification(isVerified, email)

    /** Re-checks the field; it stays verified only while it still holds the verified address. */
    fun resetEmailWithVerification(isVerified: Boolean, email: String) {
        isVerifiedEmail = isVerified && getText() == email
        validateInput()
    }

    /** The profile form's name for showing the server's message (set by [setApiErrorMessage]). */
    fun setNameMode() = showApiError()

    /** Shows the server's message under the field, in the error state. */
    fun showApiError() {
        binding.tvError.text = apiErrorMessage
        showErrorState()
    }
}
