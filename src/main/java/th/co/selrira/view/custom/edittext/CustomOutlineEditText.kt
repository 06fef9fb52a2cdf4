/*
 * Composite outlined text field that inflates its own layout, picks one input mode from a styled
 * attribute or a public setup call, and then filters, formats and validates what the user types
 * for that mode. Each setup method sets fieldType, installs length and character filters, attaches
 * the shared text watcher and a focus listener, and wires the outer box's click handler. The
 * watcher recomputes lastNameFlag on every change, reformats card and expiry text after each
 * change, and fills expiryMonth and expiryYear. Validation runs again when focus leaves, when the
 * IME Done action fires, or when an expiry entry reaches full length. Every validator stores its
 * verdict in valid and picks a style through EditTextStyles, and most paths notify the
 * ActionListener through onInputChanged.
 */
package th.co.selrira.view.custom.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import th.`in`.robinhood.R
import app.listener.ActionListener
import payment.CardBrand
import payment.CardBrandResolver
import app.resources.StyleableAttributes
import app.text.groupInFives
import app.text.normalizeMonth
import app.text.parseRange
import format.regexFilter
import databinding.CustomOutlineEditTextBinding
import app.ui.model.InputFieldType
import util.invokeIf
import java.util.Calendar
import res.ids.hide
import res.ids.show

/**
 * Keeps attributes as a property so applyAttributes, run from init, can read the XML values.
 */
