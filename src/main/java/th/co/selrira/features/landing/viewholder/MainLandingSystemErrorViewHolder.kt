/*
 * Shows the system error view of a landing row only while the status passed to bind is
 * SYSTEM_ERROR, and hides it for every other status.
 */
package th.co.selrira.features.landing.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.util3.ifTrueGet
import app.util3.setGone
import app.util3.setVisible
import th.co.selrira.features.landing.databinding.ItemMainLandingSystemErrorBinding
import th.co.selrira.features.landing.enum_.MainLandingStatusType

class MainLandingSystemErrorViewHolder(
    private val itemBinding: ItemMainLandingSystemErrorBinding
) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(statusType: MainLandingStatusType) {
        val condition = statusType == MainLandingStatusType.SYSTEM_ERROR
        val data = itemBinding.ctMainLandingSystemError

        // The elvis branch runs only when ifTrueGet returns null, which is how the view gets
        // hidden for any other status.
        condition.ifTrueGet { data.setVisible() }
            ?: kotlin.run { data.setGone() }
    }

}
