/*
 * Binds the add-to-cart row of an order menu: a quantity stepper, a price label whose link text
 * the listener sets, and a free-text note field. The note is edited in place: a TextWatcher copies
 * each change straight into the bound OrderMenuDisplay's note. The watcher from the previous bind
 * is removed before the new text is set, so a reused holder does not write one menu's note into
 * another. Focus changes switch the note hint between empty and the placeholder.
 */
package app.menu.ui

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.basket.binding.ItemMenuAddToCartBinding
import app.basket2.OrderMenuDisplay
import app.util.InputFilters
import th.`in`.robinhood.basket.R
import ui2.OnboardingView

class AddToCartViewHolder(private val binding: ItemMenuAddToCartBinding,
                          private val listener: OnboardingView) : RecyclerView.ViewHolder(binding.root) {

    private var noteWatcher: TextWatcher? = null

    /**
     * A null menu changes nothing, so the views keep whatever the previous bind left in them.
     */
    fun bind(menu: OrderMenuDisplay?) {
        menu?.let {
            with(binding) {

                countItemLayout.listener = listener
                countItemLayout.count = menu.quantity
                if (menu.isOverLimitItem) {
                    countItemLayout.disablePlusButton()
                } else {
                    countItemLayout.enablePlusButton()
                }
                // Posted to the label's message queue, so setLinkText runs after binding returns
                // rather than during it.
                tvMaxPriceLabel.post {
                    listener.setLinkText(tvMaxPriceLabel, menu)
                }
                etNote.apply {
                    // This must come before setText, because setText fires any attached watcher
                    // and would copy this menu's note into the menu bound previously.
                    noteWatcher?.let { removeTextChangedListener(it) }
                    setText(menu.note)
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                    // Characters outside the regex class are rejected, and notes are capped at 200
                    // characters.
                    filters = arrayOf(
                        InputFilters.regexFilter("[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-]"),
                        InputFilter.LengthFilter(200)
                    )
                }
                etNote.onFocusChangeListener =
                    View.OnFocusChangeListener { _, hasFocus -> updateHint(hasFocus) }

                etNote.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        etNote.clearFocus()
                    }
                    // Returning false leaves the action unconsumed, so the default editor handling
                    // still runs after focus is cleared.
                    false
                }

                // The new watcher is kept in noteWatcher so the next bind can detach it.
                etNote.addTextChangedListener(InputTextWatcher(menu).also { noteWatcher = it })
            }
        }
    }

    /**
     * The hint is empty while the field is focused and shows the placeholder string otherwise.
     */
    private fun updateHint(hasFocus: Boolean) {
        val newHint = if (hasFocus) {
            ""
        } else {
            itemView.context.getString(R.string.basket_modal_placeholder)
        }
        binding.etNote.hint = newHint
    }

    /**
     * The watcher holds the menu object itself, so edits change that object directly and no save
     * step is needed.
     */
    class InputTextWatcher internal constructor(private val menu: OrderMenuDisplay) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            menu.note = s.toString()
        }
    }

    companion object
}
