/*
 * Implements an outlined text-input view that inflates OutlineInputBinding, reads its title, hint,
 * error texts, icons and line count from XML attributes, and reconfigures its edit text per
 * FieldLimit field kind. setOutlineInputType must be called before the view does anything more: it
 * installs the input type, length and character filters, and the focus, click, text and
 * editor-action listeners. Focus changes, typing and the DONE action move the view between
 * DEFAULT, FOCUS, ERROR and DUMMY string states, each of which restyles the title colour, outline
 * drawable, error line and end icon. validate runs a per-field check, stores the result in
 * validated and switches to default or error state. The optional SearchInputListener is told about
 * text changes, queries, state changes and validated values.
 */
package th.co.selrira.common.view.custom.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.OutlineInputBinding
import app.common.enums.FieldLimit
import extensions.ifTrueGet
import extensions.setGone
import extensions.setOnClickDebounced
import extensions.setVisible
import app.listeners.SearchInputListener
import res.ids.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so layout inflation and
 * code creation both end up in init.
 */
class CustomTextInputEditText @JvmOverloads constructor(
        context: Context,
        private val attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    lateinit var binding: OutlineInputBinding
    /**
     * Holds the result of the most recent validation and is read through getIsValidate; for NUMBER
     * and DELETE_REASON_OTHER, validate never updates it.
     */
    private var validated = false
    private var focusableOnSetText = true
    /**
     * Kept so that setFocusState can reapply the input type, which restores the key listener that
     * setDefaultState clears.
     */
    private var inputTypeValue: Int = InputType.TYPE_CLASS_TEXT
    private var iconEnabled = true
    private var hintText = ""
    private var titleText = ""
    private var validationText = ""
    private var defaultErrorText = ""

    /**
     * Defaults to NAME, but no filters or listeners exist until setOutlineInputType runs.
     */
    private var inputType = FieldLimit.NAME
    private var editTextListener: SearchInputListener? = null

    init {
        initView()
    }

    fun getIsValidate(): Boolean = validated

    var stateEditText = DEFAULT_STATE
        private set

    private fun initView() {
        binding = OutlineInputBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(context, attributeSet)
    }

    private fun applyAttributes(context: Context, attributeSet: AttributeSet?) {
        // The TypedArray must be recycled after use, which happens at the end of this method.
        val attributes = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.OutlineInput,
                0,
                0
        )
        val title = attributes.getString(R.styleable.OutlineInput_title)
        val errorText = attributes.getString(R.styleable.OutlineInput_default_error_text)
        val validationText = attributes.getString(R.styleable.OutlineInput_error_validation_text)
        val hintText = attributes.getString(R.styleable.OutlineInput_hint_text)
        val startIcon = attributes.getDrawable(R.styleable.OutlineInput_start_icon)
        val clearIcon = attributes.getDrawable(R.styleable.OutlineInput_clear_icon)
        val hasSearch = attributes.getBoolean(R.styleable.OutlineInput_has_search, false)
        // A missing max_lines attribute gives a single-line input.
        val maxLines = attributes.getInteger(R.styleable.OutlineInput_max_lines, 1)

        this.validationText = validationText.orEmpty()
        this.titleText = title.orEmpty()
        this.hintText = hintText.orEmpty()
        this.defaultErrorText = errorText.orEmpty()

        binding.apply {
            tvTitle.text = title
            tvTitle.text = titleText
            tvError.text = errorText
            edtInput.hint = hintText
            edtInput.hint = this@CustomTextInputEditText.hintText
            edtInput.maxLines = maxLines

            // Icons are shown only when the attribute supplies a drawable; otherwise their
            // visibility stays as the layout defines it.
            if (startIcon != null) {
                ivIconStart.setVisible()
                ivIconStart.setImageDrawable(startIcon)
            }
            if (clearIcon != null) {
                ivIconEnd.setVisible()
                ivIconEnd.setImageDrawable(clearIcon)
            }
            hasSearch.ifTrueGet { edtInput.isCursorVisible = true }
        }

        attributes.recycle()
    }

    fun setOutlineInputType(outlineInputType: FieldLimit, iconEnabled: Boolean) {
        this.iconEnabled = iconEnabled
        // Each branch calls setupListeners, which adds textWatcher again, so calling this twice
        // makes each edit notify the listener twice.
        when (outlineInputType) {
            FieldLimit.NAME -> setNameType()
            FieldLimit.LAST_NAME -> setLastNameType()
            FieldLimit.PHONE_NUMBER -> setPhoneNumberType()
            FieldLimit.EMAIl -> setEmailType()
            FieldLimit.BIRTH_DATE -> setBirthDateType()
            FieldLimit.DELETE_REASON_OTHER -> setDeleteReasonOtherType()
            FieldLimit.NUMBER -> setNumberType()
        }
    }

    private fun setNumberType() {
        inputType = FieldLimit.NUMBER
        binding.edtInput.apply {
            inputTypeValue = InputType.TYPE_CLASS_NUMBER
            this.inputType = inputTypeValue
            imeOptions = EditorInfo.IME_ACTION_DONE
            // NUMBER has no character filter, only a length cap, and validate runs no check for
            // it.
            filters = arrayOf(InputFilter.LengthFilter(FieldLimit.NUMBER.validateLength))
        }
        setupListeners()
        setupEditorAction()
    }

    private fun setLastNameType() {
        inputType = FieldLimit.LAST_NAME
        binding.edtInput.apply {
            inputTypeValue = InputType.TYPE_CLASS_TEXT
            this.inputType = inputTypeValue
            imeOptions = EditorInfo.IME_ACTION_DONE
            // LengthFilter caps typed and set text at the field limit, and regexFilter then
            // removes each character outside TEXT_FILTER_REGEX.
            filters = arrayOf(
                    InputFilter.LengthFilter(FieldLimit.LAST_NAME.validateLength),
                    regexFilter(TEXT_FILTER_REGEX),
            )
        }
        setupListeners()
        setupEditorAction()
    }

    private fun setNameType() {
        inputType = FieldLimit.NAME
        binding.edtInput.apply {
            inputTypeValue = InputType.TYPE_CLASS_TEXT
            this.inputType = inputTypeValue
            imeOptions = EditorInfo.IME_ACTION_DONE
            filters = arrayOf(
                    InputFilter.LengthFilter(FieldLimit.NAME.validateLength),
                    regexFilter(TEXT_FILTER_REGEX),
            )
        }
        setupListeners()
        setupEditorAction()
    }

    private fun setPhoneNumberType() {
        inputType = FieldLimit.PHONE_NUMBER
        binding.edtInput.apply {
            inputTypeValue = InputType.TYPE_CLASS_NUMBER
            this.inputType = inputTypeValue
            imeOptions = EditorInfo.IME_ACTION_DONE
            filters = arrayOf(
                    InputFilter.LengthFilter(FieldLimit.PHONE_NUMBER.validateLength),
            )
        }
        setupListeners()
        setupEditorAction()
    }

    private fun setEmailType() {
        inputType = FieldLimit.EMAIl
        binding.edtInput.apply {
            inputTypeValue = InputType.TYPE_CLASS_TEXT
            this.inputType = inputTypeValue
            imeOptions = EditorInfo.IME_ACTION_DONE
            filters = arrayOf(
                    InputFilter.LengthFilter(FieldLimit.EMAIl.validateLength),
                    regexFilter(EMAIl_FILTER_REGEX),
            )
        }
        setupListeners()
        setupEditorAction()
    }

    private fun setBirthDateType() {
        inputType = FieldLimit.BIRTH_DATE
        binding.edtInput.apply {
            // TYPE_NULL makes the field non-typeable, and no editor action is installed, so the
            // value has to come through setInputTextValidateInput.
            this.inputType = InputType.TYPE_NULL
            inputTypeValue = InputType.TYPE_NULL
        }
        setupListeners()
    }

    private fun setDeleteReasonOtherType() {
        inputType = FieldLimit.DELETE_REASON_OTHER
        // Leaves inputType and imeOptions at their layout values, and setFocusState deliberately
        // skips reapplying inputTypeValue for this kind.
        binding.edtInput.apply {
            setHintTextColor(ContextCompat.getColorStateList(context, R.color.ItemDescriptionText))
            // The length cap runs first, then the character filter drops double quotes,
            // ampersands, slashes, angle brackets and commas, and then controlCharFilter can
            // reject what remains.
            filters = arrayOf(
                    InputFilter.LengthFilter(FieldLimit.DELETE_REASON_OTHER.validateLength),
                    regexFilter(EMAIl_FILTER_REGEX2),
                    controlCharFilter()
            )
            // Lets the multi-line input scroll inside a scrolling parent
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false lets the edit text still handle the touch itself.
                false
            }
        }

        binding.vOutlineWhiteLine.setGone()
        binding.vOutlineSecondaryLightLine.setGone()
        setupListeners()
        setupEditorAction()
    }

    fun getText(): String {
        return binding.edtInput.text.toString()
    }


    /**
     * Only DONE is handled: it hides the cursor and validates, and returning false leaves the
     * framework's own handling of the action in place.
     */
    private fun setupEditorAction() = binding.edtInput.setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                binding.edtInput.apply {
                    isCursorVisible = false
                }
                validate()
            }
        }
        false
    }

    private fun hideEndIcon() {
        binding.ivIconEnd.setGone()
    }

    private fun setupListeners() {
        // A tap anywhere on the container forwards focus to the edit text, which triggers
        // focusChangeListener.
        binding.csLayoutEditText.setOnClickDebounced { binding.edtInput.requestFocus() }
        binding.edtInput.apply {
            onFocusChangeListener = focusChangeListener
            setOnClickDebounced { setFocusState() }
            addTextChangedListener(textWatcher)
        }
    }

    /**
     * Gaining focus enters focus state only when focusableOnSetText is true; losing focus, or
     * gaining it while that flag is false, runs validate instead.
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, focus ->
        when {
            focus && focusableOnSetText -> setFocusState()
            else -> validate()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Don't need
        }

        // The listener is always notified first. For the typed field kinds, an edit also forces
        // focus state and updates the end icon; BIRTH_DATE and NUMBER get only the notification.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            editTextListener?.onTextChanged(
                    text = s,
                    start = start,
                    before = before,
                    count = count
            )

            when (inputType) {
                FieldLimit.LAST_NAME,
                FieldLimit.NAME,
                FieldLimit.PHONE_NUMBER,
                FieldLimit.DELETE_REASON_OTHER,
                FieldLimit.EMAIl -> {
                    (stateEditText != FOCUS_STATE).ifTrueGet { setFocusState() }
                    updateEndIconVisibility()
                }
                else -> Unit
            }
        }

        override fun afterTextChanged(s: Editable) {
            // Every edit reports the full current text as a query, not just the changed part.
            editTextListener?.onQuerySubmit(query = s.toString())
        }
    }

    private fun updateEndIconVisibility() {
        if (getText().isEmpty()) {
            hideEndIcon()
        } else {
            showEndIcon()
        }
    }

    // Keeps only the characters that match the given regex
    private fun regexFilter(regex: String) = InputFilter { source, start, end, _, _, _ ->
        var filtered = ""
        for (i in start until end) {
            val character = source[i]
            if (character.toString().matches(Regex(regex))) {
                filtered += character
            }
        }
        // Spanned input is rebuilt as a SpannableString so that spans such as IME composing spans
        // are carried over to the filtered text.
        if (source is Spanned) {
            val spannable = SpannableString(filtered)
            TextUtils.copySpansFrom(source, start, spannable.length, null, spannable, 0)
            spannable
        } else {
            filtered
        }
    }

    // Rejects input that contains surrogate or other-symbol characters (e.g. emoji)
    private fun controlCharFilter() = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                return@InputFilter ""
            }
        }
        // Returning the source unchanged accepts the input as it is.
        source
    }

    private fun showEndIcon() {
        binding.ivIconEnd.setVisible()
    }

    /**
     * Setting keyListener to null stops typing, and hiding the cursor and end icon shows the field
     * at rest; setFocusState undoes this by reassigning the input type.
     */
    fun setDefaultState() {
        stateEditText = DEFAULT_STATE
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.inputTitleHint))
        binding.vOutline.background = ContextCompat.getDrawable(context, R.drawable.outline_input_drawable)
        binding.tvError.setGone()
        binding.edtInput.apply {
            keyListener = null
            isCursorVisible = false
            updateEndIcon(null)
        }
        editTextListener?.onItemActionWithDetail(
                field = inputType,
                value = stateEditText,
                detail = getText()
        )
    }

    /**
     * Restyles the view like the default state but leaves typing, cursor and end icon untouched
     * and does not notify the listener.
     */
    fun setDummyState() {
        stateEditText = DUMMY_STATE
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.inputTitleHint))
        binding.vOutline.background = ContextCompat.getDrawable(context, R.drawable.outline_input_drawable)
        binding.tvError.setGone()
    }

    fun setFocusState() {
        (stateEditText != FOCUS_STATE).ifTrueGet {
            stateEditText = FOCUS_STATE
            when (inputType) {
                FieldLimit.DELETE_REASON_OTHER -> Unit
                else -> {
                    binding.edtInput.inputType = inputTypeValue
                }
            }
            binding.edtInput.isCursorVisible = true
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.inputTitleHint))
            binding.vOutline.background = ContextCompat.getDrawable(context, R.drawable.outline_input_drawable_focus)
            binding.tvError.setGone()
            binding.tvTitle.setVisible()
            // Passing a drawable lets updateEndIcon show the clear icon for text kinds when
            // iconEnabled is true and the text is not empty.
            updateEndIcon(ContextCompat.getDrawable(context, R.drawable.outline_input_icon_enable))
            focusInput()
            editTextListener?.onItemActionWithDetail(
                    field = inputType,
                    value = stateEditText,
                    detail = getText()
            )
        }
    }

    private fun updateEndIcon(icon: Drawable?) {
        // BIRTH_DATE only gets a click handler whatever icon is given. The four text kinds hide
        // the icon for null or when icons are disabled. NUMBER and DELETE_REASON_OTHER are left
        // alone.
        when (inputType) {
            FieldLimit.BIRTH_DATE -> binding.ivIconEnd.setOnClickDebounced { setFocusState() }
            FieldLimit.EMAIl,
            FieldLimit.LAST_NAME,
            FieldLimit.PHONE_NUMBER,
            FieldLimit.NAME -> {
                when (icon) {
                    null -> hideEndIcon()
                    else -> {
                        if (iconEnabled) {
                            binding.ivIconEnd.setImageDrawable(icon)
                            binding.ivIconEnd.setOnClickDebounced { setFocusState() }
                            // The icon is set here, but it only becomes visible once there is
                            // text.
                            updateEndIconVisibility()
                        } else {
                            hideEndIcon()
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    private fun focusInput(): Unit = binding.edtInput.run {
        requestFocus()
        // The receiver's own inputType would be the Android int, so the qualified this selects the
        // FieldLimit kind.
        when (this@CustomTextInputEditText.inputType) {
            FieldLimit.BIRTH_DATE -> {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        windowToken, 0
                )
            }
            else -> {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        this, InputMethodManager.SHOW_IMPLICIT
                )

                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                        this, 0
                )
            }
        }
    }

    private fun setErrorState() {
        stateEditText = ERROR_STATE
        binding.tvError.setVisible()
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.inputTitleError))
        binding.vOutline.background = ContextCompat.getDrawable(context, R.drawable.outline_input_drawable_error)
        // Unlike setDefaultState, this leaves the key listener and cursor as they are, so the user
        // can keep editing.
        updateEndIcon(ContextCompat.getDrawable(context, R.drawable.outline_input_icon_error))
        editTextListener?.onItemActionWithDetail(
                field = inputType,
                value = stateEditText,
                detail = getText()
        )
    }

    fun setInputTextValidateInput(text: String) {
        when {
            // While disabled, the edit text cannot take focus, so the focus request that the text
            // watcher triggers through setFocusState does not land during setText; enabling it
            // again restores normal use.
            binding.edtInput.isEnabled -> binding.edtInput.apply {
                isEnabled = false
                setText(text)
                isEnabled = true
            }
            else -> binding.edtInput.apply {
                setText(text)
            }
        }

        // Programmatic text is validated immediately, so an invalid value shows the error state
        // without any user action.
        validate()
    }

    fun setValidationText(validationText: String?) {
        this.validationText = validationText.orEmpty()
    }

    fun setEditTextListener(listener: SearchInputListener) {
        this.editTextListener = listener
    }

    fun setFocusableOnSetText(available: Boolean) {
        this.focusableOnSetText = available
    }

    fun validate() {
        // DELETE_REASON_OTHER and NUMBER run no check and keep the previous validated value, but
        // the listener below is still told the current text.
        when (inputType) {
            FieldLimit.NAME -> validateName()
            FieldLimit.LAST_NAME -> validateLastName()
            FieldLimit.EMAIl -> validateEmail()
            FieldLimit.PHONE_NUMBER -> validatePhoneNumber()
            FieldLimit.DELETE_REASON_OTHER -> Unit
            FieldLimit.BIRTH_DATE -> validateBirthDate()
            FieldLimit.NUMBER -> Unit
        }
        editTextListener?.onItemAction(
                field = inputType,
                value = getText()
        )
    }

    fun validateRange(min: Int, max: Int) {
        // Empty or non-numeric text counts as out of range. For example, with min 1 and
        // max 120, "150" gives the error state and "30" gives focus state.
        validated = getText().toIntOrNull()?.let { it in min..max } ?: false
        // The error text is chosen before the state switch, so the error line already shows the
        // right message when setErrorState makes it visible.
        updateErrorText()
        validated.ifTrueGet {
            setFocusState()
        } ?: setErrorState()
    }

    private fun updateErrorText() {
        when {
            // Empty text shows the attribute's default error, and any other text shows
            // validationText; for example, after setValidationText("Too old"), "150" displays "Too
            // old".
            getText().isEmpty() -> {
                binding.tvError.text = defaultErrorText
            }
            else -> {
                binding.tvError.text = validationText
            }
        }
    }

    private fun validateName() {
        // Whitespace-only text is rejected. This check does not call updateErrorText, so the error
        // line keeps whatever text it had before.
        validated = getText().isNotBlank() && getText().length <= FieldLimit.NAME.validateLength
        validated.ifTrueGet {
            setDefaultState()
        } ?: setErrorState()
    }

    private fun validatePhoneNumber() {
        // The index lookup runs only after the length check has passed, so empty text never
        // reaches getText()[0]; if validateLength were 10, "0812345678" would pass and "812345678"
        // would fail.
        validated =
                getText().length == FieldLimit.PHONE_NUMBER.validateLength && getText()[0] == '0'
        updateErrorText()
        validated.ifTrueGet {
            setDefaultState()
        } ?: setErrorState()
    }

    // A blank last name is accepted
    private fun validateLastName() {
        // Any blank text, including an empty one, is accepted without a length check.
        validated = getText().isBlank()
                ||
                getText().length <= FieldLimit.LAST_NAME.validateLength
        validated.ifTrueGet {
            setDefaultState()
        } ?: setErrorState()
    }

    private fun validateEmail() {
        validated = getText().isNotBlank()
                &&
                getText().length <= FieldLimit.EMAIl.validateLength
                && getText().matches(Regex("^[_a-zA-Z0-9-\\+]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,})$"))
        updateErrorText()
        validated.ifTrueGet {
            setDefaultState()
        } ?: setErrorState()
    }

    private fun validateBirthDate() {
        // Since BIRTH_DATE text cannot be typed, this checks only that a value was set and that it
        // fits the length limit.
        validated = getText().isNotBlank() && getText().length <= FieldLimit.BIRTH_DATE.validateLength
        validated.ifTrueGet {
            setDefaultState()
        } ?: setErrorState()
    }

    companion object {
        /**
         * These strings are also sent to the listener as the value of onItemActionWithDetail, so
         * renaming them changes what listeners receive.
         */
        private const val DEFAULT_STATE = "DEFAULT_STATE"
        private const val FOCUS_STATE = "FOCUS_STATE"
        private const val ERROR_STATE = "ERROR_STATE"
        private const val DUMMY_STATE = "DUMMY_STATE"

        /**
         * Used one character at a time, so the trailing + and the anchors simply require a
         * whole-character match; the negative lookahead excludes the listed digit characters even
         * though the ranges allow them.
         */
        private const val TEXT_FILTER_REGEX =
            "^((?![๐๑๒๓๔๕๖๗๘๙])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-])+$"

        private const val EMAIl_FILTER_REGEX2 = "[^\\\"&/<>,]+$"
        private const val EMAIl_FILTER_REGEX = "[0-9a-zA-Z@_.-]"
    }
}
