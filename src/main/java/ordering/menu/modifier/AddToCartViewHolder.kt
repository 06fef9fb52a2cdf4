/*
 * Binds the add-to-cart row of the modifier sheet: the quantity counter, a limit warning and an
 * editable note. The note is written straight back into the bound OrderMenuDisplay as the user
 * types. One TextWatcher is kept per holder and swapped on every bind, because RecyclerView reuses
 * holders across items.
 */
package ordering.menu.modifier

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.basket2.OrderMenuDisplay
import app.listener.SessionListener
import filtering.regexFilter
import app.ui.binding.MenuModifierAddToCartBinding
import formatting.formatWithGrouping
import th.`in`.robinhood.R
import res.ids.hide
import res.ids.show

class AddToCartViewHolder(private val binding: MenuModifierAddToCartBinding, private val listener: SessionListener) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The watcher attached by the latest bind, kept so the next bind can detach it.
     */
    private var noteWatcher: TextWatcher? = null

    fun bind(orderMenuDisplay: OrderMenuDisplay?, maxPriceLimit: Double, maxAmountLimit: Double) {

        orderMenuDisplay?.run {
            binding.setupCountItemView.listener = listener
            binding.setupCountItemView.count = quantity

            // The price warning wins over the quantity warning when both flags are set, so only
            // one message shows at a time.
            if (isOverLimitPrice) {
                binding.maxPriceLabel.text =
                    itemView.context.getString(
                        R.string.basket_modal_over_price_limit,
                        formatWithGrouping(maxPriceLimit)
                    )
                show(binding.maxPriceLabel)
            } else if (isOverLimitQuantity) {
                binding.maxPriceLabel.text =
                    itemView.context.getString(
                        R.string.basket_modal_over_amount_limit,
                        formatWithGrouping(maxAmountLimit)
                    )
                show(binding.maxPriceLabel)
            } else
                hide(binding.maxPriceLabel)

            // The old watcher is removed and setText runs before the new one is added. Otherwise
            // setText would copy this item's note into the previously bound item, or fire a
            // needless write-back.
            noteWatcher?.let { binding.noteEditText.removeTextChangedListener(it) }
            noteWatcher = null
            binding.noteEditText.setText(this.note)
            binding.noteEditText.apply {
                setRawInputType(InputType.TYPE_CLASS_TEXT)
                // The pattern allows digits, ASCII letters, two Unicode ranges, underscore, space
                // and the listed punctuation.
                val pattern = "[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F_*'\"#&()@\\- ():,.\\/%]"
                val inputFilter = regexFilter(pattern)

                // The regex filter and the 200-character length cap both apply to typed and pasted
                // text.
                filters = arrayOf<InputFilter>(inputFilter, InputFilter.LengthFilter(NOTE_MAX_LENGTH))
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        // Mutates the display object itself, so the note survives rebinding
                        // without a separate save step.
                        this@run.note = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                }.also { noteWatcher = it })
            }
        }
    }

    companion object AddToCartCompanion {
        private const val NOTE_MAX_LENGTH = 200
    }

}
