/*
 * Binds the delivery section of the basket review: the destination line, a refreshed address view,
 * the address-only layout and the rider note. Root taps call listener.onClose, while both the
 * add-note and the edit-note links call listener.onBack. bind runs all four steps each time, so it
 * always shows the address-only layout.
 */
package app.basket.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.ScreenListener
import app.ui.binding.ItemBasketAddressBinding
import ui.ViewUtils

class OrderSummaryViewHolder(
    private val binding: ItemBasketAddressBinding,
    private val listener: ScreenListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener { onRootClick(this, it) }
    }

    fun bind(
        noteForRider: String,
        customerAddress: String,
        customerAddressDesc: String
    ) {

        bindAddress(customerAddress, customerAddressDesc)

        bindLoading()

        bindCustomAddressOnly()

        bindNote(noteForRider)
    }

    private fun bindAddress(
        customerAddress: String,
        customerAddressDesc: String
    ) {

        // Joins both parts with a comma: "12 Main Rd" and "Floor 3" give "12 Main Rd, Floor 3",
        // and an empty description still leaves the trailing ", ".
        binding.destinationText.text = buildString { append(customerAddress, ", ", customerAddressDesc) }
    }

    private fun bindLoading() {

        with(binding.addressView) { refresh() }
    }

    private fun bindCustomAddressOnly() {

        ViewUtils.show(binding.addressOnlyLayout)
    }

    private fun bindNote(note: String) {

        binding.noteText.text = note

        // An empty note swaps in the add-note link; otherwise the note layout and its edit link
        // are shown. Each branch attaches only its own link's listener.
        if (note.isEmpty()) {
            ViewUtils.hide(binding.noteLayout)

            ViewUtils.show(binding.addNoteText)

            binding.addNoteText.setOnClickListener { onAddNoteClick(this, it) }
        } else {
            ViewUtils.show(binding.noteLayout)

            ViewUtils.hide(binding.addNoteText)

            binding.editNoteText.setOnClickListener { onEditNoteClick(this, it) }
        }
    }

    companion object {

        private fun onRootClick(holder: OrderSummaryViewHolder, view: View) {

            holder.listener.onClose()
        }

        private fun onAddNoteClick(holder: OrderSummaryViewHolder, view: View) {

            holder.listener.onBack()
        }

        private fun onEditNoteClick(holder: OrderSummaryViewHolder, view: View) {

            holder.listener.onBack()
        }
    }
}
