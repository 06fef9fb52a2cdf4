/*
 * Mimics a search field: an inflated text input with a search icon and a clear icon. After each
 * text change exactly one of the two icons is shown, depending on whether the input holds text.
 * The clear icon empties the input, and that change in turn runs the same watcher.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CustomSearchBinding
import ui.ViewUtils

/**
 * custom component that mimics the search view
 */
class CustomSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CustomSearchBinding

    init {
        initViews()
    }

    private fun initViews() {
        binding = CustomSearchBinding.inflate(LayoutInflater.from(context), this, true)

        // Only clears the text; the icon swap happens in onTextChanged, which this change
        // triggers.
        binding.ivClear.setOnClickListener {
            binding.tvAutoComplete.setText("")
        }

        binding.tvAutoComplete.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val customSearchBinding = binding

                // Checks the whole current text and not just the changed range, so typing, pasting
                // and clearing all end in the matching icon state.
                if (p0.isNullOrEmpty()) {
                    ViewUtils.hide(customSearchBinding.ivClear)
                    ViewUtils.show(customSearchBinding.ivSearch)
                } else {
                    ViewUtils.show(customSearchBinding.ivClear)
                    ViewUtils.hide(customSearchBinding.ivSearch)
                }
            }
        })
    }

    /**
     * set the hint text
     */
    fun setHint(text: String) {
        binding.tvAutoComplete.hint = text
    }
}
