/*
 * Binds one consent row by showing the consent's name and making a click on its container report
 * that consent to the listener. A null consent sets nothing, so the recycled row keeps the text
 * and click action from its earlier bind.
 */
package consent2

import app.consent.display.ConsentInfoDisplay
import app.listener.ResultListener
import app.ui.binding.ItemMyConsentBinding
import androidx.recyclerview.widget.RecyclerView
import ui.ViewUtils

class ConsentViewHolder(
    private val itemBinding: ItemMyConsentBinding,
    private val listener: ResultListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(consentInfoDisplay: ConsentInfoDisplay?) {
        itemBinding.apply {
            consentInfoDisplay?.let {
                itemBinding.tvConsentName.text = it.consentName
                ViewUtils.setOnClickAction(itemBinding.csContainerConsent) {
                    listener.onResult(consentInfoDisplay)
                }
            }
        }
    }
}
