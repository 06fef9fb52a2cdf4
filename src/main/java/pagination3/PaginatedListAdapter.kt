/*
 * Lets a diffing list adapter show a loading footer by appending a null entry to its list, so T
 * items and a footer placeholder share one list. addFooter appends at most one null and
 * removeFooter removes it, each by submitting a new copy of currentList; getItemViewType treats
 * any null item as the footer. Footer holders are inflated from a loading layout and receive the
 * loaderSpan and retryText values current at creation time.
 */
package pagination3

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseDetailBinding
import res.ids.LayoutIds2
import th.co.selrira.common.base.BaseListAdapter
import util3.ifTrueGet

abstract class PaginatedListAdapter<T>(diffUtil: DiffUtil.ItemCallback<T>) : BaseListAdapter<T, RecyclerView.ViewHolder>(diffUtil) {

    private var loaderSpan = PAGINATION_FULL_SPAN
    private var retryText = ""

    // A null item marks the pagination footer.
    override fun getItemViewType(position: Int): Int = (getItem(position) == null).ifTrueGet {
        VIEW_TYPE_FOOTER
    } ?: VIEW_TYPE_ITEM

    /**
     * remove(null) deletes only the first null, which addFooter keeps as the only one.
     */
    fun removeFooter() = currentList
        .toMutableList()
        .apply { remove(null) }
        .let { submitList(it) }

    fun addFooter() {
        // Set before submitting, so footer holders created from here on receive span 1 instead of
        // the initial 2.
        loaderSpan = PAGINATION_HALF_SPAN
        ArrayList(currentList)
            .apply {
                // The contains check keeps at most one footer; when one is already present, no new
                // list is submitted.
                if (!contains(null)) {
                    add(null)
                    submitList(this)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_FOOTER) {
            FooterViewHolder(inflateBinding(parent, LayoutIds2.CLoadingLayout),loaderSpan, retryText)
        } else onCreateItemViewHolder(parent, viewType)

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    open class FooterViewHolder(private val binding: BaseDetailBinding, private val spanCount: Int, private val textTapToRetry: String) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.setTitle(textTapToRetry)
            binding.setStatus(spanCount)
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_FOOTER = 1
        private const val PAGINATION_FULL_SPAN = 2
        private const val PAGINATION_HALF_SPAN = 1
    }

}
