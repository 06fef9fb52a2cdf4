/*
 * Shows deletion reasons as a tappable list in which taps move a single selection, whose row index
 * is held in selectedPosition and mirrored in each item's selected flag. A click in
 * ReasonViewHolder updates the flag and selectedPosition, asks the adapter to rebind the affected
 * rows, and then reports the change through onReasonSelected or onReasonUnselected. bind copies
 * the flag into the radio button, so the checked state always comes from the item and not from the
 * view.
 */
package app.ui.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account2.DeleteAccountReasonDisplay
import app.util3.setOnClickDebounced
import profile.bindings.DeleteReasonBinding
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.profile.R

class DeleteReasonAdapter(
    val onReasonSelected: (DeleteAccountReasonDisplay) -> Unit,
    val onReasonUnselected: () -> Unit
) : BaseListAdapter<DeleteAccountReasonDisplay, DeleteReasonAdapter.ReasonViewHolder>(DiffCallback) {

    /**
     * Index of the selected row in the current list, or -1 when nothing is selected; selectItem
     * and deselectItem read it, so its value at each call decides which row changes.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        return ReasonViewHolder(inflateBinding(parent, R.layout.item_delete_account_reason))
    }

    object DiffCallback : DiffUtil.ItemCallback<DeleteAccountReasonDisplay>() {
        override fun areItemsTheSame(
            oldItem: DeleteAccountReasonDisplay,
            newItem: DeleteAccountReasonDisplay
        ): Boolean {
            // Identity and content both use full equality, so an item whose fields change is
            // handled by DiffUtil as a removal plus an insertion, not as an update.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: DeleteAccountReasonDisplay,
            newItem: DeleteAccountReasonDisplay
        ): Boolean {
            return oldItem == newItem
        }
    }

    inner class ReasonViewHolder(
        private val binding: DeleteReasonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Tapping the selected reason clears it; tapping another one moves the selection there.
            binding.root.setOnClickDebounced {
                // A holder that is being removed or laid out has no position, and using it would
                // index the list with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickDebounced
                if (adapterPosition == selectedPosition) {
                    deselectItem()
                    selectedPosition = -1
                    onReasonUnselected()
                } else {
                    // The old row is cleared before selectedPosition is reassigned, because
                    // deselectItem acts on selectedPosition and not on this holder. Example: row 2
                    // selected, tap row 5: row 2 is cleared, selectedPosition becomes 5, row 5 is
                    // set and its item is reported; tapping row 5 again clears it and resets to
                    // -1.
                    if (selectedPosition != -1) {
                        deselectItem()
                    }
                    selectedPosition = adapterPosition
                    selectItem()
                    onReasonSelected(getItem(adapterPosition))
                }
            }
        }

        private fun selectItem() {
            // notifyItemChanged makes the row rebind, which is how bind pushes the new flag into
            // the radio button.
            getItem(selectedPosition).selected = true
            notifyItemChanged(selectedPosition)
        }

        private fun deselectItem() {
            getItem(selectedPosition).selected = false
            notifyItemChanged(selectedPosition)
        }

        fun bind(deleteAccountReasonDisplay: DeleteAccountReasonDisplay) {
            binding.display = deleteAccountReasonDisplay
            // This is set on every bind, so a recycled view never keeps a check mark from an
            // earlier item.
            binding.rbReason.isChecked = deleteAccountReasonDisplay.selected
        }
    }

}
