/*
 * Adds an optional trailing footer row to a RecyclerView adapter whose data rows come from
 * subclasses through getDataItemCount and onCreateDataViewHolder. Each of the four show/hide
 * methods sets showingFooter and footerState, pushes that state to the cached footer holder, then
 * calls notifyDataSetChanged so the row count and footer contents refresh. The footer holder is
 * created in onCreateViewHolder and given the current state right away, so a state set before the
 * holder exists still takes effect. The footer sits at position getDataItemCount(), one past the
 * last data row.
 */
package pagination3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import app.common.enums.FooterState
import util3.ifTrueGet

/**
 * Subclasses must still implement onBindViewHolder, and it is also called for the footer position.
 */
abstract class LoadMoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showingFooter = false
    private var footerHolder: PaginationFooterViewHolder? = null
    private var retryListener: View.OnClickListener? = null
    /**
     * Starts as UNKNOWN; while in that state, updateFooter's else branch clears the cached holder.
     */
    private var footerState : FooterState = FooterState.UNKNOWN

    protected abstract fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    protected abstract fun getDataItemCount(): Int

    // One extra row for the footer while it is shown.
    override fun getItemCount(): Int {
        val baseItemCount = getDataItemCount()
        return showingFooter.ifTrueGet { baseItemCount + 1 } ?: baseItemCount
    }

    /**
     * With 5 data rows, position 5 maps to VIEW_TYPE_FOOTER and positions 0–4 map to
     * VIEW_TYPE_DATA; while the footer is hidden, getItemCount returns 5, so position 5 is never
     * queried.
     */
    override fun getItemViewType(position: Int): Int =
        (position == getDataItemCount()).ifTrueGet { VIEW_TYPE_FOOTER } ?: VIEW_TYPE_DATA

    fun hideLoader() {
        showingFooter = false
        footerState = FooterState.HIDDEN_LOADER
        updateFooter()
        notifyDataSetChanged()
    }

    fun hideError() {
        showingFooter = false
        footerState = FooterState.HIDDEN_ERROR
        updateFooter()
        notifyDataSetChanged()
    }

    fun showLoader() {
        showingFooter = true
        footerState = FooterState.SHOWING_LOADER
        updateFooter()
        notifyDataSetChanged()
    }

    fun showError(listener: View.OnClickListener?) {
        showingFooter = true
        // Stored so that updateFooter can attach it again whenever a new footer holder is created.
        this.retryListener = listener
        footerState = FooterState.SHOWING_ERROR
        updateFooter()
        notifyDataSetChanged()
    }

    // Applies the current footer state to the footer holder, if one exists.
    private fun updateFooter() {
        footerHolder?.apply {
            when (footerState) {
                FooterState.SHOWING_LOADER -> showLoader()
                FooterState.SHOWING_ERROR -> showRetry(retryListener)
                FooterState.HIDDEN_ERROR -> hideRetry()
                FooterState.HIDDEN_LOADER -> hideLoader()
                else -> footerHolder = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_FOOTER){
            val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            footerHolder = PaginationFooterViewHolder(binding)
            updateFooter()
            // The cast only restates the non-null holder assigned just above.
            footerHolder as PaginationFooterViewHolder
        } else{
            onCreateDataViewHolder(parent, viewType)
        }

    companion object {
        private const val VIEW_TYPE_DATA = 0
        private const val VIEW_TYPE_FOOTER = 1
    }
}
