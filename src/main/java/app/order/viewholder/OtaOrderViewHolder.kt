/*
 * Fills a travel booking row from the OTA activity data of an OrderDisplay; a row tap calls
 * cancelOrder with the OTA banner name, then onItemSelected.
 */
package app.order.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.enums.BannerType
import app.order.binding.ItemOtaMyActivityBinding
import app.order3.OrderDisplay
import app.util3.setGone
import app.util3.setVisible
import ui.common.ItemListener

class OtaOrderViewHolder(private val binding: ItemOtaMyActivityBinding, private val orderListener: ItemListener) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OrderDisplay) {
        // With no otaActivityDisplay nothing is written, so a recycled holder keeps the previous
        // row's text and click listener.
        item.otaActivityDisplay?.let { activity ->
            binding.apply {
                // activityIcon is passed as a drawable resource id.
                ivMyActivityStatus.setImageResource(activity.activityIcon)
                tvTitleActivityName.text = activity.productName
                tvActivityDate.text = activity.displayDate
                tvActivityBookingId.text = activity.bookingId
                tvPrice.text = activity.amountTotal
                tvActivityStatus.text = activity.activityStatus

                tvActivitySupplierName.apply {
                    // An empty supplier name hides the view instead of leaving a blank line.
                    if (activity.supplierName.isNotEmpty()) {
                        setVisible()
                        text = activity.supplierName
                    } else {
                        setGone()
                    }
                }

                itemView.setOnClickListener { onOtaClick(item, it) }
            }
        }
    }

    private fun onOtaClick(item: OrderDisplay, view: View) {
        orderListener.cancelOrder(BannerType.OTA.name)
        orderListener.onItemSelected(item)
    }
}