class CustomOutlineEditText @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Assigned in initView from the init block; every other member reads it, so nothing may touch
     * binding before init runs.
     */
    private lateinit var binding: CustomOutlineEditTextBinding
    private var listener: ActionListener? = null
    /**
     * Verdict of the last validator run, exposed through isValid; resetState and showError force
     * it to false.
     */
    private var valid = false
    /**
     * Set by validateExpiryDate from year and month alone; valid itself is decided by
     * isExpiryDateValid.
     */
    private var monthValid = false
    /**
     * Per-keystroke acceptance flag recomputed in onTextChanged for each field type and read by
     * callers through isLastNameFlag; for LAST_NAME and EMAIl a blank value counts as accepted.
     */
    private var lastNameFlag = false
    /**
     * Passed as showDetail to both the normal and the focused style calls.
     */
    private var hasError = false
    /**
     * Chooses between the two phone messages in showError; validatePhoneNumber sets it true for a
     * wrong length and false for a full-length number not starting with 0.
     */
    private var invalidPhone = false
    /**
     * Text before the latest expiry edit, captured in beforeTextChanged so setFormatExpiryDate can
     * tell that a separator was just deleted.
     */
    private var previousText = ""
    /**
     * Current year rounded down to its century, computed once on first use; a year whose last two
     * digits are 47 gives that year minus 47, which parseExpiry adds to the parsed year.
     */
    private val startedYear by lazy {
        Calendar.getInstance().let { it.get(Calendar.YEAR) - (it.get(Calendar.YEAR) % 100) }
    }

    /**
     * Month parsed from the expiry text, 0 when the text is empty or no month can be parsed.
     */
    var expiryMonth: Int = 0
        private set

    /**
     * Full year built as startedYear plus the parsed year, or 0 when the text is empty or no year
     * can be parsed.
     */
    var expiryYear: Int = 0
        private set

    /**
     * Characters between the cursor and the end, measured before an expiry edit so
     * setExpiryDateText can put the cursor back at the same distance from the end after rewriting
     * the text.
     */
    private var cursorOffset = 0
    /**
     * Defaults to NAME until a setup method runs; every watcher branch and validate switch on it.
     */
    private var fieldType = InputFieldType.NAME

    /**
     * Used by most setups: on blur it also forces the error style when the box is empty, before
     * validating.
     */
    private val focusListener = View.OnFocusChangeListener { view, b ->
        onFocusChanged(view, b)
    }

    /**
     * Used by the email and last-name setups: on blur it validates without the empty-box check, so
     * an empty optional field can stay valid.
     */
    private val altFocusListener = View.OnFocusChangeListener { view, b ->
        onAltFocusChanged(view, b)
    }

    private fun onAltFocusChanged(view: View?, b: Boolean) {
        if (b) {
            updateTitleState()
        } else {
            validate()
            listener?.onInputChanged()
        }
    }

    /**
     * Single watcher shared by all field types; setExpiryDateText detaches and reattaches it so
     * its own setText does not re-enter these callbacks.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            when (fieldType) {
                InputFieldType.EXPIRY_DATE -> {
                    // Example: text "12/2" with the cursor after "1" gives 4 - 1 = 3, so after
                    // reformatting the cursor is placed three characters from the end.
                    cursorOffset = binding.edtInput.text.length - binding.edtInput
                        .selectionStart
                    previousText = charSequence.toString()
                }
                else -> {}
            }
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            when (fieldType) {
                InputFieldType.EXPIRY_DATE -> {
                    // For expiry the text includes any separator, so the flag is set only at the
                    // full formatted length.
                    lastNameFlag = text.length == fieldType.validateLength
                    listener?.onInputChanged()
                }
                InputFieldType.CARD -> {
                    // text strips spaces for CARD, so the grouping spaces added by setFormatCard
                    // do not count toward validateLength.
                    lastNameFlag = text.length == fieldType.validateLength
                    listener?.onInputChanged()
                }
                InputFieldType.NAME -> {
                    lastNameFlag = text.isNotBlank() && text.length <= fieldType.validateLength
                    listener?.onInputChanged()
                }
                InputFieldType.NICKNAME -> {
                    when {
                        // A leading space is removed by writing the trimmed text back, which fires
                        // this watcher again with the trimmed value, and that second pass sets the
                        // flag.
                        text.startsWith(" ") -> {
                            setText(text.trim())
                        }
                        else -> {
                            lastNameFlag =
                                text.isNotBlank() && text.length <= fieldType.validateLength
                            listener?.onInputChanged()
                        }
                    }

                }
                InputFieldType.LAST_NAME -> {
                    // Blank is accepted for a last name; otherwise only the length cap applies.
                    lastNameFlag = text.isBlank() ||
                        (text.isNotBlank() && text.length <= fieldType.validateLength)
                    listener?.onInputChanged()
                }
                InputFieldType.CVV -> {
                    lastNameFlag = text.length == fieldType.validateLength
                    listener?.onInputChanged()
                }
                InputFieldType.PHONE_NUMBER -> {
                    // Phone, email and date run their validators on every keystroke, so their
                    // style tracks typing; the other types only refresh lastNameFlag until blur or
                    // Done.
                    validatePhoneNumber()
                    lastNameFlag = text.length == fieldType.validateLength
                    listener?.onInputChanged()
                }
                InputFieldType.EMAIl -> {
                    validateEmail()
                    lastNameFlag = text.isBlank() ||
                        (text.isNotBlank() && text.length <= fieldType.validateLength)
                    listener?.onInputChanged()
                }
                InputFieldType.DATE -> {
                    validateDate()
                    listener?.onInputChanged()
                }
                else -> {}
            }
        }

        override fun afterTextChanged(editable: Editable) {
            // The focused style is applied after every change, before any formatting below.
            updateTitleState()
            when (fieldType) {
                InputFieldType.CARD -> {
                    // Formatting edits the Editable in place, which fires the watcher again;
                    // setFormatCard replaces only when the grouping differs, so the second pass
                    // stops.
                    setFormatCard(editable)
                }
                InputFieldType.EXPIRY_DATE -> {
                    setFormatExpiryDate(editable)

                    if (editable.isNotEmpty()) {
                        // Before a separator exists the text holds only month digits; a number
                        // above 12, such as 13, is rewritten to 12, and text that does not parse
                        // as an integer is cleared.
                        if (!text.contains("/")) {
                            try {
                                if (text.toInt() > 12) {
                                    setExpiryDateText("12")
                                    editable.append("12")
                                }
                            } catch (e: Exception) {
                                setExpiryDateText("")
                                editable.append("")
                            }
                        }
                    }

                    // At full length the date is checked at once, without waiting for blur;
                    // shorter text leaves valid unchanged.
                    if (text.length == fieldType.validateLength) {
                        valid = text.length == fieldType.validateLength && isExpiryDateValid()
                        valid.invokeIf { updateTitleState() } ?: resetState()
                    }

                    listener?.onInputChanged()
                }
                else -> {}
            }
        }
    }

    init {
        initView()
    }

    private fun setExpiryDateText(text: String) {
        // Detaching first stops setText from re-entering the watcher, which would format the text
        // again in a loop.
        binding.edtInput.removeTextChangedListener(textWatcher)
        val formatted = normalizeMonth(text)

        binding.edtInput.setText(formatted)
        // Restores the cursor at the same distance from the end as before the edit; with
        // cursorOffset 0 it goes to the end.
        val position = binding.edtInput.text.length - cursorOffset
        binding.edtInput.setSelection(position)
        addTextWatcher(textWatcher)
    }

    private fun setFormatCard(editable: Editable) {
        val userInput = editable.toString()

        // Replacing only when the grouped string differs matters because replace fires the watcher
        // again, and an unconditional replace would repeat forever.
        val formattedString = groupInFives(userInput)
        if (formattedString != userInput) {
            editable.replace(0, userInput.length, formattedString)
        }

        // The icon is refreshed after formatting so the brand lookup sees the grouped text.
        updateCardIcon()
    }

    private fun setFormatExpiryDate(editable: Editable?) {
        // Text longer than the expiry length is left alone; the LengthFilter keeps typed text
        // within that bound.
        if (editable != null && editable.length <= InputFieldType.EXPIRY_DATE.validateLength) {
            // Backspacing over the separator also removes the digit before it
            if (editable.isNotEmpty() && editable.length < 4 &&
                previousText.isNotEmpty() && previousText.length % 3 == 0
            ) {
                // Example: previous text "12/" (length 3) becomes "12" after a backspace; the
                // trailing 2 is then deleted, leaving "1", and formatting is skipped for this
                // pass.
                if (Character.isDigit(editable[editable.length - 1])) {
                    editable.delete(editable.length - 1, editable.length)
                }
                return
            }

            // The text is normalized and written back with the watcher detached, then expiryMonth
            // and expiryYear are read from the written text rather than the raw input.
            setExpiryDateText(editable.toString())
            parseExpiry(binding.edtInput.text.toString())
        }
    }

    private fun updateCardIcon() {
        // Reads the raw EditText text, so grouping spaces count toward the four-character minimum
        // below.
        val carNo = binding.edtInput.text.toString()

        if (carNo.length >= 4) {
            val cardBrand = CardBrandResolver.instance.find(carNo)
            // An unknown brand or a negative iconRes hides the icon instead of showing one.
            if (cardBrand != null && cardBrand.iconRes > -1) {
                setCardIconSize(cardBrand)
                setIconVisible(true)

                binding.ivIconEnd.setImageResource(cardBrand.iconRes)
            } else {
                binding.ivIconEnd.hide()
            }
        } else {
            binding.ivIconEnd.hide()
        }
    }

    private fun validateCard() {
        // Compares against text with spaces removed, so only digits count toward the card length.
        valid = text.length == fieldType.validateLength
        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    /**
     * Future year: any month 1 to 12 passes. Current year: passes when the current month is at or
     * before the expiry month, so in month 5 an expiry month 5 passes and 4 fails. Any earlier
     * year, including 0 from empty input, fails.
     */
    private fun isExpiryDateValid(): Boolean {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1

        if (expiryYear > year) {
            return (expiryMonth != 0) && (expiryMonth <= 12)
        }

        if (expiryYear == year) {
            return (month <= expiryMonth) && (expiryMonth < 13)
        }

        return false
    }

    private fun validateCvv() {
        // The CVV must have exactly validateLength digits; anything shorter fails.
        valid = text.length == fieldType.validateLength
        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    private fun validateDate() {
        // A date is only checked for being non-blank, since its input type blocks typing and the
        // value arrives through setText.
        valid = text.isNotBlank()
        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    private fun parseExpiry(input: String) {
        // Empty text resets both parts to 0, which isExpiryDateValid treats as a past date.
        if (input.isEmpty()) {
            expiryMonth = 0
            expiryYear = 0
            return
        }

        val (m, y) = input.parseRange()
        expiryMonth = m ?: 0
        // Example: a parsed year 31 becomes startedYear plus 31; a missing year stays 0.
        expiryYear = if (y != null) y + startedYear else 0
    }

    private fun validateEmail() {
        // && binds tighter than ||, so this reads blank OR (within length AND matching the
        // pattern); a blank field is valid, leaving email optional.
        valid = text.isBlank() || (text.isNotBlank() && text.length <= fieldType.validateLength) &&
            text.matches(Regex("""^[_a-zA-Z0-9-\+]+(\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\.[a-zA-Z0-9]+)*(\.[a-zA-Z]{2,})$"""))
        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    private fun validateExpiryDate() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1

        if (expiryYear > year) {
            // This year needs the current month or later, later years need any nonzero month, and
            // past years fail.
            monthValid = expiryMonth != 0
        } else if (expiryYear == year) {
            monthValid = expiryMonth >= month
        } else {
            monthValid = false
        }

        // Unlike the watcher path, this runs at any length, so a partial expiry on blur fails and
        // gets the error style.
        valid = text.length == fieldType.validateLength && isExpiryDateValid()

        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    /**
     * Central dispatch used on blur and on IME Done; field types without a branch do nothing.
     */
    private fun validate() {
        when (fieldType) {
            InputFieldType.NAME -> validateName()
            InputFieldType.NICKNAME -> validateNickname()
            InputFieldType.LAST_NAME -> validateLastName()
            InputFieldType.CARD -> validateCard()
            InputFieldType.EXPIRY_DATE -> validateExpiryDate()
            InputFieldType.CVV -> validateCvv()
            InputFieldType.PHONE_NUMBER -> validatePhoneNumber()
            InputFieldType.EMAIl -> validateEmail()
            InputFieldType.DATE -> validateDate()
            else -> {}
        }
    }

    private fun validateLastName() {
        valid = text.isBlank() ||
            (text.isNotBlank() && text.length <= fieldType.validateLength)
        // A failing last name goes through showError, which builds its own error style and picks
        // its message from invalidPhone.
        valid.invokeIf { updateErrorState() } ?: showError(invalidPhone)
    }

    private fun validateName() {
        valid = text.isNotBlank() && text.length <= fieldType.validateLength
        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    private fun validateNickname() {
        valid = text.isNotBlank() && text.length <= fieldType.validateLength
        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    private fun validatePhoneNumber() {
        // Example with validateLength 10: "0123456789" passes; "123456789" is too short and sets
        // invalidPhone; a full-length number starting with 1 fails and clears invalidPhone.
        valid = text.length == fieldType.validateLength
        if (valid) {
            valid = text[0] == '0'
            (!valid).invokeIf { invalidPhone = false }
        } else {

            invalidPhone = true
            valid = false
        }

        valid.invokeIf { updateErrorState() } ?: resetState()
    }

    private fun resetState() {
        // Clears valid before styling so isValid reports false whenever the error style is shown.
        valid = false

        EditTextStyles.applyErrorStyle(
            context = context,
            tvTitle = binding.tvTitle,
            tvError = binding.tvError,
            tvDetail = binding.tvDetail,
            csEditTextLayout = binding.csEditTextLayout,
        )
    }

    private fun onFocusChanged(view: View?, b: Boolean) {
        // Gaining focus switches to the focused style; losing focus validates and notifies the
        // listener.
        if (b) {
            updateTitleState()
        } else {
            // An empty box is styled as an error first; validate may then restyle it, for example
            // for types where blank is valid.
            if (binding.edtInput.text.isEmpty()) {
                resetState()
            }

            validate()
            listener?.onInputChanged()
        }
    }

    private fun initView() {
        // attachToParent true adds the inflated layout to this view; binding must exist before
        // applyAttributes, which configures its children.
        binding = CustomOutlineEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(context, attributes)
        binding.edtInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    validate()
                    listener?.onInputChanged()
                }
            }
            // Returning false leaves the Done action unconsumed, so the platform's default
            // handling still runs after validation.
            return@setOnEditorActionListener false
        }
    }

    private fun onLayoutClick(view: View) {
        // Focus is requested before asking the IME to show, since showSoftInput acts on the
        // focused view; the IME is asked twice with different flags.
        binding.edtInput.requestFocus()
        val editText = binding.edtInput
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, 0)
    }

    private fun setCardIconSize(cardBrand: CardBrand) {
        // Height is always 24dp; width is 32dp for brands whose sizeKind matches WIDE and 24dp
        // otherwise, giving a square icon.
        val defaultHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            resources.displayMetrics
        ).toInt()

        val defaultWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            32f,
            resources.displayMetrics
        ).toInt()

        val width = if (cardBrand.sizeKind == CardBrand.WIDE.sizeKind) defaultWidth else defaultHeight

        // The layout params are changed in place, so the new size applies on the next layout pass.
        binding.ivIconEnd.layoutParams.height = defaultHeight
        binding.ivIconEnd.layoutParams.width = width
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?,
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.CustomOutlineEditText, 0, 0
        )

        // Index 3 of the styleable holds the input-type name that selects a setup method.
        val inputType = typedArray.getString(3)
        setInputType(inputType)
        EditTextStyles.applyTypedAttributes(
            typeAttribute = typedArray,
            tvTitle = binding.tvTitle,
            tvError = binding.tvError,
            edtInput = binding.edtInput,
            ivIconStart = binding.ivIconStart,
            ivIconEnd = binding.ivIconEnd
        )
    }

    private fun setInputType(inputType: String?) {
        // Names must match exactly, including "EMAIl"; "CARD" maps to setupAllCapsName, which
        // configures an upper-case NAME field, and an unknown or absent value leaves the NAME
        // default with no filters or watcher attached.
        when (inputType) {
            "NAME" -> setupName()
            "PHONE_NUMBER" -> setupPhone()
            "EXPIRY_DATE" -> setupExpiryDate()
            "EMAIl" -> setupEmail()
            "DATE" -> setupDate()
            "LAST_NAME" -> setupLastName()
            "CARD" -> setupAllCapsName()
            "CVV" -> setupCvv()
            else -> {}
        }
    }

    private fun onDateTouch(view: View, event: MotionEvent): Boolean {
        (event.action == MotionEvent.ACTION_DOWN).invokeIf {
            listener?.onStop2()
        }

        return false
    }

    private fun onDateIconClick(view: View) {
        binding.edtInput.requestFocus()
        listener?.onStop2()
    }

    private fun onExpiryTouch(editText: EditText, view: View, event: MotionEvent): Boolean {
        // The touch is forwarded first, then the cursor is moved to the end and the event
        // consumed, so each touch leaves the cursor at the end of the formatted text.
        editText.onTouchEvent(event)
        editText.setSelection(editText.text.length)

        return true
    }

    private fun showError(invalidPhone: Boolean) {
        valid = false

        binding.tvTitle.paint.shader = null // clear text shader

        binding.tvError.show()

        // invalidPhone true selects error_phone_no, false selects error_phone_invalid.
        binding.tvError.text = invalidPhone.invokeIf {
            context.getString(R.string.error_phone_no)
        } ?: context.getString(R.string.error_phone_invalid)

        binding.tvDetail.hide()
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.red_error))

        // set error border
        binding.csEditTextLayout.background = ContextCompat.getDrawable(
            context,
            R.drawable.bg_border_red
        )
    }

    /**
     * Applies EditTextStyles' normal style; each validator calls it when valid is true.
     */
    fun updateErrorState() {
        EditTextStyles.applyNormalStyle(
            context = context,
            tvTitle = binding.tvTitle,
            tvError = binding.tvError,
            tvDetail = binding.tvDetail,
            showDetail = hasError,
            csEditTextLayout = binding.csEditTextLayout
        )
    }

    fun updateTitleState() {
        EditTextStyles.applyFocusedStyle(
            context = context,
            tvTitle = binding.tvTitle,
            tvError = binding.tvError,
            tvDetail = binding.tvDetail,
            showDetail = hasError,
            csEditTextLayout = binding.csEditTextLayout
        )

        // For DATE, each focused-style refresh, including the one after every text change, also
        // calls onReset.
        if (fieldType == InputFieldType.DATE) {
            listener?.onReset()
        }
    }

    fun resetBackground() {
        // Makes the field plain: transparent frame, white bordered box and hidden title row.
        binding.flBackground.setBackgroundResource(R.color.transparent)
        binding.csEditTextLayout
            .setBackgroundResource(R.drawable.bg_border_and_background_white)
        binding.llTitleLayout.hide()
    }

    fun setIconVisible(visible: Boolean) {
        visible.invokeIf {
            binding.ivIconEnd.show()
        } ?: binding.ivIconEnd.hide()
    }

    /**
     * Public so callers can add their own watchers; setExpiryDateText also uses it to reattach the
     * shared one.
     */
    fun addTextWatcher(textWatcher: TextWatcher) {
        binding.edtInput.addTextChangedListener(textWatcher)
    }

    /**
     * Reports the last per-keystroke flag, not the blur-time verdict held in isValid.
     */
    fun isLastNameFlag(): Boolean = lastNameFlag

    val isValid: Boolean
        get() = valid

    val text: String
        get() {
            // Only CARD strips spaces, so its length checks count digits, not grouping spaces.
            return if (fieldType == InputFieldType.CARD) binding.edtInput.text.toString()
                .replace(" ", "") else binding.edtInput.text.toString()
        }

    fun setupNickname() {
        fieldType = InputFieldType.NICKNAME

        // The lookahead rejects each Thai digit listed, which the Thai range after it would
        // otherwise admit.
        val inputFilterNickname: InputFilter = regexFilter(
            "^((?![๐๑๒๓๔๕๖๗๘๙])" +
                "[0-9a-zA-Z" +
                "\\u0E00-\\u0E3E\\u0E40-\\u0E7F" +
                "_:,." +
                " /*'\"#&*%()@-])+\$"
        )

        // Assigning filters replaces any set earlier, so the length cap and character rule here
        // are the only ones active.
        binding.edtInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(InputFieldType.NICKNAME.validateLength),
            inputFilterNickname
        )

        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = focusListener

        setLayoutClickListener()
    }

    fun setupAllCapsName() {
        fieldType = InputFieldType.NAME

        // Letters are Latin only here, and AllCaps upper-cases them as they are typed.
        val inputFilterName: InputFilter = regexFilter("^[a-zA-Z _:,. /*'\"#&*()@-]+$")

        binding.edtInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(InputFieldType.NAME.validateLength),
            InputFilter.AllCaps(),
            inputFilterName
        )

        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = focusListener

        setLayoutClickListener()
    }

    fun setupCvv() {
        fieldType = InputFieldType.CVV

        // The password variation masks the digits as they are entered.
        binding.edtInput.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        binding.edtInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(InputFieldType.CVV.validateLength))
        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = focusListener

        setLayoutClickListener()
    }

    fun setupDate() {
        fieldType = InputFieldType.DATE

        // TYPE_NULL stops keyboard text entry, so the value arrives through setText.
        binding.edtInput.inputType = InputType.TYPE_NULL
        binding.edtInput.onFocusChangeListener = altFocusListener

        // Touches notify onStop2 without consuming the event.
        binding.edtInput.setOnTouchListener { v, event ->
            onDateTouch(v, event)
        }

        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = focusListener

        // Clicking the outer box focuses the input and notifies onStop2 instead of raising the
        // keyboard.
        binding.csEditTextLayout.setOnClickListener {
            onDateIconClick(it)
        }
    }

    fun setContentDescription(text: String) {
        binding.edtInput.contentDescription = text
    }

    fun setContentDescriptionError(text: String) {
        binding.tvError.contentDescription = text
    }

    /**
     * Sets the message directly; showError overwrites it on its next call.
     */
    fun setErrorText(errorText: String?) {
        binding.tvError.text = errorText
    }

    fun setFontSize(size: Float) {
        binding.edtInput.textSize = size
    }

    fun setFontStyle(style: Int) {
        binding.edtInput.setTextAppearance(style)
    }

    fun setHint(hint: String?) {
        binding.edtInput.hint = hint
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * Goes through the same filters and watcher as typed text.
     */
    fun setText(text: String) {
        binding.edtInput.setText(text)
    }

    fun setupEmail() {
        // Starts valid so an untouched, empty email field passes.
        valid = true
        fieldType = InputFieldType.EMAIl

        // Allowed characters are letters, digits and @ _ . - only.
        val inputFilterEmail: InputFilter = regexFilter("[0-9a-zA-Z@_.-]")

        binding.edtInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(InputFieldType.EMAIl.validateLength),
            inputFilterEmail
        )

        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = altFocusListener

        setLayoutClickListener()
    }

    fun setupExpiryDate() {
        fieldType = InputFieldType.EXPIRY_DATE

        binding.edtInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(InputFieldType.EXPIRY_DATE.validateLength))
        // Digits-only keyboard; the touch handler below keeps the cursor at the end.
        binding.edtInput.inputType = InputType.TYPE_CLASS_NUMBER
        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = focusListener

        binding.edtInput.setOnTouchListener { v, event ->
            onExpiryTouch(binding.edtInput, v, event)
        }

        setLayoutClickListener()
    }

    fun setupLastName() {
        // Starts true because a blank last name is acceptable, matching the onTextChanged rule.
        lastNameFlag = true
        fieldType = InputFieldType.LAST_NAME

        val inputFilterLastName: InputFilter = regexFilter(
            "^((?![๐๑๒๓๔๕๖๗๘๙])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-])+\$"
        )

        binding.edtInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(InputFieldType.LAST_NAME.validateLength),
            inputFilterLastName
        )

        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = altFocusListener

        setLayoutClickListener()
    }

    fun setupName() {
        fieldType = InputFieldType.NAME

        val inputFilterName: InputFilter = regexFilter(
            "^((?![๐๑๒๓๔๕๖๗๘๙])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-])+\$"
        )

        binding.edtInput.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(InputFieldType.NAME.validateLength),
            inputFilterName
        )

        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = focusListener

        setLayoutClickListener()
    }

    fun setupPhone() {
        fieldType = InputFieldType.PHONE_NUMBER
        binding.edtInput.inputType = InputType.TYPE_CLASS_NUMBER
        // Restricts keys to the ten ASCII digits, on top of the numeric keyboard.
        binding.edtInput.keyListener = DigitsKeyListener.getInstance("1234567890")
        binding.edtInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(InputFieldType.PHONE_NUMBER.validateLength))
        binding.edtInput.addTextChangedListener(textWatcher)
        binding.edtInput.onFocusChangeListener = focusListener

        setLayoutClickListener()
    }

    /**
     * Tapping anywhere in the outlined box focuses the input and raises the keyboard.
     */
    private fun setLayoutClickListener() {
        binding.csEditTextLayout.setOnClickListener {
            onLayoutClick(it)
        }
    }

    companion object
}
