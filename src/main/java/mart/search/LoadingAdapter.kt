/*
 * Supplies a single footer row that shows a loading indicator through PaginationFooterViewHolder.
 * The state field only ever holds STATE_LOADING in this code, and resetState sets it again and
 * forces a rebind so the loader is shown anew.
 */
package mart.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import pagination3.PaginationFooterViewHolder

class LoadingAdapter : RecyclerView.Adapter<PaginationFooterViewHolder>() {

    private var state = STATE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaginationFooterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHeaderBinding.inflate(inflater, parent, false)
        return PaginationFooterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: PaginationFooterViewHolder, position: Int) {
        // Only STATE_LOADING triggers showLoader; a holder bound in any other state keeps whatever
        // it displayed before.
        when (state) {
            STATE_LOADING -> holder.showLoader()
        }
    }

    fun resetState() {
        state = STATE_LOADING
        // Rebinding the single row makes onBindViewHolder call showLoader again.
        notifyDataSetChanged()
    }

    companion object {
        private const val STATE_LOADING = 1
    }
}
