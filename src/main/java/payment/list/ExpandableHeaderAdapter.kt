/*
 * Shows a single collapsible section header with a title and an arrow icon. The adapter owns the
 * expanded flag, and its inner holder reads and flips that same flag. A tap toggles the flag,
 * rotates the arrow, then reports the new state and this adapter through the callback, so the
 * caller can show or hide related rows.
 */
package payment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.ui.PaymentMethodCardHeaderBinding
import app.util3.setOnClickWithInterval

class ExpandableHeaderAdapter(
    private val header: String,
    callbackClickHeader: (Boolean, ExpandableHeaderAdapter) -> Unit,
    val adapterItem: List<RecyclerView.Adapter<RecyclerView.ViewHolder>>
) : RecyclerView.Adapter<ExpandableHeaderAdapter.HeaderViewHolder>() {

    companion object

    /**
     * Starts collapsed, so the arrow first shows at -90 degrees.
     */
    private var expanded = false
    private val onHeaderClick = callbackClickHeader

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.updateArrow()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeaderViewHolder {
        val binding = PaymentMethodCardHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HeaderViewHolder(binding, onHeaderClick, this)
    }

    /**
     * Only changes the flag; the arrow follows it on the next bind, which calls updateArrow.
     */
    fun setExpandedState(isExpanded: Boolean) {
        expanded = isExpanded
    }

    inner class HeaderViewHolder(
        private val binding: PaymentMethodCardHeaderBinding,
        private val callback: (Boolean, ExpandableHeaderAdapter) -> Unit,
        private val adapter: ExpandableHeaderAdapter
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The title and the starting rotation are set once, when the holder is created, because
         * the adapter has just one row.
         */
        init {
            binding.cardTitle.text = header
            resetArrow()

            // The flag is flipped before animating and before the callback, so both see the new
            // state; the click interval uses the same 300 as the animation duration.
            binding.root.setOnClickWithInterval({
                expanded = !expanded
                animateArrow()
                callback(expanded, adapter)
            }, 300)
        }

        fun updateArrow() {
            resetArrow()
        }

        private fun animateArrow() {
            if (expanded) {
                // Rotations are relative to the current angle: opening adds 90, so -90 becomes 0,
                // and closing subtracts 90, so 0 becomes -90, matching what resetArrow sets.
                val deltaY = binding.cardIcon.rotation - (-90f)
                binding.cardIcon.animate()
                    .rotation(deltaY)
                    .setDuration(300)
            } else {
                val deltaY = binding.cardIcon.rotation + (-90f)
                binding.cardIcon.animate()
                    .rotation(deltaY)
                    .setDuration(300)
            }
        }

        /**
         * Snaps the arrow to its resting angle with no animation: 0 when expanded and -90 when
         * collapsed.
         */
        private fun resetArrow() {
            if (expanded) {
                binding.cardIcon.rotation = 0f
            } else {
                binding.cardIcon.rotation = -90f
            }
        }
    }

}
