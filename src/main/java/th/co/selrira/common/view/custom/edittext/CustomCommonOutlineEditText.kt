/*
 * A ConstraintLayout that inflates an outlined text field, filters what is typed, validates it
 * according to a field kind and shows one of four visual states (default, focus, error or
 * disabled). Construction only reads styling attributes; the caller must then pick the kind with
 * setOutlineInputType, which sets the input type and filters and attaches the focus, click, text
 * and editor-action listeners. Gaining focus, tapping or typing moves the field to focus state.
 * Losing focus, pressing Done or calling setInputTextValidateInput runs validateInput, which
 * chooses default or error state. Each state change stores its name in stateEditText and reports
 * it to the optional OrderProcessListener, and validateInput then reports the text again.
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
import app.binding.CustomCommonOutlineEdittextBinding
import app.common.enums.FieldLimit
import app.listeners.OrderProcessListener
import res.ids.R
import util.setGone
import util.setOnClickDebounced
import util.setVisible

/**
 * Custom outline EditText component with validation and state management.
 * Handles name, email, phone, birth date validation.
 */
open class CustomCommonOutlineEditText @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Set during init by initView, so it is ready before any public method can be called.
     */
    lateinit var binding: CustomCommonOutlineEdittextBinding
    /**
     * Starts as NAME, but no listeners exist until a mode setter runs. validateInput, textWatcher
     * and updateEndIcon all branch on this value.
     */
    private var outlineInputType: FieldLimit = FieldLimit.NAME
    /**
     * False until the first validation. DELETE_REASON_OTHER never validates, so it leaves this
     * value unchanged.
     */
    var isValidate = false
        private set
    /**
     * Holds one of "DEFAULT_STATE", "FOCUS_STATE", "ERROR_STATE" or "DISABLE_STATE". textWatcher
     * and showFocusState compare against these exact strings.
     */
    var stateEditText = "DEFAULT_STATE"
        private set
    /**
     * Helper texts taken from attributes. updateHelperText picks one of them, but only phone and
     * email validation call it.
     */
    private var emptyMessage = ""
    private var filledMessage = ""
    /**
     * The initial value 1 equals InputType.TYPE_CLASS_TEXT. Mode setters overwrite it, and
     * showFocusState copies it back into edtInput because the default and error states clear the
     * key listener.
     */
    private var inputTypeCode = 1
    private var editTextListener: OrderProcessListener? = null

    /**
     * Kotlin runs initializers in declaration order, so this block runs before focusChangeListener
     * and textWatcher are assigned. Anything reached from initView must not touch those two
     * properties.
     */
    init {
        initView()
    }

    /**
     * Entering focus shows focus state. Leaving focus validates, so tabbing away acts like
     * pressing Done.
     */
    private val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) showFocusState()
        else validateInput()
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) = Unit
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        // For the typed kinds, the first change while in default or error state switches to focus
        // state, which restores typing. A disabled field stays as it is. The end icon then follows
        // the text: hidden when the text is empty, shown otherwise. BIRTH_DATE changes are ignored
        // here.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            when (outlineInputType) {
                FieldLimit.NAME, FieldLimit.LAST_NAME, FieldLimit.PHONE_NUMBER,
                FieldLimit.EMAIl, FieldLimit.DELETE_REASON_OTHER -> {
                    if (stateEditText != "FOCUS_STATE" && stateEditText != "DISABLE_STATE") {
                        showFocusState()
                    }
                    updateEndIconVisibility()
                }
                else -> { /* No action required */ }
            }
        }
    }

    private fun initView() {
        binding = CustomCommonOutlineEdittextBinding.inflate(LayoutInflater.from(context), this, true)
        attributeSet.bindAttributes(context)
    }

    /**
     * Reached only from showFocusState. It runs once each time the field enters focus state,
     * because showFocusState ignores repeated calls.
     */
    private fun showKeyboard() {
        with(binding.edtInput) {
            requestFocus()
            // Birth date is picked without typing, so the keyboard stays hidden
            if (outlineInputType != FieldLimit.BIRTH_DATE) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(this, 0)
            } else {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    /**
     * A null attribute set yields each default below, for example maxLines 1 and isClearable
     * false. The typed array is recycled once the values are copied out.
     */
    private fun AttributeSet?.bindAttributes(context: Context) {
        context.obtainStyledAttributes(
            this,
            R.styleable.CustomCommonOutlineEditText2,
            0,
            0
        ).apply {
            val errorText = getString(R.styleable.CustomCommonOutlineEditText2_errorText)
            val emptyText = getString(R.styleable.CustomCommonOutlineEditText2_emptyText)
            val filledText = getString(R.styleable.CustomCommonOutlineEditText2_filledText)
            val hintText = getString(R.styleable.CustomCommonOutlineEditText2_hintText)
            val leadingIcon = getDrawable(R.styleable.CustomCommonOutlineEditText2_leadingIcon)
            val trailingIcon = getDrawable(R.styleable.CustomCommonOutlineEditText2_trailingIcon)
            val isClearable = getBoolean(R.styleable.CustomCommonOutlineEditText2_isClearable, false)
            val mLines = getInteger(R.styleable.CustomCommonOutlineEditText2_maxLines, 1)

            filledMessage = filledText ?: ""
            emptyMessage = emptyText ?: ""
            binding.tvTitle.text = errorText
            binding.tvError.text = emptyText
            binding.edtInput.hint = hintText
            binding.edtInput.maxLines = mLines

            // The icons become visible only when a drawable is supplied. Without one, the views
            // keep their inflated visibility.
            leadingIcon?.also {
                binding.ivIconStart.setVisible()
                binding.ivIconStart.setImageDrawable(it)
            }

            trailingIcon?.also {
                binding.ivIconEnd.setVisible()
                binding.ivIconEnd.setImageDrawable(it)
            }

            // For NAME, LAST_NAME, EMAIl and PHONE_NUMBER, updateEndIcon later replaces this click
            // handler with one that clears the text in the same way.
            if (isClearable) {
                binding.ivIconEnd.setOnClickDebounced {
                    binding.edtInput.setText("")
                }
            }
        }.recycle()
    }

    /**
     * Returns the result of the last validation, the same value as the isValidate property.
     */
    fun getIsValidate(): Boolean = isValidate

    fun setEditTextListener(listener: OrderProcessListener) {
        editTextListener = listener
    }

    /**
     * This does not change isValidate. While stateEditText is "DISABLE_STATE", textWatcher will
     * not switch the field into focus state.
     */
    fun showDisabledState() {
        stateEditText = "DISABLE_STATE"
        binding.edtInput.isEnabled = false
        binding.ivIconEnd.isEnabled = false
        binding.csLayoutEditText.isEnabled = false
        binding.edtInput.setTextColor(
            ContextCompat.getColor(context, R.color.color_tertiary_2_tint_ink_ink_900)
        )
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(context, R.color.color_tertiary_2_tint_ink_ink_900)
        )
        binding.vOutlineBackground.background = ContextCompat.getDrawable(
            context,
            R.drawable.txt_rounded_edit_text_default_state
        )
        binding.tvError.setGone()
        editTextListener?.onOrderActionWithDetail(
            field = outlineInputType,
            value = stateEditText,
            detail = getText()
        )
    }

    fun setInputTextValidateInput(text: String) {
        binding.edtInput.apply {
            // setText still fires textWatcher, which can switch enabled NAME-like fields to focus
            // state and show the keyboard. For an enabled field the validateInput call after this
            // block decides the final state; a disabled field stays disabled.
            if (isEnabled) {
                isEnabled = false
                setText(text)
                isEnabled = true
            } else {
                setText(text)
                // A disabled field gets the text but skips validation, so isValidate, the state
                // and the listener all stay unchanged.
                return
            }
        }
        validateInput()
    }

    private fun showDefaultState() {
        stateEditText = "DEFAULT_STATE"
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(context, R.color.color_tertiary_2_tint_ink_ink_900)
        )
        binding.vOutlineBackground.background = ContextCompat.getDrawable(
            context,
            R.drawable.txt_rounded_edit_text_default_state
        )
        binding.tvError.setGone()
        // Removing the key listener stops typing. showFocusState re-enables it by reassigning
        // inputType from inputTypeCode.
        binding.edtInput.keyListener = null
        binding.edtInput.isCursorVisible = false
        updateEndIcon(null)
        editTextListener?.onOrderActionWithDetail(
            field = outlineInputType,
            value = stateEditText,
            detail = getText()
        )
    }

    /**
     * Protected so subclasses can force the error look. tvError shows whichever helper text was
     * last set.
     */
    protected fun showErrorState() {
        stateEditText = "ERROR_STATE"
        binding.edtInput.keyListener = null
        binding.edtInput.isCursorVisible = false
        binding.tvError.setVisible()
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.error_400))
        binding.vOutlineBackground.background = ContextCompat.getDrawable(
            context,
            R.drawable.txt_rounded_edit_text_error_state
        )
        updateEndIcon(
            ContextCompat.getDrawable(context, R.drawable.ic_24_comp_edit_filled)
        )
        editTextListener?.onOrderActionWithDetail(
            field = outlineInputType,
            value = stateEditText,
            detail = getText()
        )
    }

    private fun showFocusState() {
        // This guard keeps repeated focus gains, clicks and text changes from re-running the setup
        // and from notifying the listener more than once per entry.
        if (stateEditText != "FOCUS_STATE") {
            stateEditText = "FOCUS_STATE"
            // DELETE_REASON_OTHER never sets inputTypeCode. Assigning it here would replace that
            // field's inflated input type with the plain text class.
            if (outlineInputType != FieldLimit.DELETE_REASON_OTHER) {
                binding.edtInput.inputType = inputTypeCode
            }
            binding.edtInput.isCursorVisible = true
            binding.tvTitle.setTextColor(
                ContextCompat.getColor(context, R.color.color_tertiary_2_tint_ink_ink_900)
            )
            binding.vOutlineBackground.background = ContextCompat.getDrawable(
                context,
                R.drawable.txt_rounded_edit_text_focus_state
            )
            binding.tvError.setGone()
            updateEndIcon(
                ContextCompat.getDrawable(context, R.drawable.ic_24_comp_edit)
            )
            showKeyboard()
            editTextListener?.onOrderActionWithDetail(
                field = outlineInputType,
                value = stateEditText,
                detail = getText()
            )
        }
    }

    /**
     * A null drawable hides the end icon for the typed kinds. A non-null drawable sets the image,
     * makes a tap clear the text and then shows or hides the icon by whether the text is empty.
     * Clearing fires textWatcher, which hides the icon again.
     */
    private fun updateEndIcon(drawable: Drawable?) {
        when (outlineInputType) {
            FieldLimit.NAME, FieldLimit.LAST_NAME, FieldLimit.EMAIl, FieldLimit.PHONE_NUMBER -> {
                if (drawable != null) {
                    binding.ivIconEnd.setImageDrawable(drawable)
                    binding.ivIconEnd.setOnClickDebounced { binding.edtInput.text?.clear() }
                    updateEndIconVisibility()
                } else {
                    hideEndIcon()
                }
            }
            // For BIRTH_DATE the drawable is ignored. The icon only gains a tap handler that
            // enters focus state.
            FieldLimit.BIRTH_DATE -> binding.ivIconEnd.setOnClickDebounced { showFocusState() }
            else -> { /* No action required */ }
        }
    }

    fun getText(): String = binding.edtInput.text.toString()

    private fun updateHelperText() {
        if (getText().isEmpty()) binding.tvError.setText(emptyMessage)
        else binding.tvError.setText(filledMessage)
    }

    private fun updateEndIconVisibility() {
        if (getText().isEmpty()) hideEndIcon()
        else showEndIcon()
    }

    /**
     * Listeners are attached only through these mode setters, so until this is called the field
     * filters nothing and never validates. Any other kind leaves everything untouched.
     */
    fun setOutlineInputType(outlineInputType: FieldLimit) {
        when (outlineInputType) {
            FieldLimit.NAME -> setNameMode()
            FieldLimit.LAST_NAME -> setLastNameMode()
            FieldLimit.PHONE_NUMBER -> setPhoneNumberMode()
            FieldLimit.EMAIl -> setEmailMode()
            FieldLimit.BIRTH_DATE -> setBirthDateMode()
            FieldLimit.DELETE_REASON_OTHER -> setDeleteReasonOtherMode()
            else -> { /* No action required */ }
        }
    }

    // Rejects the whole input when it contains surrogate pairs or other symbols, such as emoji
    private fun createControlCharFilter() = InputFilter { source, start, end, _, _, _ ->
        var result: CharSequence = source
        // For example, pasting text that ends in an emoji is rejected whole, because the emoji's
        // surrogate characters trigger the empty result.
        for (i in start until end) {
            when (Character.getType(source[i]).toByte()) {
                Character.SURROGATE, Character.OTHER_SYMBOL -> {
                    result = ""
                    break
                }
            }
        }
        result
    }

    /**
     * Each inserted character is tested on its own against the pattern, and characters that fail
     * are dropped. For example, with the email pattern, typing "ab1!" keeps "ab1". Spans are
     * copied only when nothing was dropped; otherwise a plain string is returned.
     */
    private fun createRegexFilter(regex: String) = InputFilter { source, start, end, _, _, _ ->
        var filtered = ""
        for (i in start until end) {
            val c = source[i]
            val character = c.toString()
            if (!character.matches(Regex(regex))) {
                continue
            }
            filtered += c
        }
        if (source !is Spanned || filtered.length != end - start) filtered
        else {
            val span = SpannableString(filtered)
            TextUtils.copySpansFrom(source, start, end, null, span, 0)
            span
        }
    }

    private fun setNameMode() {
        outlineInputType = FieldLimit.NAME
        binding.edtInput.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            inputTypeCode = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The length filter runs first and the character filter second, so the length cap
            // applies to the raw inserted text.
            filters = arrayOf(
                InputFilter.LengthFilter(FieldLimit.NAME.validateLength),
                createRegexFilter(VALID_INPUT_NAME_CHARACTER),
            )
        }
        bindEditTextListeners()
        bindEditorActionListener()
    }

    private fun setLastNameMode() {
        outlineInputType = FieldLimit.LAST_NAME
        binding.edtInput.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            inputTypeCode = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_DONE
            filters = arrayOf(
                InputFilter.LengthFilter(FieldLimit.LAST_NAME.validateLength),
                createRegexFilter(VALID_INPUT_NAME_CHARACTER),
            )
        }
        bindEditTextListeners()
        bindEditorActionListener()
    }

    private fun setPhoneNumberMode() {
        outlineInputType = FieldLimit.PHONE_NUMBER
        binding.edtInput.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            inputTypeCode = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Phone input has only a length cap. The number input class limits what the keyboard
            // offers.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(FieldLimit.PHONE_NUMBER.validateLength))
        }
        bindEditTextListeners()
        bindEditorActionListener()
    }

    private fun setEmailMode() {
        outlineInputType = FieldLimit.EMAIl
        binding.edtInput.apply {
            inputType = InputType.TYPE_CLASS_TEXT
            inputTypeCode = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_DONE
            filters = arrayOf(
                InputFilter.LengthFilter(FieldLimit.EMAIl.validateLength),
                createRegexFilter(VALID_INPUT_EMAIL_CHARACTER),
            )
        }
        bindEditTextListeners()
        bindEditorActionListener()
    }

    private fun setBirthDateMode() {
        outlineInputType = FieldLimit.BIRTH_DATE
        // With TYPE_NULL there is no typing, so text arrives only through
        // setInputTextValidateInput. No editor-action listener is bound because there is no Done
        // key.
        binding.edtInput.inputType = InputType.TYPE_NULL
        inputTypeCode = InputType.TYPE_NULL
        bindEditTextListeners()
    }

    private fun setDeleteReasonOtherMode() {
        outlineInputType = FieldLimit.DELETE_REASON_OTHER
        binding.edtInput.setHintTextColor(
            ContextCompat.getColorStateList(context, R.color.text_hint)
        )
        binding.edtInput.let { editText ->
            editText.filters = arrayOf(
                InputFilter.LengthFilter(FieldLimit.DELETE_REASON_OTHER.validateLength),
                createRegexFilter(REGREX_TEXT),
                createControlCharFilter()
            )
            // While a finger is down, the parent may not intercept touches, which lets this field
            // scroll its own text inside a scrolling parent. The parent may intercept again on
            // ACTION_UP. Returning false lets the EditText handle the touch normally.
            editText.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }
        binding.vOutlineWhiteLine.setGone()
        binding.vOutlineSecondaryLightLine.setGone()
        bindEditTextListeners()
        bindEditorActionListener()
    }

    private fun bindEditTextListeners() {
        // A tap on the container only requests focus; the focus listener then shows focus state. A
        // tap on the EditText itself calls showFocusState directly, which covers a field that is
        // already focused.
        binding.csLayoutEditText.setOnClickDebounced { binding.edtInput.requestFocus() }
        with(binding.edtInput) {
            onFocusChangeListener = focusChangeListener
            setOnClickDebounced { showFocusState() }
            addTextChangedListener(textWatcher)
        }
    }

    private fun bindEditorActionListener() {
        binding.edtInput.apply {
            // On Done the cursor is hidden and the input validated. Returning false lets the
            // framework's default Done handling run as well.
            setOnEditorActionListener { v, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        isCursorVisible = false
                        validateInput()
                    }
                }
                return@setOnEditorActionListener false
            }
        }
    }

    private fun hideEndIcon() {
        binding.ivIconEnd.setGone()
    }

    private fun showEndIcon() {
        binding.ivIconEnd.setVisible()
    }

    private fun validateName() {
        isValidate = getText().run {
            // Valid means not blank and within the limit. For example, "  " is blank, so it gives
            // error state.
            isNotBlank() && length <= FieldLimit.NAME.validateLength
        }
        if (isValidate) {
            showDefaultState()
        } else {
            showErrorState()
        }
    }

    private fun validateLastName() {
        isValidate = getText().run {
            // An empty or blank last name counts as valid, so this field is optional. Only text
            // over the limit gives error state.
            isBlank() || length <= FieldLimit.LAST_NAME.validateLength
        }
        if (isValidate) {
            showDefaultState()
        } else {
            showErrorState()
        }
    }

    private fun validatePhoneNumber() {
        // The text must have exactly validateLength characters and begin with '0'. Because &&
        // short-circuits, the first character is read only after the length test passes.
        isValidate = getText().length == FieldLimit.PHONE_NUMBER.validateLength && getText()[0] == '0'
        updateHelperText()
        if (isValidate) {
            showDefaultState()
        } else {
            showErrorState()
        }
    }

    private fun validateEmail() {
        isValidate = getText().run {
            isNotBlank() && length <= FieldLimit.EMAIl.validateLength &&
                matches(VALID_EMAIL_FORMAT)
        }
        updateHelperText()
        if (isValidate) {
            showDefaultState()
        } else {
            showErrorState()
        }
    }

    private fun validateBirthDate() {
        isValidate = getText().run {
            // The same rule as for names, because the date text is filled in from outside.
            isNotBlank() && length <= FieldLimit.BIRTH_DATE.validateLength
        }
        if (isValidate) {
            showDefaultState()
        } else {
            showErrorState()
        }
    }

    /**
     * Each validator first sends its state through onOrderActionWithDetail. Then onOrderAction
     * sends the field kind and text, for every kind including DELETE_REASON_OTHER, so a listener
     * gets two callbacks per validation.
     */
    fun validateInput() {
        when (outlineInputType) {
            FieldLimit.NAME -> validateName()
            FieldLimit.LAST_NAME -> validateLastName()
            FieldLimit.PHONE_NUMBER -> validatePhoneNumber()
            FieldLimit.EMAIl -> validateEmail()
            FieldLimit.BIRTH_DATE -> validateBirthDate()
            else -> { /* No validation required */ }
        }
        editTextListener?.onOrderAction(outlineInputType, getText())
    }

    companion object {
        /**
         * The local part allows letters, digits, underscore, hyphen and plus, in dot-separated
         * runs. The domain must end in a dot followed by two or more letters.
         */
        private val VALID_EMAIL_FORMAT =
            "^[_a-zA-Z0-9-\\+]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,})$".toRegex()
        private const val VALID_INPUT_NAME_CHARACTER =
            "^((?![\u0e50\u0e51\u0e52\u0e53\u0e54\u0e55\u0e56\u0e57\u0e58\u0e59])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-])+$"
        private const val VALID_INPUT_EMAIL_CHARACTER = "[0-9a-zA-Z@_.-]"
        /**
         * A character passes unless it is one of " & / < > or a comma. For example, typing "a<b"
         * keeps "ab".
         */
        private const val REGREX_TEXT = "[^\\\"&/<>,]+$"
    }
}
