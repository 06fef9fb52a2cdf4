/*
 * Runs an add-card form and the card submission that follows it. Each input field is held as
 * LiveData, and a derived "invalid" flag raises an error only after the field has been touched.
 * getFormValidity combines those flags into one form state. Focus changes arrive through
 * onInputFocused, and the first time a field gains focus its content is cleared and the field is
 * marked as touched. submit tokenizes the card through the controller, stores the returned token
 * and card reference, publishes a PaymentProceedTransactionRequest and fires navigateEvent. Later,
 * submitAddCard uses the same token and reference to query the payment status and fires
 * cardSavedEvent.
 */
package addcard2

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.di.providers2.PaymentMethodViewModel
import app.order.model3.PaymentProceedTransactionRequest
import app.order.model3.PaymentStatusRequest
import app.order.model3.PaymentTokenRequest
import app.payment.card.CardBrand
import app.payment3.PaymentMethodMapper
import app.util.EventLiveData
import app.viewmodel.BaseViewModel
import addcard.AddCardFragment
import app.errors.factories.ErrorDisplay
import app.errors.factories.ErrorResponse2
import th.co.selrira.common.errors.ErrorButton
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.errors.RetrofitException
import th.`in`.robinhood.payment.R
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class AddCardViewModel @Inject constructor(
        private val resources: Resources,
        private val controller: PaymentMethodViewModel,
        private val paymentMethodAuthorizeDisplayMapper: PaymentMethodMapper,
        errorDisplayMapper: ErrorMessageMapper) : BaseViewModel(errorDisplayMapper) {

    companion object {
        private const val POPUP_SOURCE = "popup"
        private const val EXPIRY_DATE_ERROR_CODE = 3008
        private const val PAYMENT_CHANNEL = "2C2P"
    }

    /**
     * Matches any character in the Thai Unicode block (U+0E00 to U+0E7F), so isCardNameValid
     * rejects a name that contains even one such character.
     */
    private val thaiCharRegex: Regex = Regex("[\\u0E00-\\u0E7F]")

    /**
     * The pattern is anchored and allows only digits, spaces and slashes, so a single letter
     * anywhere makes the match fail; the card number, expiry and CVV checks all use it.
     */
    private val digitsRegex: Regex = Regex("^[ /0-9]+$")

    private val cardNumber: MutableLiveData<String> = MutableLiveData("")

    /**
     * paymentToken and cardRef keep their starting value until tokenizeCard succeeds;
     * submitAddCard reads both.
     */
    private val paymentToken: MutableLiveData<String> = MutableLiveData("")

    private val cardRef: MutableLiveData<String> = MutableLiveData("")

    /**
     * Holds only the part before the domain; submitCardRequest appends a fixed domain when it
     * builds the request.
     */
    private val email: MutableLiveData<String> = MutableLiveData("")

    private val cardName: MutableLiveData<String> = MutableLiveData("")

    private val cvv: MutableLiveData<String> = MutableLiveData("")

    private val cardExpiry: MutableLiveData<String> = MutableLiveData("")

    private val cardSavedEvent: EventLiveData<Unit> = EventLiveData<Unit>()

    private val navigateEvent: EventLiveData<Unit> = EventLiveData<Unit>()

    /**
     * The JvmName keeps the property's generated getter from clashing on the JVM with the explicit
     * getPaymentResult() method; lazy creates the LiveData on first access.
     */
    @get:JvmName("paymentResultLazy")
    private val paymentResult: MutableLiveData<PaymentProceedTransactionRequest> by lazy {
        MutableLiveData<PaymentProceedTransactionRequest>()
    }

    /**
     * All touched flags start false; the *FieldActive maps set them, and each *Invalid map reports
     * no error until its flag is true.
     */
    private val cardNumberTouched: MutableLiveData<Boolean> = MutableLiveData(false)

    private val cardExpiryTouched: MutableLiveData<Boolean> = MutableLiveData(false)

    private val cvvTouched: MutableLiveData<Boolean> = MutableLiveData(false)

    private val cardNameTouched: MutableLiveData<Boolean> = MutableLiveData(false)

    private val nicknameTouched: MutableLiveData<Boolean> = MutableLiveData(false)

    private val focusField: MutableLiveData<AddCardFragment.FocusField> = MutableLiveData<AddCardFragment.FocusField>()

    /**
     * LiveData.map runs only while the result has an active observer, so the first-focus reset of
     * touched and the clearing of the field happen only when the view observes this value.
     */
    val cardNumberFieldActive = focusField.map { focusField ->
        val active = focusField == AddCardFragment.FocusField.CARD_NUMBER
        if (active && cardNumberTouched.value == false) {
            cardNumberTouched.value = true
            cardNumber.value = ""
        }
        active
    }

    /**
     * Spaces are stripped before validation, so "4111 1111 1111 1111" is checked as a 16-digit
     * string.
     */
    val cardNumberInvalid = cardNumber.map { cardNumber ->
        !isCardNumberValid(cardNumber.replace(" ", "")) && (cardNumberTouched.value ?: false)
    }

    val cardNameFieldActive = focusField.map { focusField ->
        val active = focusField == AddCardFragment.FocusField.CARD_NAME
        if (active && cardNameTouched.value == false) {
            cardNameTouched.value = true
            cardName.value = ""
        } else if (!active) {
            // Runs on every focus change that leaves the name field, so the stored name is
            // uppercased with the locale-independent Locale.ROOT once the user moves on.
            cardName.value = cardName.value?.uppercase(Locale.ROOT)
        }
        active
    }

    val cardNameInvalid = cardName.map { cardName ->
        !isCardNameValid(cardName) && (cardNameTouched.value ?: false)
    }

    val cardExpiryFieldActive = focusField.map { focusField ->
        val active = focusField == AddCardFragment.FocusField.CARD_EXPIRY_DATE
        if (active && cardExpiryTouched.value == false) {
            cardExpiryTouched.value = true
            cardExpiry.value = ""
        }
        active
    }

    /**
     * The stored expiry has the form "MM/YY"; removing the slash turns "12/30" into "1230", the
     * MMYY form that isExpiryValid expects.
     */
    val cardExpiryInvalid = cardExpiry.map { cardExpiry ->
        !isExpiryValid(cardExpiry.replace("/", "")) && (cardExpiryTouched.value ?: false)
    }

    val cvvFieldActive = focusField.map { focusField ->
        val active = focusField == AddCardFragment.FocusField.CARD_CVV
        if (active && cvvTouched.value == false) {
            cvvTouched.value = true
            cvv.value = ""
        }
        active
    }

    val cvvInvalid = cvv.map { cvv ->
        !isCvvValid(cvv) && (cvvTouched.value ?: false)
    }

    /**
     * Each call builds a new mediator; while it is observed it also keeps each *Invalid source
     * observed, so isFormValid reads up-to-date values.
     */
    fun getFormValidity(): MutableLiveData<Boolean> {

        // Re-evaluate the whole form whenever the validity of one field changes
        return MediatorLiveData<Boolean>().apply {
            addSource(cardNameInvalid) { value = isFormValid() }
            addSource(cardNumberInvalid) { value = isFormValid() }
            addSource(cardExpiryInvalid) { value = isFormValid() }
            addSource(cvvInvalid) { value = isFormValid() }
            addSource(nicknameInvalid) { value = isFormValid() }
        }

    }

    /**
     * Must stay declared above nicknameInvalid, because properties initialize in declaration order
     * and map(nickname) runs during initialization.
     */
    private val nickname: MutableLiveData<String> = MutableLiveData("")

    val nicknameFieldActive = focusField.map { focusField ->
        val active = focusField == AddCardFragment.FocusField.CARD_NICKNAME
        if (active && nicknameTouched.value == false) {
            nicknameTouched.value = true
            nickname.value = ""
        }
        active
    }

    /**
     * The nickname is optional: an empty value is valid, and any other value must be 1 to 20
     * characters long.
     */
    val nicknameInvalid = nickname.map { cardNickname ->
        !isNicknameValid(cardNickname) && (nicknameTouched.value ?: false)
    }

    /**
     * postValue delivers the value later on the main thread, so the map side effects run
     * asynchronously to this call.
     */
    fun onInputFocused(inputField: AddCardFragment.FocusField) {
        focusField.postValue(inputField)
    }

    /**
     * Releases the controller's pending work together with the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        controller.dispose()
    }

    fun getPaymentResult(): MutableLiveData<PaymentProceedTransactionRequest> {
        return paymentResult
    }

    fun getNavigateEvent(): EventLiveData<Unit> {
        return navigateEvent
    }

    fun getEmailField(): MutableLiveData<String> {
        return email
    }

    /**
     * Validity is checked again here, so a submit from a stale button state does nothing;
     * nameOrDefault supplies the name passed to tokenization when the nickname is unset.
     */
    fun submit() {
        if (isFormValid()) {
            tokenizeCard(paymentMethodAuthorizeDisplayMapper.nameOrDefault(nickname.value))
        }
    }

    fun getCardNameField(): MutableLiveData<String> {
        return cardName
    }

    fun getCardNameTouched(): MutableLiveData<Boolean> {
        return cardNameTouched
    }

    fun getCvvField(): MutableLiveData<String> {
        return cvv
    }

    fun getCvvTouched(): MutableLiveData<Boolean> {
        return cvvTouched
    }

    fun getCardNumberRaw(): MutableLiveData<String> {
        return cardNumber
    }

    fun getCardNumberTouched(): MutableLiveData<Boolean> {
        return cardNumberTouched
    }

    fun getExpiryField(): MutableLiveData<String> {
        return cardExpiry
    }

    fun getCardExpiryTouched(): MutableLiveData<Boolean> {
        return cardExpiryTouched
    }

    fun getNicknameFieldValue(): MutableLiveData<String> {
        return nickname
    }

    fun getNicknameTouched(): MutableLiveData<Boolean> {
        return nicknameTouched
    }

    fun getCardSavedEvent(): EventLiveData<Unit> {
        return cardSavedEvent
    }

    /**
     * Reuses the token and reference stored by tokenizeCard. Network errors go straight to a
     * dialog. Any other error reaches handleError with an empty source, so codes 1899 and 1999
     * produce an inline message rather than a dialog.
     */
    fun submitAddCard() {
        loadingState.postValue(true)
        controller.getPaymentStatus(PaymentStatusRequest(paymentToken.value ?: "", cardRef.value ?: ""), {
            cardSavedEvent.call()
            loadingState.postValue(false)
        }, { onError ->
            if (isNetworkError(onError)) {
                errorDialog.postValue(errorDisplayMapper.mapError(onError))
                loadingState.postValue(false)
            } else {
                handleError(onError, "")
                loadingState.postValue(false)
            }
        })
    }

    /**
     * Assumes the expiry is in "MM/YY" form with the separator at index 2. For example, "08/27"
     * gives month 8 and year "20" + "27" = 2027. It sets paymentResult with setValue, so it must
     * run on the main thread, before navigateEvent fires.
     */
    private fun submitCardRequest(token: String) {
        val year = (("20") + if (cardExpiry.value != null) cardExpiry.value!!.substring(3, 5) else null)
        val number = cardNumber.value?.filterNot { it.isWhitespace() }
        val month = if (cardExpiry.value != null) cardExpiry.value!!.substring(0, 2).toInt() else 0
        val yearTwo = year.toInt();
        val cardCvv = cvv.value?:"000"
        val mail = email.value + "@mail.example"
        paymentResult.value = PaymentProceedTransactionRequest(token, PAYMENT_CHANNEL, number, month, yearTwo, cardCvv, mail)
        navigateEvent.call()
    }

    /**
     * Comparing with == false also rejects null, which is the state of a map that has never been
     * observed. The nickname has no touched requirement because it is optional.
     */
    private fun isFormValid(): Boolean {
        return cardNameInvalid.value == false && cardNameTouched.value == true && cardNumberInvalid.value == false && cardNumberTouched.value == true && cardExpiryInvalid.value == false && cardExpiryTouched.value == true && cvvInvalid.value == false && cvvTouched.value == true && nicknameInvalid.value == false
    }

    /**
     * The CVV must be exactly three characters after passing the digit pattern.
     */
    private fun isCvvValid(cvv: String) = cvv.isNotBlank() && digitsRegex.matches(cvv) && cvv.length == 3

    // Expects the expiry as MMYY without the separator
    private fun isExpiryValid(value: String): Boolean {
        // The && short-circuit means isExpired is called only with a four-character value, so its
        // fixed substrings stay within bounds.
        return value.isNotBlank() && digitsRegex.matches(value) && value.length == 4 && !isExpired(value)
    }

    private fun isCardNumberValid(cardNumber: String): Boolean {
        return cardNumber.isNotBlank() && digitsRegex.matches(cardNumber) && isCardLengthValid(cardNumber)
    }

    /**
     * A UnionPay number may have 16 or 19 digits; every other number must have exactly 16, so a
     * 15-digit number fails for all brands.
     */
    private fun isCardLengthValid(cardNumber: String): Boolean {
        return if (CardBrand.UNION_PAY.matchesNumber(cardNumber)) {
            cardNumber.length == 19 || cardNumber.length == 16
        } else {
            cardNumber.length == 16
        }
    }

    /**
     * The name must be non-blank, contain no Thai characters and be shorter than 50 characters.
     */
    private fun isCardNameValid(cardName: String) = cardName.isNotBlank() && !thaiCharRegex.containsMatchIn(cardName) && cardName.length < 50

    private fun isNicknameValid(cardNickname: String): Boolean {
        return if (cardNickname.isNotEmpty()) {
            cardNickname.length in 1..20
        } else {
            true
        }
    }

    /**
     * The two-digit year takes the current century: in a 2000s year, "0830" becomes August 2030.
     * The day is set to 1 before the month so that a long current day such as the 31st cannot roll
     * a shorter month over. The month and year are set before getActualMaximum, so the maximum is
     * that of the target month. The card counts as expired once the current time passes the day
     * before that month's last day. Non-numeric input counts as expired.
     */
    fun isExpired(cardExpiryDate: String): Boolean {
        try {
            val expiry = Calendar.getInstance()
            val expiryMonth = cardExpiryDate.substring(0, 2).toInt()
            // Two-digit year is completed with the current century
            val expiryYear = (expiry.get(Calendar.YEAR).toString()
                    .substring(0, 2) + cardExpiryDate.substring(2, 4)).toInt()
            expiry.set(Calendar.DAY_OF_MONTH, 1)
            expiry.set(Calendar.MONTH, expiryMonth - 1)
            expiry.set(Calendar.YEAR, expiryYear)
            expiry.set(Calendar.DAY_OF_MONTH, expiry.getActualMaximum(Calendar.DAY_OF_MONTH) - 1)
            return expiry.time.compareTo(Calendar.getInstance().time) < 0
        } catch (e: NumberFormatException) {
            return true
        }
    }

    /**
     * The mapper turns the server code into a string resource id, which is resolved and shown as
     * an inline message.
     */
    fun showErrorMessage(code: Int?) {
        errorMessage.postValue(resources.getString(paymentMethodAuthorizeDisplayMapper.toErrorMessageRes(code)))
    }

    /**
     * On success the card reference and token are stored before submitCardRequest runs, so a later
     * submitAddCard can use them. Errors pass POPUP_SOURCE, so codes 1899 and 1999 open a dialog.
     */
    private fun tokenizeCard(cardName: String) {
        loadingState.postValue(true)
        controller.getPaymentToken(PaymentTokenRequest(null, cardName, null, PAYMENT_CHANNEL), { onNext ->
            cardRef.value = onNext.cardRef
            paymentToken.value = onNext.paymentToken
            submitCardRequest(onNext.paymentToken.toString())
        }, { onError ->
            if (isNetworkError(onError)) {
                errorDialog.postValue(errorDisplayMapper.mapError(onError))
                loadingState.postValue(false)
            } else {
                handleError(onError, POPUP_SOURCE)
                loadingState.postValue(false)
            }
        })
    }

    /**
     * Only a RetrofitException that carries an error body produces output from the coded branches.
     * Any other throwable falls to the generic please-try-again message.
     */
    fun handleError(throwableError: Throwable, source: String?) {
        when (throwableError) {
            is RetrofitException -> {
                val errorResponse = throwableError.errorResponse
                if (errorResponse != null && errorResponse.error != null) {
                    when (errorResponse.error?.code?.toInt()) {
                        3005 -> {
                            errorMessage.postValue(resources.getString(R.string.add_card_error_duplicate_card_message))
                        }
                        3006 -> {
                            errorMessage.postValue(resources.getString(R.string.add_card_error_not_enough_money))
                        }
                        3007 -> {
                            errorMessage.postValue(resources.getString(R.string.add_card_error_unable_to_use_this_card))
                        }
                        EXPIRY_DATE_ERROR_CODE -> {
                            errorMessage.postValue(resources.getString(R.string.add_card_error_expiry_date))
                        }
                        3009 -> {
                            errorMessage.postValue(resources.getString(R.string.add_card_error_please_try_again))
                        }
                        3010 -> {
                            errorMessage.postValue(resources.getString(R.string.add_card_error_not_activate))
                        }
                        // A source containing "popup" is shown as a mapped dialog; any other
                        // source, including null, gets the please-try-again message.
                        1899, 1999 -> {
                            if (source != null && source.contains("popup")) {
                                errorDialog.postValue(errorDisplayMapper.mapError(throwableError))
                            } else {
                                errorMessage.postValue(resources.getString(R.string.add_card_error_please_try_again))
                            }
                        }
                        // Shows the server's own error message in a dialog with a common title and
                        // an OK button that only dismisses.
                        3067 -> {
                            errorDialog.postValue(ErrorDisplay(
                                    resources.getString(th.`in`.robinhood.R.string.common_dialog_error_title),
                                    errorResponse.error?.message.orEmpty(),
                                    ErrorButton(resources.getString(th.`in`.robinhood.R.string.common_dialog_ok),
                                            ErrorButton.ButtonAction.JUST_DISMISS)))
                        }
                        else -> {
                            // Codes without their own case are resolved through showErrorMessage.
                            showErrorMessage(errorResponse.error?.code?.toInt())
                        }
                    }
                }
            }
            else -> {
                errorMessage.postValue(resources.getString(R.string.add_card_error_please_try_again))
            }
        }
    }

    fun showSystemError() {
        // Posts a title and description resource id as a pair; the observer resolves and shows
        // them.
        intPair.postValue(Pair(R.string.add_card_system_error_title, R.string.add_card_system_error_description))
    }

}
