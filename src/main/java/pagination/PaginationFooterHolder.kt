package pagination

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PaginationFooterBinding
import res.ids.hide
import res.ids.show

class PaginationFooterHolder(
        private val binding: PaginationFooterBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This hides both the status row and the progress group, while hideLoader shows them.
     */
    fun showLoader() {
        binding.llPaginationStatusView.hide()
        binding.groupProgress.llGroupProgress.hide()
    }

    fun hideRetry() {
        binding.llPaginationStatusView.show()
        binding.llTapToRetry.hide()
    }

    fun hideLoader() {
        binding.llPaginationStatusView.show()
        binding.groupProgress.llGroupProgress.show()
    }

    /**
     * Passing null clears any earlier retry listener on the row.
     */
    fun showError(listener: View.OnClickListener?) {
        binding.llPaginationStatusView.show()
        binding.llTapToRetry.show()
        binding.llTapToRetry.setOnClickListener(listener)
    }
}
