/*
 * Binds a feedback section. It picks the English or Thai header, then fills a nested list of tags
 * that wraps in a flexbox layout, with a drawable as the divider between tags. Each bind creates a
 * new FeedbackTagAdapter from the listener, the language and the items. A RecycledViewPool passed
 * in by the parent can be shared across holders.
 */
package app.ratings

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.Language
import app.rating.FeedbackDisplay
import app.rating.RatingDisplay
import app.rating.adapter.FeedbackTagAdapter
import app.rating.adapter.TagListener
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import pelnerix.databinding.FeedbackContentBinding
import th.`in`.robinhood.R

class FeedbackTagsViewHolder(
    private val tagListener: TagListener?,
    private val itemBinding: FeedbackContentBinding,
    private val recycledViewPool: RecyclerView.RecycledViewPool?
) : RecyclerView.ViewHolder(itemBinding.root) {

  fun bind(lang: String?, display: RatingDisplay?) {
    // Any value other than Language.EN.name, including null, shows the Thai header.
    if (lang == Language.EN.name) {
      itemBinding.feedbackHeaderText.text = display?.feedbackHeaderEn
    } else {
      itemBinding.feedbackHeaderText.text = display?.feedbackHeaderTh
    }
    setupTags(lang, display?.feedbackList)
  }

  private fun setupTags(lang: String?, feedbackItems: List<FeedbackDisplay>?) {
    // Each bind builds a fresh adapter, which replaces the list's previous adapter at the end of
    // this method.
    val tagAdapter = FeedbackTagAdapter(tagListener, lang, feedbackItems)
    with(itemBinding) {
      with(feedbackList) {
        setRecycledViewPool(recycledViewPool)
        layoutManager =
            FlexboxLayoutManager(itemView.context).apply {
              flexDirection = 0
              justifyContent = 0
            }

        val decorator =
            FlexboxItemDecoration(itemView.context).apply {
              setDrawable(
                  ContextCompat.getDrawable(itemView.context, R.drawable.feedback_decorator))
              setOrientation(
                  FlexboxItemDecoration.HORIZONTAL or FlexboxItemDecoration.VERTICAL)
            }
        // The decorator is built on every bind but added only when the list has none yet, so
        // rebinding a recycled holder does not stack dividers.
        if (feedbackList.itemDecorationCount == 0) {
          feedbackList.addItemDecoration(decorator)
        }
        adapter = tagAdapter
      }
    }
  }
}
