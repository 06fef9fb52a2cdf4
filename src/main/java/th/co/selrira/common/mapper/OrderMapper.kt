/*
 * Turns loosely typed order maps into OrderTrackingDisplay values, using the protected readers
 * inherited from MapValueReader so absent keys become empty strings, zeros or false. parseOrders
 * sends each element through parseOrder, which reads the top-level fields and hands each nested
 * entry ("shop", "delivery", "driver", "payment", "coin") to its own parser. Absent entries get
 * default-filled values, except the driver, which becomes null. The state and status strings pick
 * an icon or animation resource through resolveStatusIcon and its per-state helpers, and
 * isInProgress and isTerminal classify the same pair against fixed tables. Resources supplies the
 * formatted and default texts, and no state is kept between calls.
 */
package th.co.selrira.common.mapper

import android.content.res.Resources
import app.display2.CoinDataDisplay
import app.display2.DeliveryDataDisplay
import app.display2.DriverDataDisplay
import app.display2.OrderTrackingDisplay
import app.display2.PaymentDataDisplay
import app.display2.PaymentStatusDataDisplay
import app.display2.ShopDataDisplay
import app.display2.StatusDesLanguageDisplay
import util.ifTrueGet
import util.orZero
import javax.inject.Inject
import res.ids.AnimationResources
import res.ids.Drawables as DrawableRes
import res.ids.StringResources

/**
 * Maps raw order maps into [OrderTrackingDisplay] values.
 */
