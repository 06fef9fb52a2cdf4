/*
 * Wraps MartSearchSuggestionAdapter in a single row that holds a horizontal RecyclerView, so the
 * suggestions scroll sideways as one item of an outer list. The inner adapter comes from outside,
 * so its list updates appear in the row without this adapter changing.
 */
package mart.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mart.binding.WrapperHorizontalBinding

class SuggestionListAdapter(
  private val martSearchSuggestionAdapter: MartSearchSuggestionAdapter
) : RecyclerView.Adapter<SuggestionListAdapter.SuggestionListViewHolder>() {
  /**
   * There is always exactly one row: the wrapper for the horizontal list.
   */
  override fun getItemCount(): Int = 1

  override fun onBindViewHolder(holder: SuggestionListViewHolder, position: Int) {
    holder.bind(martSearchSuggestionAdapter)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionListViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = WrapperHorizontalBinding.inflate(inflater, parent, false)
    return SuggestionListViewHolder(binding)
  }

  inner class SuggestionListViewHolder(private val binding: WrapperHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind gives the inner list a new horizontal LinearLayoutManager and attaches the shared
     * inner adapter.
     */
    fun bind(adapter: MartSearchSuggestionAdapter) {
      binding.recyclerView.apply {
        layoutManager =
          LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = adapter
      }
    }
  }
}
