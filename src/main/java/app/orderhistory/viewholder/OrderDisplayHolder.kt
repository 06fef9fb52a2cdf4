/*
 * Binds the order-tracking header: the order number built from the fixed title, an icon, and a
 * tax-invoice label. Tapping that label asks the presenter to navigate to the order's detail.
 */
package app.orderhistory.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.orderdisplay.OrderDetailDisplay as OrderDisplay
import app.ui.binding.OrderTrackingHeaderBinding
import ordering.basket.BasketPresenter
import th.`in`.robinhood.R
import res.ids.clearFormatting
import res.ids.hide
import res.ids.show

class OrderDisplayHolder(
    private val binding: OrderTrackingHeaderBinding,
    private val title: String,
    private val iconRes: Int,
    private val presenter: BasketPresenter
) : RecyclerView.ViewHolder(binding.root) {


    fun bindOrder(orderDisplay: OrderDisplay) {
        binding.run {

            tvOrderTrackingTaxInvoice.clearFormatting()

            //Check is tax invoice or not
            if (orderDisplay.isAbbExist && orderDisplay.isAbbEnable) {
                tvOrderTrackingTaxInvoice.show()
            } else {
                tvOrderTrackingTaxInvoice.hide()
            }

            //Display order no
            tvOrderTrackingDescriptionOrder.setText(itemView.context.getString(R.string.history_detail_order_no, title))

            //Display image highlight
            ivOrderTrackingDescriptionOrder.setImageResource(iconRes)

            // The listener is replaced on every bind, so a recycled row navigates with the orderId
            // and dateParam of the order it currently shows.
            tvOrderTrackingTaxInvoice.setOnClickListener {
                onInvoiceClick(orderDisplay, it)
            }
        }
    }

    private fun onInvoiceClick(orderDisplay: OrderDisplay, it: View) {
        presenter.navigateToDetail(orderDisplay.orderId, orderDisplay.dateParam)
    }
}