class OrderMapper @Inject constructor(
    val resources: Resources
) : MapValueReader() {

    /**
     * Each entry is a two-element list compared by list equality, so the order must be state then
     * status and matching is case-sensitive. PAYMENT/FAIL and DRIVER/TIMEOUT appear in both
     * tables, so both checks return true for them.
     */
    companion object {
        /** State/status pairs matched by [isInProgress]. */
        private val IN_PROGRESS_CODES = listOf(
            listOf("PAYMENT", "PROCESS"),
            listOf("PAYMENT", "FAIL"),
            listOf("DRIVER", "FINDING"),
            listOf("DRIVER", "NOTFOUND"),
            listOf("DRIVER", "CANCEL"),
            listOf("DRIVER", "TIMEOUT")
        )

        /** State/status pairs matched by [isTerminal]. */
        private val TERMINAL_CODES = listOf(
            listOf("PAYMENT", "FAIL"),
            listOf("CUSTOMER", "CANCEL"),
            listOf("DRIVER", "TIMEOUT"),
            listOf("DRIVER", "COMPLETE"),
            listOf("MERCHANT", "TIMEOUT"),
            listOf("MERCHANT", "REJECT"),
            listOf("ADMIN", "CANCEL")
        )
    }

    /** Icon for a state/status pair, routed by [state]. */
    private fun resolveStatusIcon(state: String, status: String): Int {
        // States without a helper, such as CUSTOMER or ADMIN, and the empty state produced by a
        // missing key, fall straight to the default icon.
        return when (state) {
            "DRIVER" -> resolveDriverIcon(status)
            "MERCHANT" -> resolveMerchantIcon(status)
            "PAYMENT" -> resolvePaymentIcon(status)
            else -> DrawableRes.ic_order_status_default
        }
    }

    /** Reads the "coin" entry: used, rate, amount, earned. */
    private fun parseCoin(raw: Map<String, Any>): CoinDataDisplay {
        // The cast is unchecked. A missing or null entry takes the default branch, but a value
        // that is not a map throws ClassCastException.
        val coin = raw["coin"] as Map<String, Any>?

        if (coin != null) {
            return CoinDataDisplay(
                orZero(getStringValue(coin, "used").toDoubleOrNull()),
                orZero(getStringValue(coin, "rate").toDoubleOrNull()),
                orZero(getStringValue(coin, "amount").toDoubleOrNull()),
                orZero(getStringValue(coin, "earned").toDoubleOrNull())
            )
        }

        /** Defaults when there is no "coin" entry. */
        return CoinDataDisplay(0.0, 0.0, 0.0, 0.0)
    }

    /** Reads the "delivery" entry: [lat, long, name, desc]. */
    private fun parseDelivery(raw: Map<String, Any>): DeliveryDataDisplay {
        val delivery = raw["delivery"] as Map<String, Any>?

        if (delivery != null) {
            // Coordinates stay strings, so a number 13.75 becomes "13.75". A delivery map without
            // "lat" gives "" rather than the "0.0" used when the whole entry is absent.
            return DeliveryDataDisplay(
                getStringValue(delivery, "lat"),
                getStringValue(delivery, "long"),
                getStringValue(delivery, "name"),
                getStringValue(delivery, "desc")
            )
        }

        return DeliveryDataDisplay(
            "0.0", "0.0", "", ""
        )
    }

    /** Reads the localized text under [key]: [en, th]. */
    private fun parseLocalized(raw: Map<String, Any>, key: String): StatusDesLanguageDisplay {
        // The key selects the entry, so the same reader serves the top-level "statusDescription"
        // and the "header" and "description" entries inside paymentStatus.
        val nestedExtended = raw[key] as Map<String, Any>?

        if (nestedExtended != null) {
            return StatusDesLanguageDisplay(
                getStringValue(nestedExtended, "en"),
                getStringValue(nestedExtended, "th")
            )
        }

        return StatusDesLanguageDisplay(
            "", ""
        )
    }


    /** Reads the "driver" entry: [id, name, imageURL, phone, duration];
     * null when there is none. */
    private fun parseDriver(raw: Map<String, Any>): DriverDataDisplay? {
        // Unlike the other parsers, an absent driver yields null instead of a default object, so
        // callers must handle a missing driver.
        val driver = raw["driver"] as Map<String, Any>?

        if (driver != null) {
            return DriverDataDisplay(
                getStringValue(driver, "id"),
                getStringValue(driver, "name"),
                getStringValue(driver, "imageURL"),
                getStringValue(driver, "phone"),
                formatDuration(getStringValue(driver, "duration"))
            )
        }

        return null
    }

    /**
     * Inserts [duration] into the duration format string. An empty string
     * is returned when the duration is null or empty.
     */
    private fun formatDuration(duration: String?): String {

        // A missing duration key reaches here as "", which skips formatting and returns "". Any
        // non-empty text is placed into the driver_duration_format string from resources.
        if (duration != null) {
            val format = ifTrueGet(duration.length > 0) {
                String.format(resources.getString(StringResources.driver_duration_format), duration)
            }
            if (format != null) return format
        }

        return ""
    }

    /**
     * Card icon: PAYWISE channel, Mastercard, JCB or the default card.
     * [brand, channel]
     */
    private fun resolveCardBrand(
        brand: String,
        channel: String,
    ): Int {
        // The channel is checked first, so a PAYWISE payment shows ic_paywise even if its brand is
        // MASTER. Brand matching is exact, so "master" gets the default card.
        return if (channel == "PAYWISE") {
            DrawableRes.ic_paywise
        } else when {
            /** Found match with Brand card -mastercard. */
            brand == "MASTER" -> DrawableRes.ic_card_mastercard
            /** Found match with Brand card -jcb. */
            brand == "JCB" -> DrawableRes.ic_card_jcb
            else -> DrawableRes.ic_card_default
        }
    }

    /**
     * Display name of the payment method: the PAYWISE name, the nickname,
     * or a default name when the nickname is empty. */
    private fun resolvePaymentName(
        nickname: String,
        channel: String,
    ): String {
        // For PAYWISE the nickname is ignored. Otherwise a missing nickname key gives "", and
        // ifEmpty swaps in the default nickname text.
        return if (channel == "PAYWISE") {
            resources.getString(StringResources.paywise_payment_name)
        } else {
            nickname.ifEmpty {
                resources.getString(StringResources.card_default_nickname)
            }
        }
    }


    /** Reads the "payment" entry. */
    private fun parsePayment(raw: Map<String, Any>): PaymentDataDisplay {
        // paymentStatus is looked up inside the payment map, not at the top level of the order.
        val paymentRaw = raw["payment"] as Map<String, Any>?

        if (paymentRaw != null) {
            // The arguments are positional and must follow the PaymentDataDisplay constructor
            // order. amount keeps its Number type, so an Int stays an Int, while paymentAmount,
            // vaAmount and smallOrderFee are converted to Double.
            return PaymentDataDisplay(
                getStringValue(paymentRaw, "type"),
                getNumberValue(paymentRaw, "amount"),
                getStringValue(paymentRaw, "cardMask"),
                resolvePaymentName(getStringValue(paymentRaw, "nickname"), getStringValue(paymentRaw, "channel")),
                getStringValue(paymentRaw, "brand"),
                parsePaymentStatus(paymentRaw),
                resolveCardBrand(
                    getStringValue(paymentRaw, "brand"),
                    getStringValue(paymentRaw, "channel")
                ),
                getStringValue(paymentRaw, "channel"),
                getDoubleValue(paymentRaw, "paymentAmount"),
                getDoubleValue(paymentRaw, "vaAmount"),
                getDoubleValue(paymentRaw, "smallOrderFee")
            )
        }

        // These are the defaults for an absent payment: no status and the generic card icon.
        return PaymentDataDisplay(
            "",
            0.0,
            "",
            "",
            "",
            null,
            DrawableRes.ic_card_default,
            "",
            0.0,
            0.0,
            0.0
        )
    }

    /**
     * Reads the "paymentStatus" entry: [header, description]; null when there is none. */
    private fun parsePaymentStatus(raw: Map<String, Any>): PaymentStatusDataDisplay? {
        // Returns null when the entry is absent, which is why PaymentDataDisplay receives a
        // nullable status.
        val paymentStatus = raw["paymentStatus"] as Map<String, Any>?

        if (paymentStatus != null) {
            return PaymentStatusDataDisplay(
                parseLocalized(paymentStatus, "header"),
                parseLocalized(paymentStatus, "description")
            )
        }

        return null
    }

    /** Reads the "shop" entry: [shopId, address, name]. */
    private fun parseShop(raw: Map<String, Any>): ShopDataDisplay {
        val shop = raw["shop"] as Map<String, Any>?

        if (shop != null) {
            return ShopDataDisplay(
                getStringValue(shop, "shopId"),
                getStringValue(shop, "address"),
                getStringValue(shop, "name")
            )
        }

        return ShopDataDisplay(
            "",
            "",
            ""
        )
    }

    /**
     * Icon for a driver [status].
     */
    private fun resolveDriverIcon(status: String): Int {
        // NOTFOUND and TIMEOUT share one static drawable. The other known statuses map to
        // animations, and anything else, including "", maps to the default icon.
        return when (status) {
            "NEARBY" -> AnimationResources.anim_driver_nearby
            "NOTFOUND" -> DrawableRes.ic_driver_not_found
            "TIMEOUT" -> DrawableRes.ic_driver_not_found
            "FINDING" -> AnimationResources.anim_driver_finding
            "ARRIVED" -> AnimationResources.anim_driver_arrived
            "PICKEDUP" -> AnimationResources.anim_driver_picked_up
            "FOUND" -> AnimationResources.anim_driver_found
            "COMPLETE" -> AnimationResources.anim_driver_complete
            "DEPARTURE" -> AnimationResources.anim_driver_departure
            "WAITING" -> AnimationResources.anim_driver_waiting
            else -> DrawableRes.ic_order_status_default
        }
    }

    /** Falls back to the default icon for merchant codes other than `ACCEPT`. */
    private fun resolveMerchantIcon(status: String): Int {
        return when (status) {
            "ACCEPT" -> AnimationResources.anim_merchant_accept
            else -> DrawableRes.ic_order_status_default
        }
    }

    /**
     * FAIL reuses the PROCESS animation.
     */
    private fun resolvePaymentIcon(status: String): Int {
        return when (status) {
            "PROCESS" -> AnimationResources.anim_payment_process
            "FAIL" -> AnimationResources.anim_payment_process
            else -> DrawableRes.ic_order_status_default
        }
    }

    /**
     * For example, ("DRIVER", "FINDING") is true and ("MERCHANT", "ACCEPT") is false.
     */
    fun isInProgress(state: String, status: String): Boolean =
        IN_PROGRESS_CODES.contains(listOf(state, status))

    /**
     * Membership is exact, so ("DRIVER", "COMPLETE") is terminal while ("DRIVER", "ARRIVED") is
     * not.
     */
    fun isTerminal(state: String, status: String): Boolean =
        TERMINAL_CODES.contains(listOf(state, status))

    /**
     * Missing top-level keys give empty strings, and a missing enableCancel gives false. The icon
     * argument is positional among named ones, so it must stay at its exact parameter position,
     * between payment and coin.
     */
    fun parseOrder(map: Map<String, Any>): OrderTrackingDisplay {
        return OrderTrackingDisplay(
            orderId = getStringValue(map, "orderId"),
            state = getStringValue(map, "state"),
            status = getStringValue(map, "status"),
            statusDescription = parseLocalized(map, "statusDescription"),
            enableCancel = getBooleanValue(map, "enableCancel"),
            transDatetime = getStringValue(map, "transDatetime"),
            updateDatetime = getStringValue(map, "updateDatetime"),
            shop = parseShop(map),
            delivery = parseDelivery(map),
            driver = parseDriver(map),
            payment = parsePayment(map),
            resolveStatusIcon(
                getStringValue(map, "state"),
                getStringValue(map, "status")
            ),
            coin = parseCoin(map)
        )
    }

    /**
     * Element order is kept. A cast failure in any element throws out of the whole call, so no
     * partial list is returned.
     */
    fun parseOrders(rawData: List<Map<String, Any>>): List<OrderTrackingDisplay> {
        return rawData.map { parseOrder(it) }
    }
}
