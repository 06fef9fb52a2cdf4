/*
 * Converts raw order-list responses into display models for the order history screen.
 * mapToOrderDisplay is the entry point: it sends each MyOrder through mapOrderItems and the
 * pagination values through mapBounds. Along the way, null fields become empty strings, zero or
 * false. Dates are formatted by language, status text is looked up from OrderStatus, and an
 * optional reservation becomes an OtaActivityDisplay. bindDisplay is called separately and copies
 * live tracking values into an OrderDisplay that already exists.
 */
package order.mapper2

import android.content.res.Resources
import app.common.enums.Language
import app.common.enums.ProductType
import app.util3.DateFormatter
import extensions.booleanOrFalse
import extensions.formatTwoDecimals
import extensions.orZero
import extensions.orZeroInt
import app.order3.ListMyOrder
import app.order3.ListMyOrderDisplay
import app.order3.MyOrder
import app.order3.OrderDisplay
import app.order3.OtaActivityDisplay
import app.order3.OtaActivityModel
import app.order6.OrderStatus
import app.display2.OrderTrackingDisplay
import app.pagination.PaginationDisplay
import app.pagination.PaginationValues
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.order.R
import javax.inject.Inject

/**
 * Resources supplies every localized label and the currency symbol, and DateFormatter does all the
 * date formatting.
 */
