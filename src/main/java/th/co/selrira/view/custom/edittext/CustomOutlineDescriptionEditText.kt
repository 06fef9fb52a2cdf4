/*
 * A ConstraintLayout that inflates a bound layout with a title, error text, detail text and an
 * input field, and restyles them as normal, focused or error through EditTextStyles. Typed text
 * passes a 1000-character length filter and a regex filter. Each change either strips leading
 * whitespace or recomputes validity and notifies the listener, then applies the focused style.
 * Pressing Done turns blank input into the error style, and losing focus returns to the normal
 * style.
 */
package th.co.selrira.view.custom.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.CustomOutlineDescriptionEditTextBinding
import app.listener.ActionListener
import app.resources.StyleableAttributes
import text.regexFilter
import util.invokeIf

class CustomOutlineDescriptionEditText @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributes, defStyleAttr) {

    /**
     * Assigned in initViews during init, so public methods can use it once construction finishes.
     */
    private lateinit var binding: CustomOutlineDescriptionEditTextBinding

    private var listener: ActionListener? = null

    /**
     * Set by validate to whether the text is non-blank, and cleared again by showErrorState.
     */
    private var hasInput: Boolean = false
    /**
     * Recomputed on every text change that does not start with a space: true only for non-blank
     * text of at most 1000 characters.
     */
    private var isValid: Boolean = false
    /**
     * Passed to the normal and focused styles to decide whether tvDetail is shown; nothing in this
     * class sets it to true.
     */
    private var showDetail: Boolean = false

    init {
        initViews()
    }

    private fun initViews() {
        binding =
            CustomOutlineDescriptionEditTextBinding.inflate(LayoutInflater.from(context), this, true)

        // Runs after inflation because it writes title, error and hint into the bound views.
        applyAttributes(context, attributes)

        // Thai digits are rejected; Latin letters, digits, Thai characters and some punctuation are allowed
        val inputFilters = arrayOf(
            InputFilter.LengthFilter(1000),
            regexFilter("^((?![๐๑๒๓๔๕๖๗๘๙])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F_:,. /*'\"#&*%()@-])+\$"),
        )

        binding.edtInput.filters = inputFilters
        setupTextWatcher()
        setupFocusListener()
        setupTouchListener()
        setupEditorAction()
        bindClickListener()
        // setRawInputType changes only the content type, leaving the filters and other text view
        // state set above untouched.
        binding.edtInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
    }

    private fun bindClickListener() {
        binding.csEditTextLayout.setOnClickListener {
            binding.edtInput.requestFocus()
            val imm = binding.edtInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtInput, InputMethodManager.SHOW_IMPLICIT)
            imm.showSoftInput(binding.edtInput, 0)
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Indices 5, 1 and 2 of this styleable array supply title, error and hint; an attribute
        // missing from the XML yields null, which clears that text.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.CustomOutlineEditText,
            0,
            0
        )

        val titleText = typedArray.getString(5)
        val errorText = typedArray.getString(1)
        val hint = typedArray.getString(2)

        binding.tvTitle.text = titleText
        binding.tvError.text = errorText
        binding.edtInput.hint = hint

        // The TypedArray is returned to the pool here and must not be read afterwards.
        typedArray.recycle()
    }
    private fun setupEditorAction() {
        // Returning false leaves the action unconsumed, so the default IME handling for Done still
        // runs.
        binding.edtInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Validates first so the listener is notified after the style reflects blank or
                // non-blank input.
                validate()
                listener?.onInputChanged()
            }
            false
        }
    }

    private fun setupTextWatcher() {
        binding.edtInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    val text = getText()
                    // For " ab ", trim yields "ab" and setText re-enters this callback with text
                    // that passes the check. The listener is only notified on that second pass,
                    // never for text with a leading space. Trailing spaces are trimmed as well.
                    if (text.startsWith(" ")) {
                        setText(getText().trim())
                    } else {
                        isValid = getText().isNotBlank() &&
                                getText().length <= 1000
                        listener?.onInputChanged()
                    }
                }

                override fun afterTextChanged(s: Editable) {
                    // Runs for every change, including setText while unfocused, so the field shows
                    // focused styling after any edit.
                    showFocusedState()
                }
            }
        )
    }

    private fun setupFocusListener() {
        binding.edtInput.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showFocusedState()
                } else {
                    showNormalState()
                }
            }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // Stops a scrolling parent from stealing drags inside the field and releases the lock on
        // ACTION_UP. Returning false lets the EditText still handle the touch.
        binding.edtInput.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    private fun showErrorState() {
        hasInput = false
        EditTextStyles.applyErrorStyle(context, binding.tvTitle, binding.tvError, binding.tvDetail, binding.csEditTextLayout)
    }

    private fun validate() {
        hasInput = getText().isNotBlank()
        // Whitespace-only text such as "   " counts as blank and leads to showErrorState.
        hasInput.invokeIf { showNormalState() } ?: showErrorState()
    }

    fun showNormalState() {
        EditTextStyles.applyNormalStyle(context, binding.tvTitle, binding.tvError, binding.tvDetail, showDetail, binding.csEditTextLayout)
    }

    fun showFocusedState() {
        EditTextStyles.applyFocusedStyle(context, binding.tvTitle, binding.tvError, binding.tvDetail, showDetail, binding.csEditTextLayout)
    }

    fun setContentDescription(text: String) {
        binding.edtInput.contentDescription = text
    }

    fun setContentDescriptionError(text: String) {
        binding.tvError.contentDescription = text
    }

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    fun getText(): String {
        return binding.edtInput.text.toString()
    }

    fun setText(text: String) {
        binding.edtInput.setText(text)
    }
}
