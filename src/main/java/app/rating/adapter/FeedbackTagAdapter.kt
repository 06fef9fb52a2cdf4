/*
 * Shows feedback tags in a list where at most one row is drawn as selected, and tracks that row by
 * a single position index. Binding picks each row's text by language, paints it from
 * selectedPosition and attaches a click handler. A click reports the tag's feedbackId to the
 * TagListener as picked or unpicked, updates selectedPosition and rebinds the clicked row.
 */
package app.rating.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.Language
import app.rating.FeedbackDisplay
import app.ratings.TextViewHolder
import pelnerix.databinding.FeedbackBinding
import th.co.selrira.common.view.custom.CustomGradientTextView
import th.`in`.robinhood.pelnerix.R

class FeedbackTagAdapter(private val listener: TagListener?,
                         private val language: String?,
                         private val items: List<FeedbackDisplay>?):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches RecyclerView.NO_POSITION and means no row is selected.
     */
    private var selectedPosition = -1

    private fun onFeedbackClick(holder: RecyclerView.ViewHolder, adapter: FeedbackTagAdapter, view: CustomGradientTextView, i: Int, textView: View ) {
        var newSelected = RecyclerView.NO_POSITION
        val adapterPosition = holder.absoluteAdapterPosition
        // absoluteAdapterPosition is NO_POSITION while the holder is being removed or waits for
        // layout, so the click is dropped without telling the listener.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            if (view.isSelected) {
                listener?.onTagToggled(items!![i].feedbackId.toInt(), false)
            } else {

                listener?.onTagToggled(items!![i].feedbackId.toInt(), true)

                // Example: with nothing selected, tapping row 2 sends (its id, true) and sets
                // selectedPosition to 2. Tapping that row again sends (its id, false) and resets
                // selectedPosition to NO_POSITION.
                newSelected = Integer.valueOf(holder.layoutPosition)
            }
            adapter.selectedPosition = newSelected

            // Rebinding the row lets onBindViewHolder repaint it from the new selectedPosition.
            adapter.notifyItemChanged(holder.layoutPosition)

        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is TextViewHolder) {

            holder.apply {
                this@FeedbackTagAdapter.items?.let {

                    // Only an exact match with Language.EN.name picks the English text; null or
                    // any other value falls to feedbackDescriptionTh.
                    if(language == Language.EN.name) {
                        bind(it[i].feedbackDescriptionEn)
                    } else {
                        bind(it[i].feedbackDescriptionTh)
                    }
                   val view = itemView.findViewById<CustomGradientTextView>(R.id.tvRatingTippingFeedback)
                    view.isSelected = selectedPosition == i
                    if (view.isSelected) {
                        view.setGradientColors(R.color.primary_pink, R.color.primary_purple)
                    }
                    else {
                    view.setColors(R.color.primary_gray)
                    }

                    // The click listener is replaced on every bind. It captures i, the position at
                    // bind time, which indexes items.
                    itemView.setOnClickListener {
                        onFeedbackClick(holder,this@FeedbackTagAdapter,view,i,itemView)
                    }

                    }

                }

            }

        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FeedbackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextViewHolder(binding)

    }

}