class MyOrderMapper @Inject constructor(
    private val resources: Resources,
    private val dateExt: DateFormatter
) : MapValueReader() {

    // Picks the first status whose state and status both match the order.
    private fun statusErrorMessage(currentState: String?, currentStatus: String?): String {
        // This receives the raw nullable state and status, not their orEmpty forms. Any
        // combination that matches no OrderStatus, or matches one not listed below, falls to the
        // else branch and gives an empty message.
        return when (OrderStatus.values().find {
            it.state == currentState && it.status == currentStatus
        }) {
            // All payment-stage statuses share one payment error string.
            OrderStatus.PAYMENT_PROCESS,
            OrderStatus.PAYMENT_FAIL,
            OrderStatus.PAYMENT_TIMEOUT -> resources.getString(
                R.string.order_status_payment_error
            )
            // Merchant decisions and cancellations by admin, customer or timeout all share the
            // cancel string.
            OrderStatus.MERCHANT_ACCEPT,
            OrderStatus.MERCHANT_REJECT,
            OrderStatus.ADMIN_CANCEL,
            OrderStatus.CUSTOMER_CANCEL,
            OrderStatus.MERCHANT_TIMEOUT -> resources.getString(
                R.string.order_status_cancel_error
            )
            // Every driver progress status shares one string; DRIVER_COMPLETE is kept apart so it
            // can show its own completion text.
            OrderStatus.DRIVER_TIMEOUT,
            OrderStatus.DRIVER_ARRIVED,
            OrderStatus.DRIVER_DEPARTURE,
            OrderStatus.DRIVER_NEARBY,
            OrderStatus.DRIVER_NOTFOUND,
            OrderStatus.DRIVER_PICKEDUP,
            OrderStatus.DRIVER_WAITING,
            OrderStatus.DRIVER_FINDING,
            OrderStatus.DRIVER_FOUND -> resources.getString(
                R.string.order_status_driver_error
            )
            OrderStatus.DRIVER_COMPLETE -> resources.getString(
                R.string.order_status_driver_complete
            )
            else -> ""
        }
    }

    /**
     * Any language other than Language.EN gets the Buddhist-calendar format.
     */
    private fun formatDate(date: String, language: String): String {
        var result = ""

        // Any exception from the formatter is swallowed, so an empty or unparseable date yields ""
        // for that order instead of failing the whole list.
        try {
            // The check compares against the enum's name, so only the exact string "EN" picks the
            // day-month-year format; "en" does not.
            result = if (language == Language.EN.name) {
                dateExt.formatDayMonthYear(date)
            } else {
                dateExt.formatBuddhistDate(date)
            }

        } catch (e: Exception) {
        }

        return result

    }

    /**
     * A null list gives an empty list; otherwise each order maps to one OrderDisplay in the same
     * order. When totalAmount is null, totalAmount becomes 0 but totalAmountFormatted becomes "".
     */
    private fun mapOrderItems(orders: List<MyOrder>?, language: String): List<OrderDisplay> {

        return orders?.map { order ->
            OrderDisplay(
                orderId = order.orderId.orEmpty(),
                shopId = order.shopId.orEmpty(),
                shopName = order.shopName.orEmpty(),
                deliveryLat = order.deliveryLat.orZero(),
                deliveryLng = order.deliveryLng.orZero(),
                deliveryName = order.deliveryName.orEmpty(),
                deliveryDesc = order.deliveryDesc.orEmpty(),
                totalAmount = order.totalAmount.orZero(),
                itemQuantity = order.itemQuantity.orZeroInt(),
                orderDate = formatDate(order.orderDate.orEmpty(), language),
                orderStatus = order.orderStatus.orEmpty(),
                currentState = order.currentState.orEmpty(),
                currentStatus = order.currentStatus.orEmpty(),
                orderStatusMessage = statusErrorMessage(
                    order.currentState,
                    order.currentStatus
                ),
                orderStatusCode = order.orderStatusCode.orEmpty(),
                addressDetail = order.addressDetail.orEmpty(),
                totalAmountFormatted = order.totalAmount?.formatTwoDecimals().orEmpty(),
                otaActivityDisplay = mapReservation(order.otaActivityModel)
            )
        }.orEmpty()
    }

    /**
     * A null reservation gives null, so orders without one carry no activity display. bookingId
     * gets the localized reservation label and a space in front of it, so a missing id still shows
     * the label.
     */
    private fun mapReservation(reservationOrder: OtaActivityModel?): OtaActivityDisplay? {
        return reservationOrder?.let { reservation ->
            OtaActivityDisplay(
                serviceName = reservation.serviceName.orEmpty(),
                sortSequence = reservation.sortSequence.orZeroInt(),
                productId = reservation.productId.orEmpty(),
                productName = reservation.productName.orEmpty(),
                supplierName = reservation.supplierName.orEmpty(),
                cityId = reservation.cityId.orEmpty(),
                countryId = reservation.countryId.orEmpty(),
                activityStatus = reservation.activityStatus.orEmpty(),
                activityTab = reservation.activityTab.orEmpty(),
                bookingUrn = reservation.bookingUrn.orEmpty(),
                displayDate = reservation.displayDate.orEmpty(),
                displayCurrency = reservation.displayCurrency.orEmpty(),
                amountTotal = reservation.amountTotal.formatBaht(),
                bookingId = "${resources.getString(R.string.my_activity_ota_reservation)} ${reservation.bookingId.orEmpty()}",
                activityIcon = reservation.serviceName.orEmpty().toProductTypeId()
            )
        }
    }

    /**
     * Only an exact, case-sensitive match on a ProductType name picks its typeId. For example,
     * "HOTEL" gives HOTEL.typeId, while "hotel", "" or an unknown name gives
     * INSURANCE.defaultTypeId.
     */
    private fun String.toProductTypeId(): Int {
        return when (this) {
            ProductType.HOTEL.name -> ProductType.HOTEL.typeId
            ProductType.ACTIVITY.name -> ProductType.ACTIVITY.typeId
            ProductType.TICKET.name -> ProductType.TICKET.typeId
            ProductType.FLIGHT.name -> ProductType.FLIGHT.typeId
            ProductType.CARRENTAL.name -> ProductType.CARRENTAL.typeId
            else -> ProductType.INSURANCE.defaultTypeId
        }
    }

    /**
     * The symbol is always added, so a null amount renders as the symbol alone. This string comes
     * from a different R class than the other labels.
     */
    private fun Double?.formatBaht(): String {
        return resources.getString(th.`in`.robinhood.R.string.thb_currency_symbol) + this?.formatTwoDecimals().orEmpty()
    }

    /**
     * A null pagination object gives page 0, size 0 and no next or previous page.
     */
    private fun mapBounds(pagination: PaginationValues?): PaginationDisplay {
        return PaginationDisplay(
            currentPage = pagination?.currentPage.orZeroInt(),
            pageSize = pagination?.pageSize.orZeroInt(),
            hasNextPage = pagination?.hasNextPage.booleanOrFalse(),
            hasPreviousPage = pagination?.hasPreviousPage.booleanOrFalse()
        )
    }

    /**
     * This changes myOrderDisplay in place. It does not recompute orderStatusMessage, which keeps
     * the text set when the list was mapped.
     */
    fun bindDisplay(
        display: OrderTrackingDisplay,
        myOrderDisplay: OrderDisplay
    ) {
        myOrderDisplay.currentStatus = display.status
        myOrderDisplay.currentState = display.state
        myOrderDisplay.statusDescription = display.statusDescription
        // When there is no driver, duration is an empty string.
        myOrderDisplay.duration = display.driver?.duration.orEmpty()
        myOrderDisplay.orderTrackingDisplay = display
    }

    /**
     * A null response gives an empty order list and default pagination.
     */
    fun mapToOrderDisplay(orders: ListMyOrder?, language: String): ListMyOrderDisplay {
        return ListMyOrderDisplay(
            orders = mapOrderItems(orders?.orders, language),
            pagination = mapBounds(orders?.pagination)
        )
    }
}
