/*
 * Shows the out-of-service error view of a landing row only while the status passed to bind is
 * OUT_OF_SERVICE, and hides it for every other status.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.util3.ifTrueGet
import app.util3.setGone
import app.util3.setVisible
import th.co.selrira.features.landing.databinding.ItemMainLandingOutOfServiceBinding
import th.co.selrira.features.landing.enum_.MainLandingStatusType

class MainLandingOutOfServiceViewHolder(private val itemBinding: ItemMainLandingOutOfServiceBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(statusType: MainLandingStatusType) {
        val condition = statusType == MainLandingStatusType.OUT_OF_SERVICE
        val data = itemBinding.ctMainLandingOutOfServiceError

        // The elvis branch runs only when ifTrueGet returns null, which is how the view gets
        // hidden for any other status.
        condition.ifTrueGet { data.setVisible() }
            ?: kotlin.run { data.setGone() }
    }

}
