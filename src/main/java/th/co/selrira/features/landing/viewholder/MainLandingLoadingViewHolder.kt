/*
 * Shows or hides a landing row's loading view from a status value.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.util3.gone
import app.util3.ifTrueGet
import app.util3.visible
import th.co.selrira.features.landing.databinding.ItemMainLandingLoadingBinding
import th.co.selrira.features.landing.enum_.MainLandingStatusType

class MainLandingLoadingViewHolder(
    private val itemBinding: ItemMainLandingLoadingBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(statusType: MainLandingStatusType) {
        // Only LOADING shows the view; every other status hides it, so the row collapses once
        // loading ends.
        itemBinding.ctMainLandingLoading.apply {
            // ifTrueGet yields null when the condition is false
            ifTrueGet(statusType == MainLandingStatusType.LOADING) {
                visible()
            } ?: gone()
        }
    }
}
