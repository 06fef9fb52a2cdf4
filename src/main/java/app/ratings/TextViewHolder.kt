/*
 * Shows one feedback string, with null shown as empty text.
 */
package app.ratings

import androidx.recyclerview.widget.RecyclerView
import pelnerix.databinding.FeedbackBinding

class TextViewHolder(private val itemBinding: FeedbackBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
  fun bind(feedback: String?) {
    itemBinding.feedbackText.text = feedback.orEmpty()
  }
}
