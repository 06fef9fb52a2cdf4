/*
 * A labelled outline text field built on ConstraintLayout, with a four-state display (default,
 * focus, disable, error) held as a string in stateEditText. Each show*State method sets that
 * state, restyles the outline, error text, end icon and keyboard, and then reports the new state
 * to the OrderProcessListener. Only phone-number mode wires up input listeners, and in that mode
 * typing, pressing Done and losing focus all call validatePhoneNumber. That method chooses between
 * the error state and the default state, and validateInput also reports the raw text to the
 * listener.
 */
package th.co.selrira.common.view.custom.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.OutlineEditTextWithoutTitleBinding
import app.common.enums.FieldLimit
import app.listeners.OrderProcessListener
import utils.ifTrueGet
import utils.setGone
import utils.setOnClickDebounced
import utils.setVisible
import res.ids.ColorRes
import res.ids.Drawables as DrawableRes
import res.ids.StyleableRes

class CustomCommonOutlineEditTextWithOutTitle @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Message shown in tvError while the field is empty; updateHintText picks between this and
     * filledStateText.
     */
    private var emptyStateText: String = ""
    private var filledStateText: String = ""
    private var outlineInputType: FieldLimit = FieldLimit.NAME

    /**
     * Input type re-applied to the EditText each time the focus state is entered, so it must be
     * set before showFocusState runs.
     */
    private var inputType:Int = InputType.TYPE_CLASS_TEXT
    private var isValidate = false
    /**
     * Holds one of the four companion constants; every show*State method overwrites it before
     * notifying the listener.
     */
    private var stateEditText: String = DEFAULT_STATE

    private var editTextListener: OrderProcessListener? = null

    lateinit var binding: OutlineEditTextWithoutTitleBinding

    /**
     * Runs before textWatcher and focusChangeListener below are initialised, so nothing reached
     * from here may call setupListeners.
     */
    init {
        initBinding()
    }


    val editText: EditText
        get() = binding.etInput

    val text: String
        get() = binding.etInput.text.toString()

    fun getIsValidate(): Boolean {
        return isValidate
    }

    /*
     check input data is validate or not
     */
    fun validateInput() {

        // Only phone numbers have a validation rule; other types skip straight to the listener
        // call with isValidate unchanged.
        when (outlineInputType) {
            FieldLimit.PHONE_NUMBER -> validatePhoneNumber()
            else -> {}
        }

        editTextListener?.onOrderAction(outlineInputType, text)
    }

    fun setEditTextListener(listener: OrderProcessListener) {
        this.editTextListener = listener
    }

    fun getStateEditText(): String {
        return stateEditText
    }



    /**
     * The disabled flag is read before validation because validatePhoneNumber may call
     * showDefaultState, which re-enables the input, so the disabled look is applied again
     * afterwards.
     */
    fun setInputTextValidateInput(text: String) {
        val wasDisabled = stateEditText == DISABLE_STATE
        binding.etInput.apply {
            if(isEnabled){
                isEnabled = false
                setText(text)
                isEnabled = true
            }else{
                setText(text)
            }
        }
        validateInput()
        if (wasDisabled) {
            showDisableState()
        }
    }

    fun setOutlineInputType(outlineInputType: FieldLimit) {
        // Any value other than PHONE_NUMBER changes nothing, so outlineInputType stays at its
        // default of NAME and no listeners are attached.
        when (outlineInputType) {
            FieldLimit.PHONE_NUMBER -> setupPhoneNumberInput()
            else -> {}
        }
    }



    private fun setupPhoneNumberInput() {
        outlineInputType = FieldLimit.PHONE_NUMBER
        binding.etInput.apply {
            this.inputType = InputType.TYPE_CLASS_NUMBER
            // Stored on the view as well, because showFocusState re-applies this field to the
            // EditText on each entry into focus.
            this@CustomCommonOutlineEditTextWithOutTitle.inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Caps typing at 10 characters. Validation compares the length against
            // FieldLimit.PHONE_NUMBER.validateLength.
            filters = arrayOf(InputFilter.LengthFilter(FieldLimit.PHONE_NUMBER.validateLength))
        }
        // Listeners are attached here only, which makes phone-number mode the only one that reacts
        // to typing, focus and the Done key.
        setupListeners()
        setupEditorAction()
    }


    private fun setupEditorAction() {
        binding.etInput.apply {
            setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    isCursorVisible = false
                    validateInput()
                }
                // Returning false leaves the action unconsumed, so TextView still runs its own
                // handling of it after validation.
                return@OnEditorActionListener false
            })
        }
    }


    private fun setupListeners() {
        // Tapping anywhere on the outline moves focus into the EditText, which in turn fires
        // focusChangeListener.
        binding.lyInput.setOnClickDebounced {
            binding.etInput.requestFocus()
        }

        binding.etInput.apply {
            onFocusChangeListener = focusChangeListener
            setOnClickDebounced {
                showFocusState()
            }
            addTextChangedListener(textWatcher)
        }
    }


    private fun initBinding() {
        binding = OutlineEditTextWithoutTitleBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(context, attributes)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Styled attributes must be recycled, which happens once all values have been copied out.
        context.obtainStyledAttributes(attrs, StyleableRes.outlineEditText, 0, 0).apply {
            val emptyStateString = getString(StyleableRes.outlineEditText_emptyStateText)
            val filledStateString = getString(StyleableRes.outlineEditText_filledStateText)
            val hintString = getString(StyleableRes.outlineEditText_hint)
            val endIcon = getDrawable(StyleableRes.outlineEditText_endIcon)
            val maxLines = getInteger(StyleableRes.outlineEditText_maxLines,1)


            filledStateText = filledStateString ?: ""
            emptyStateText = emptyStateString ?: ""

            // The error line starts with the empty-state message, so an error shown before any
            // typing has text to display.
            binding.tvError.text = emptyStateString
            binding.etInput.hint = hintString
            binding.etInput.maxLines = maxLines

            // The end icon becomes visible only if the layout supplies one; otherwise its
            // visibility stays as inflated.
            if (endIcon != null) {
                binding.ivIconEnd.setVisible()
                binding.ivIconEnd.setImageDrawable(endIcon)
            }
            recycle()
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            when (outlineInputType) {

                // These types enter the focus state on any edit and show the clear icon only while
                // text is present.
                FieldLimit.EMAIl, FieldLimit.NAME, FieldLimit.LAST_NAME, FieldLimit.DELETE_REASON_OTHER -> {
                    ifTrueGet (stateEditText != FOCUS_STATE){
                        showFocusState()
                    }
                    refreshClearIcon()
                }
                FieldLimit.PHONE_NUMBER -> {
                    ifTrueGet (stateEditText != FOCUS_STATE){
                        showFocusState()
                    }
                    refreshClearIcon()
                    // Validation waits until the text reaches exactly validateLength characters,
                    // so for example deleting one digit from a full number does not re-validate.
                    if (binding.etInput.text.length == FieldLimit.PHONE_NUMBER.validateLength) {
                        validatePhoneNumber()
                    }
                }
                else -> {}
            }
        }


        override fun afterTextChanged(editable: Editable) {

        }
    }


    private val focusChangeListener = OnFocusChangeListener { view, hasFocus ->
        onFocusChanged(view, hasFocus)
    }




    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        when (hasFocus) {
            true -> {
                showFocusState()
            }
            false -> {
                // Leaving a disabled field does not validate, which keeps the listener from
                // getting an onOrderAction call for it.
                ifTrueGet(stateEditText != DISABLE_STATE){
                    validateInput()
                }
            }
        }
    }

    private fun refreshClearIcon() {
        if (text.isEmpty()) {
            hideIcon()
        } else {
            showIcon()
        }
    }

    private fun showIcon() {
        binding.ivIconEnd.setVisible()
    }


    private fun hideIcon() {
        binding.ivIconEnd.setGone()
    }

    /**
     * Runs before the error state appears, so tvError explains either an empty field or a wrong
     * value.
     */
    private fun updateHintText() {
        if (text.isEmpty()) {
            binding.tvError.text = emptyStateText
        } else {
            binding.tvError.text = filledStateText
        }
    }

    /*
    Change style show hint text when state show is DEFAULT_STATE
     */
    fun showDefaultState() {
        stateEditText = DEFAULT_STATE
        binding.etInput.apply {
            isEnabled = true
            // The end icon is enabled together with the input so that its clear-text click works
            // again after a disable.
            binding.ivIconEnd.isEnabled = true
            setTextColor(ContextCompat.getColor(this@CustomCommonOutlineEditTextWithOutTitle.context, ColorRes.textEnabled))
        }
        binding.lyInput.background = ContextCompat.getDrawable(context, DrawableRes.bgOutline)
        binding.tvError.setGone()
        hideKeyboard()
        binding.etInput.isCursorVisible = false
        // Passing null hides the end icon for the text-like types, so a valid field shows neither
        // the clear icon nor the error icon.
        applyIcon(null)
        editTextListener?.onOrderActionWithDetail(
            outlineInputType,
            stateEditText,
            text
        )

    }

    /*
    Change style show hint text when state show is DISABLE_STATE
     */
    fun showDisableState() {
        // Neither the end icon image nor the keyboard is changed here; only the enabled flags, the
        // text colour, the background and the error line are.
        stateEditText = DISABLE_STATE
        binding.etInput.apply {
            isEnabled = false
            binding.ivIconEnd.isEnabled = false
            setTextColor(ContextCompat.getColor(this@CustomCommonOutlineEditTextWithOutTitle.context, ColorRes.textDisabled))
        }

        binding.lyInput.background = ContextCompat.getDrawable(context, DrawableRes.bgOutline)
        binding.tvError.setGone()
        editTextListener?.onOrderActionWithDetail(
            outlineInputType,
            stateEditText,
            text
        )

    }


    /*
    Change style show hint text when state show is ERROR_STATE
     */
    private fun showErrorState() {
        stateEditText = ERROR_STATE
        hideKeyboard()
        binding.etInput.isCursorVisible = false
        binding.tvError.setVisible()
        binding.lyInput.background = ContextCompat.getDrawable(context, DrawableRes.bgOutlineError)
        // The error icon takes the clear icon's click action, so tapping it empties the field and
        // goes back to the focus state.
        applyIcon(ContextCompat.getDrawable(context, DrawableRes.icError))
        editTextListener?.onOrderActionWithDetail(
            outlineInputType,
            stateEditText,
            text
        )
    }

    /**
     * For the text-like types, a non-null drawable becomes the icon and its click clears the text.
     * refreshClearIcon then hides it again if the field is empty, so an empty field in focus shows
     * no icon. For BIRTH_DATE only the click action is set and the image is left alone.
     */
    private fun applyIcon(drawable: Drawable?) {
        when (outlineInputType) {
            FieldLimit.NAME, FieldLimit.LAST_NAME, FieldLimit.EMAIl, FieldLimit.PHONE_NUMBER -> {
                if (drawable != null) {
                    binding.ivIconEnd.setImageDrawable(drawable)
                    binding.ivIconEnd.setOnClickDebounced {
                        binding.etInput.setText("")
                        showFocusState()
                    }
                    refreshClearIcon()
                } else {
                    hideIcon()
                }
            }

            FieldLimit.BIRTH_DATE -> {
                binding.ivIconEnd.setOnClickDebounced {
                    showFocusState()
                }
            }
            else -> {}
        }

    }

    /*

   Change style event state when user focus on edittext
    */
    private fun showFocusState() {
        // The guard makes repeat calls from the text watcher, clicks and focus changes no-ops, so
        // the listener hears about the focus state only once per entry.
        ifTrueGet(stateEditText != FOCUS_STATE) {
            stateEditText = FOCUS_STATE
            // DELETE_REASON_OTHER keeps whatever input type the EditText already has.
            if (outlineInputType != FieldLimit.DELETE_REASON_OTHER) {
                binding.etInput.inputType = inputType
            }
            binding.etInput.isCursorVisible = true
            binding.lyInput.background = ContextCompat.getDrawable(context, DrawableRes.bgOutline)
            binding.tvError.setGone()
            applyIcon(ContextCompat.getDrawable(context, DrawableRes.icClear))
            showKeyboard()
            editTextListener?.onOrderActionWithDetail(
                outlineInputType,
                stateEditText,
                text
            )
        }
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses this layout's window token, which is the window that also holds the EditText.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /*
    show keyboard
     */
    private fun showKeyboard() {
        binding.etInput.requestFocus()
        with(binding.etInput) {
            when (outlineInputType) {
                // Birth-date fields never raise the soft keyboard; the focus state hides it
                // instead.
                FieldLimit.BIRTH_DATE -> hideKeyboard()
                else -> {
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    val immX =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    immX.showSoftInput(this, 0)
                }
            }
        }
    }


    private fun validatePhoneNumber() {

        // The result is kept in isValidate, which getIsValidate exposes to callers.
        isValidate = canBeValidate()

        updateHintText()

        // An invalid number goes to the error state. A valid one goes to the default state, which
        // hides the keyboard and cursor and removes the end icon.
        when (!isValidate) {
            true -> showErrorState()
            false -> {
                ifTrueGet(isValidate) {
                    showDefaultState()
                }
            }
        }
    }


    /**
     * The length check comes first, so text[0] is read only when the length matches. For example,
     * a number of validateLength characters starting with '0' passes, the same length starting
     * with '1' fails, and anything shorter fails.
     */
    private fun canBeValidate(): Boolean {
        return text.length == FieldLimit.PHONE_NUMBER.validateLength
                && text[0] == '0'
    }


    /**
     * States are compared and exposed through getStateEditText as these plain strings, so callers
     * must match the exact text.
     */
    companion object {
        private const val DEFAULT_STATE = "DEFAULT_STATE"
        private const val FOCUS_STATE = "FOCUS_STATE"
        private const val DISABLE_STATE = "DISABLE_STATE"
        private const val ERROR_STATE = "ERROR_STATE"
    }
}
