/*
 * Shows a list of reward amounts as selectable buttons, each prefixed by the currency symbol, and
 * tracks one selected position. setSelectedValue chooses the selection from a value. A tap moves
 * the selection and passes the raw amount, without the prefix, to the listener.
 */
package app.rating.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.StringListener
import app.ratings.TextViewHolder2
import pelnerix.databinding.ItemRatingTippingRewardBinding
import th.`in`.robinhood.pelnerix.R

class RatingRewardAdapter(
    private val items: List<String>?,
    private val listener: StringListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * NO_POSITION means nothing is selected; onBindViewHolder marks a button selected only when
     * its position equals this value.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    fun setSelectedValue(value: String?) {
        items?.let { items ->
            items.forEachIndexed { index, text ->
                // a value with a leading zero also matches the item written without it
                if (text == value || (value != null && value[0] == '0' && text == value.substring(1))) {
                    // The first match wins, so with duplicate items the earliest one is selected;
                    // for example value "05" selects item "5".
                    selectedPosition = index
                    notifyDataSetChanged()
                    return@setSelectedValue
                }
            }
        }
        // Reached when items is null or nothing matched, which clears any earlier selection.
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TextViewHolder2) {
            items?.let {
                val value = it[position]
                holder.bindText(holder.itemView.context.getString(R.string.currency_symbol) + it[position])
                holder.itemView.findViewById<Button>(R.id.btRatingTippingReward).apply {
                    isSelected = selectedPosition == position
                }
                holder.itemView.setOnClickListener {
                    // Both the old and the new positions are refreshed so the previous button
                    // loses its selected state; the listener still fires when the position is
                    // unknown.
                    if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(selectedPosition)
                        selectedPosition = holder.layoutPosition
                        notifyItemChanged(selectedPosition)
                    }
                    listener?.onValue(value)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemRatingTippingRewardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let {
            TextViewHolder2(it)
        }
    }
}
