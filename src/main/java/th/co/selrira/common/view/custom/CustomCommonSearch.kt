/*
 * A search box wraps an AutoCompleteTextView, showing a search icon while the field is empty and a
 * clear icon while it holds text. One TextWatcher drives both icons and two optional callbacks:
 * the empty listener on every change, and the text listener after each edit with the full text.
 * The other methods pass the inner field's text, focus, length limit, hint, cursor and click
 * handlers through to callers.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SearchBinding
import util.setGone
import util.setVisible

class CustomCommonSearch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: SearchBinding

    /**
     * Called from afterTextChanged with the whole current text. It stays null until
     * setOnTextChangedListener is called, so edits made before then are not reported.
     */
    private var textChangeListener: ((String) -> Unit)? = null
    /**
     * Receives true when the text is empty and false otherwise, on every text change rather than
     * only when emptiness flips.
     */
    private var emptyListener: ((Boolean) -> Unit)? = null

    init {
        setupViews()
    }

    private fun setupViews() {
        val inflater = LayoutInflater.from(context)
        binding = SearchBinding.inflate(inflater, this, true)

        // Clearing through setText passes through the TextWatcher, so the icons swap back and both
        // listeners fire with empty text.
        binding.ivClear.setOnClickListener {
            binding.tvAutoComplete.setText("")
        }

        binding.tvAutoComplete.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.ivClear.setGone()
                    binding.ivSearch.setVisible()
                    emptyListener?.invoke(true)
                } else {
                    binding.ivClear.setVisible()
                    binding.ivSearch.setGone()
                    emptyListener?.invoke(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                textChangeListener?.invoke(s.toString())
            }

        })
    }

    fun setOnEmptyListener(listener: (Boolean) -> Unit) {
        emptyListener = listener
    }

    fun setOnTextChangedListener(listener: (String) -> Unit) {
        textChangeListener = listener
    }

    fun setMaxInputText(max: Int) {
        // Replaces the whole filters array, so any filters set on the field earlier are dropped. A
        // length filter limits new input only, so existing text longer than max is not trimmed.
        binding.tvAutoComplete.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    fun clearInputFocus() {
        binding.tvAutoComplete.clearFocus()
    }

    fun requestInputFocus() {
        binding.tvAutoComplete.requestFocus()
    }

    fun setInputText(text: String){
        binding.tvAutoComplete.apply {
            // setText triggers the TextWatcher and both listeners. The cursor is then placed after
            // the last character.
            setText(text)
            setSelection(text.length)
        }
    }

    /**
     * Only switches the icons and leaves the text alone, so the icons may not match the field's
     * content until the next text change.
     */
    fun showSearchIcon(){
        binding.ivClear.setGone()
        binding.ivSearch.setVisible()
    }

    fun getAutoCompleteTextView(): AutoCompleteTextView {
        return binding.tvAutoComplete
    }

    fun setCursorColor(cursor: Drawable) {
        binding.tvAutoComplete.setTextCursorDrawable(cursor)
    }

    fun setHint(hint: String) {
        binding.tvAutoComplete.hint = hint
    }

    fun setIconSearch(iconSearch: Int) {
        binding.ivSearch.setImageResource(iconSearch)
    }

    fun getText(): String {
        return binding.tvAutoComplete.text.toString()
    }

    fun setOnTvAutoComplete(clickListener: View.OnClickListener) {
        binding.tvAutoComplete.setOnClickListener(clickListener)
    }

    fun setSearchIconClick(clickListener: View.OnClickListener) {
        binding.ivSearch.setOnClickListener(clickListener)
    }

}
