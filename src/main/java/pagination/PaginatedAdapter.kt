package pagination

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaginationFooterBinding
import app.ui.model.LoaderState
import app.util2.invokeIf

/**
 * Base class for a [RecyclerView.Adapter] used in the paginated lists.
 */
abstract class PaginatedAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var hasMore: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // Only the most recently created footer holder is kept, and updateFooter restyles that one.
    private var footerHolder: PaginationFooterHolder? = null

    // Read when the footer shows an error, so set it before loadingState becomes SHOWING_ERROR.
    var retryListener: View.OnClickListener? = null
    var loadingState: LoaderState = LoaderState.UNKNOWN
        set(value) {
            field = value
            updateFooter()
        }

    override fun getItemCount(): Int {
        val dataCount = getDataCount()
        // One extra row for the footer while more pages are available
        return this.hasMore.invokeIf { dataCount + 1 } ?: dataCount
    }

    override fun getItemViewType(position: Int): Int {
        // The slot right after the data is the footer: with 10 data items, position 10 is the
        // footer.
        return (position == getDataCount()).invokeIf { TYPE_FOOTER } ?: TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_FOOTER) {
            val binding = PaginationFooterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            footerHolder = PaginationFooterHolder(binding)
            // A new footer holder starts without the current loading state, so apply it before
            // returning.
            updateFooter()
            return footerHolder as PaginationFooterHolder
        } else {
            return createDataViewHolder(parent, viewType)
        }
    }

    /**
     * The number of data objects this [RecyclerView.Adapter] has. Invoked to calculate the
     * [getItemCount] of this adapter.
     *
     * @return The number of data objects this adapter has.
     */
    protected abstract fun getDataCount(): Int

    /**
     * Creates a [RecyclerView.ViewHolder] given the [parent][RecyclerView] and a
     * [viewType].
     *
     * @param parent   The [RecyclerView] that will hold the [RecyclerView.ViewHolder].
     * @param viewType The type of the view.
     * @return The created view holder.
     */
    protected abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    private fun updateFooter() {
        val holder = footerHolder
        if (holder != null) {
            when (loadingState) {
                LoaderState.SHOWING_LOADER -> holder.showLoader()
                LoaderState.SHOWING_ERROR -> holder.showError(retryListener)
                LoaderState.HIDDEN_ERROR -> holder.hideRetry()
                LoaderState.HIDDEN_LOADER -> holder.hideLoader()
                // UNKNOWN drops the footer reference, so later updateFooter calls do nothing until
                // a new footer view holder is created.
                LoaderState.UNKNOWN -> footerHolder = null
            }
        }
    }
    companion object {

        const val TYPE_CONTENT = 0
        const val TYPE_FOOTER = 1
    }
}
