/*
 * Lists search suggestions as tappable tiles, each with an image (or a placeholder) and a title,
 * and reports the tapped SuggestionDisplay through onClickSuggestion. onBindViewHolder hands each
 * holder its item and the callback.
 */
package mart.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.binding.ProductBinding
import app.util3.loadWithPlaceholder
import app.util3.setOnClickDebounced
import mart.search2.SuggestionDisplay
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

class MartSearchSuggestionAdapter(private val onClickSuggestion: (SuggestionDisplay) -> Unit) :
  BaseListAdapter<SuggestionDisplay, MartSearchSuggestionAdapter.SuggestionViewHolder>(
    SuggestionDiffCallback()
  ) {

  override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
    holder.bind(getItem(position), onClickSuggestion)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
    return SuggestionViewHolder(
      inflateBinding(parent, R.layout.item_mart_suggestion_item) as ProductBinding
    )
  }

  class SuggestionViewHolder(private val binding: ProductBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SuggestionDisplay, onClickSuggestion: (SuggestionDisplay) -> Unit) {
      binding.productImage
        .loadWithPlaceholder(
          item.imageUrl,
          R.drawable.bg_placeholder_mart_product_type,
        )
      // Each tile is at least a quarter of the screen width, for example 270px on a 1080px-wide
      // screen.
      binding.rootLayout.minWidth =
        binding.root.context.resources.displayMetrics.widthPixels / 4
      binding.nameText.setText(item.title)
      // The listener keeps the item bound now, so it reports that item until the holder is bound
      // again.
      binding.rootLayout.setOnClickDebounced { onClickSuggestion(item) }
    }
  }

  /**
   * Equality is used for both checks, so any changed suggestion is treated as a new item instead
   * of being updated in place.
   */
  class SuggestionDiffCallback : DiffUtil.ItemCallback<SuggestionDisplay>() {
    override fun areItemsTheSame(oldItem: SuggestionDisplay, newItem: SuggestionDisplay): Boolean {
      return oldItem == newItem
    }

    override fun areContentsTheSame(
      oldItem: SuggestionDisplay,
      newItem: SuggestionDisplay,
    ): Boolean {
      return oldItem == newItem
    }
  }
}
