/*
 * Binds a row that shows the given title with a see-more link, whose text comes from string
 * resources. Clicking the link reports cancellation to the listener rather than a result. A null
 * title sets nothing, so a recycled row keeps its earlier text.
 */
package consent2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listener.ResultListener
import app.ui.binding.ReadMoreAndLinkBinding
import th.co.selrira.view.custom.CustomTextViewPartWithLink
import th.`in`.robinhood.R

class PdpaTextViewHolder constructor(
    private val itemBinding: ReadMoreAndLinkBinding,
    private val listener: ResultListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(title: String?) {
        title?.let {
            title.let {
                val seeMoreLinkText: CustomTextViewPartWithLink = itemBinding.seeMoreLinkText
                seeMoreLinkText.setLinkText(
                    title,
                    seeMoreLinkText.context.getString(R.string.pdpa_see_more),
                    true,
                    this::onSeeMoreClicked
                )
            }
        }
    }

    /**
     * The view parameter is needed only so this method matches the link callback passed as a
     * method reference.
     */
    private fun onSeeMoreClicked(view: View) {
        listener.onCancelled()
    }
}
