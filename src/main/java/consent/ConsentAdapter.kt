/*
 * Feeds a RecyclerView with one row per consent entry, plus one extra row at the end that shows a
 * bottom text. The row count, the view type and the choice of holder all treat the last position
 * as that extra row. Both kinds of holder get the listener that was passed to the constructor.
 * Assigning items refreshes the whole list.
 */
package consent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.display.ConsentInfoDisplay
import app.listener.ResultListener
import app.ui.binding.ItemMyConsentBinding
import app.ui.binding.ReadMoreAndLinkBinding
import app.ui.model.ConsentItemType
import consent2.ConsentViewHolder
import consent2.PdpaTextViewHolder

class ConsentAdapter(private val listener: ResultListener) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    var items: ArrayList<ConsentInfoDisplay>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var bottomText: String = ""

    /**
     * This does not notify the adapter, so the new text appears only when the bottom row is next
     * bound, for example after items is assigned again.
     */
    fun setBottomText(text: String) {
        bottomText = text
    }

    /**
     * A null list gives no rows at all, not even the bottom one. Three entries give four rows, and
     * the fourth is the bottom text.
     */
    override fun getItemCount() = items?.let { it.size + 1 } ?: 0

    override fun getItemViewType(position: Int) = if (position == itemCount - 1) {
        ConsentItemType.BOTTOM_TEXT_ITEM.ordinal
    } else {
        ConsentItemType.CONSENT_INFO_LIST_ITEM.ordinal
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder's kind decides what gets bound. Every position before the last maps directly
        // to the same index in items.
        if (holder is ConsentViewHolder) {
            holder.bind(items?.get(position))
        } else if (holder is PdpaTextViewHolder) {
            holder.bind(bottomText)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder
        if (viewType == ConsentItemType.CONSENT_INFO_LIST_ITEM.ordinal) {
            val binder = ItemMyConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ConsentViewHolder(binder, listener)
        } else {
            val binder = ReadMoreAndLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = PdpaTextViewHolder(binder, listener)
        }
        return holder
    }
}
