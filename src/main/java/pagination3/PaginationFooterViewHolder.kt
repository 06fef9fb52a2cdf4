/*
 * Toggles the visibility of parts of an inflated footer binding for LoadMoreAdapter. The loader
 * methods show or hide content together with header.linearContent. The retry methods keep content
 * visible and show or hide footer, attaching the given click listener when showing it.
 */
package pagination3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderBinding
import util3.setGone
import util3.setVisible

class PaginationFooterViewHolder(private val binding:ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun showLoader() {
        binding.content.setVisible()
        binding.header.linearContent.setVisible()
    }

    fun hideLoader() {
        binding.content.setGone()
        binding.header.linearContent.setGone()
    }

    fun showRetry(listener: View.OnClickListener?) {
        binding.content.setVisible()
        binding.footer.also {
            it.setVisible()
            it.setOnClickListener(listener)
        }
    }

    fun hideRetry() {
        binding.content.setVisible()
        binding.footer.setGone()
    }
}
