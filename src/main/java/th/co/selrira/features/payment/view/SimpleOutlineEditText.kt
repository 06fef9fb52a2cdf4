package th.co.selrira.features.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import app.payment.ui.SimpleOutlineEdittextBinding

/**
 * The add-card screen's outlined input (absent from the tree; written from its callers: the input
 * filters in app.payment.input, the card-field bindings in app.payment.binding, AddCardFragment).
 */
class SimpleOutlineEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: SimpleOutlineEdittextBinding =
        SimpleOutlineEdittextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The layout's android:hint is the input's hint.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).apply {
            binding.input.hint = getText(0)
            recycle()
        }
    }

    var showCloseIcon: Boolean = true

    private var onFocus: (() -> Unit)? = null

    fun setOnFocusListener(listener: () -> Unit) {
        onFocus = listener
    }

    fun setEditTextInputType(type: Int) {
        binding.input.inputType = type
    }

    /** Focus reports to the screen; the end icon clears the text while the close icon is shown. */
    fun bindListeners() {
        binding.input.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onFocus?.invoke() }
        binding.iconEnd.setOnClickListener { if (showCloseIcon) binding.input.setText("") }
    }

    /** Done clears the focus. */
    fun bindEditorActions() {
        binding.input.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) view.clearFocus()
            false
        }
    }

    fun enableCloseIcon() {
        showCloseIcon = true
        binding.iconEnd.visibility = if (binding.input.text.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setFocusedState() {
        binding.errorText.visibility = GONE
    }

    fun setErrorState() {
        binding.errorText.visibility = VISIBLE
    }

    fun setDefaultState() {
        binding.errorText.visibility = GONE
    }
}
