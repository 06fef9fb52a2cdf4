package pagination3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import util3.setGone
import util3.setVisible

class PaginationFooterViewHolder(private val binding:ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun showLoader() {
        binding.llPaginationStatusView.setVisible()
        binding.header.llGroupProgress.setVisible()
    }

    fun hideLoader() {
        binding.llPaginationStatusView.setGone()
        binding.header.llGroupProgress.setGone()
    }

    /**
     * With a null listener, the retry row has no click handler.
     */
    fun showRetry(listener: View.OnClickListener?) {
        binding.llPaginationStatusView.setVisible()
        binding.llTapToRetry.also {
            it.setVisible()
            it.setOnClickListener(listener)
        }
    }

    /**
     * The status container stays visible and only the retry row is hidden.
     */
    fun hideRetry() {
        binding.llPaginationStatusView.setVisible()
        binding.llTapToRetry.setGone()
    }
}
