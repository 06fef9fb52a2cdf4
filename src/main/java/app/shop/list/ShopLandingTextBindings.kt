package app.shop.list

import android.widget.TextView
import app.util3.setInvisible
import app.util3.setVisible
import merchant.list.ShopDetailsDisplay
import th.`in`.robinhood.mart.R

fun TextView.bindDistance(
    shopDetailsDisplay: ShopDetailsDisplay?,
) {
    // With a non-null display, a null distanceFromShop hides the view; zero or negative distance
    // hides the view.
    if (shopDetailsDisplay != null && shopDetailsDisplay.distanceFromShop?.let { it > 0 } == true) {
        text = context.getString(
            R.string.shop_landing_displacement_unit_km,
            shopDetailsDisplay.distanceFromShop.toString()
        )
        this.setVisible()
    } else {
        this.setInvisible()
    }
}

// The delivery time is only shown when a distance to the shop is known
fun TextView.bindDeliveryTime(
    shopDetailsDisplay: ShopDetailsDisplay?,
) {
    // Visibility follows the distance rather than the delivery time, and a null distance hides
    // the view the same way.
    if (shopDetailsDisplay != null && shopDetailsDisplay.distanceFromShop?.let { it > 0 } == true) {
        text = context.getString(
            R.string.shop_landing_delivery_time_unit_min,
            shopDetailsDisplay.estimatedDeliveryTime.toString()
        )
        this.setVisible()
    } else {
        this.setInvisible()
    }
}
