/*
 * Footer row for the paginated list: the adapter calls one of these four methods on each
 * loading-state change, toggling the root, the progress group and the retry layout.
 */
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
     * This hides both the status row and the progress group, while showLoader shows them.
     */
    fun hideLoader() {
        binding.root.hide()
        binding.groupProgress.container.hide()
    }

    fun hideRetry() {
        binding.root.show()
        binding.tapToRetryLayout.hide()
    }

    fun showLoader() {
        binding.root.show()
        binding.groupProgress.container.show()
    }

    fun showError(listener: View.OnClickListener?) {
        binding.root.show()
        binding.tapToRetryLayout.show()
        // A null listener clears any earlier click handler on the retry layout.
        binding.tapToRetryLayout.setOnClickListener(listener)
    }
}
