/*
 * Lists saved cards for editing, one holder per EditCardDetailDisplay, submitted through a list
 * adapter that runs DiffUtil. Each holder binds its item as the layout's viewModel and wires edit,
 * delete and confirm taps back to the three constructor callbacks. Each tap reads the item that is
 * bound at that moment. The card-number field is limited to 20 characters and filtered to an
 * allowed set of characters.
 */
package payment.list

import android.text.InputFilter
import android.text.Spanned
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.basket.response.EditCardDetailDisplay
import app.payment.ui.AbstractAddPaymentBinding
import app.util3.setOnClickDebounced
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.payment.R

class PaymentMethodEditAdapter(
    callbackEdit: (EditCardDetailDisplay) -> Unit,
    callbackDelete: (EditCardDetailDisplay) -> Unit,
    callbackEditConfirmClicked: (EditCardDetailDisplay, String) -> Unit
) : BaseListAdapter<EditCardDetailDisplay, PaymentMethodEditAdapter.EditCardViewHolder>(
    CardEditDiffCallback()
) {

    companion object

    private val editCallback = callbackEdit
    private val deleteCallback = callbackDelete
    private val confirmCallback = callbackEditConfirmClicked

    /**
     * Both checks use full equality, so an item with any changed field is treated as a different
     * item and is replaced rather than updated in place.
     */
    class CardEditDiffCallback : DiffUtil.ItemCallback<EditCardDetailDisplay>() {
        override fun areItemsTheSame(oldItem: EditCardDetailDisplay, newItem: EditCardDetailDisplay): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EditCardDetailDisplay, newItem: EditCardDetailDisplay): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: EditCardViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditCardViewHolder {
        val binding: AbstractAddPaymentBinding = inflateBinding(parent, R.layout.item_payment_method_card_edit)
        return EditCardViewHolder(binding)
    }

    inner class EditCardViewHolder(
        private val binding: AbstractAddPaymentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners and filters are installed once per holder; bind only swaps the viewModel, so
         * recycled holders keep working.
         */
        init {
            setupClickListeners()
            setupFilters()
        }

        fun bind(item: EditCardDetailDisplay) {
            binding.viewModel = item
        }

        private fun setupFilters() {
            val filter= InputFilter { source, start, end, dest, dstart, dend ->
                filterInput(source, start, end, dest, dstart, dend)
            }
            // The length filter is listed before the character filter, so it applies first.
            binding.etCardNumber.filters = arrayOf( InputFilter.LengthFilter(20),filter)
        }

        // Keeps only the typed characters that the allowed-character pattern accepts
        private fun filterInput(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // The filter returns this rebuilt text in place of the typed range, for example typing
            // "a$b" inserts "ab" because '$' is not in the allowed set, and it is empty when no
            // character is accepted.
            var result = ""
                for (i in start until end) {
                    val char = source[i]

                    val isValid = Regex("^(?![\u0e50\u0e51\u0e52\u0e53\u0e54\u0e55\u0e56\u0e57\u0e58\u0e59])[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F _:,. /*'\"#&*()@-]+$")
                        .matches(char.toString())

                    if (isValid) {
                        result += char
                    }
                }
            return result
        }

        /**
         * Each handler reads binding.viewModel when it is tapped, so it acts on the currently
         * bound item and does nothing before the first bind.
         */
        private fun setupClickListeners() {
            binding.llFormFields.setOnClickDebounced {
                binding.viewModel?.let { editCallback(it) }
            }

            binding.llBottom.setOnClickDebounced {
                binding.viewModel?.let { deleteCallback(it) }
            }

            binding.btnSubmit.setOnClickDebounced {
                binding.viewModel?.let {
                    // Passes the field's current text along with the item, so the caller receives
                    // the edited value, not the stored one.
                    confirmCallback(it, binding.etCardNumber.text.toString())
                }
            }
        }
    }
}
