/*
 * Binds a header row that has a title and an optional underlined, clickable extension label.
 * bindExtension first sets the title and the label's visibility, then either styles the label as a
 * link that forwards clicks to the progress listener or hides it.
 */
package app.orderhistory.viewholder

import android.graphics.Paint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ProgressListener
import app.ui.binding.HeaderBinding
import app.util2.invokeIf
import res.ids.hide
import res.ids.invisible
import res.ids.show

class ExtensionHolder(
    private val binding: HeaderBinding,
    private val title: String,
    private val extensionText: String?,
    private val extensionListener: ProgressListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindExtension(visible: Boolean) {
        binding.tvHeaderTitle.text = title
        setExtensionVisible(visible)

        // Hide the extension view when there is no extension text
        extensionText?.isNotEmpty()?.invokeIf {
            digitalizeTextView(binding.tvHeaderExtension) {
                extensionListener?.onProgressChanged()
            }
        } ?: binding.tvHeaderExtension.hide()
    }

    private fun setExtensionVisible(visible: Boolean) {
        if (visible)
            binding.tvHeaderExtension.show()
        else
            binding.tvHeaderExtension.invisible()
    }

    private fun digitalizeTextView(view: TextView, listener: () -> Unit) {
        view.run {
            // Assignment makes underline the only paint flag on this view.
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            isClickable = true
            text = extensionText
            setOnClickListener {
                listener()
            }
        }
    }


}
