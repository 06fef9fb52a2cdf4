/*
 * Turns raw string-keyed order maps into OrderTrackingDisplay objects, and also maps ad decisions
 * and ad placement entities into display models. parseOrder reads top-level fields through the
 * MapValueReader getters and hands each nested map (shop, delivery, driver, payment, coin) to its
 * own parser. Most of these parsers return a default object of empty strings or zeros when their
 * map is absent. Labels and drawables are chosen by matching payment channel, card brand, order
 * state and status against fixed literals. toStatusCode and isTerminalState give progress codes
 * and end checks for a state/status pair.
 */
package payment.mapper

import android.content.res.Resources
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.model.AdsPlacementEntity
import app.ads.model.AdsRequestBodyEntity
import app.common.enums.PaymentOption
import app.consent.model2.OrderProgressStatus
import app.mapping.MapValueReader
import app.mvp.ConsentStringIds
import app.mvp.OrderStatusDrawables
import app.mvp.PaymentDrawables
import app.order.display.DeliveryDataDisplay
import app.order.display.DriverDataDisplay
import app.order.display.OrderTrackingDisplay
import app.order.display.PaymentDataDisplay
import app.order.display.PaymentStatusDataDisplay
import app.order.display.ShopDataDisplay
import app.order.display.StatusDesLanguageDisplay
import app.util3.ifTrueGet
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.orZeroLong
import app.util3.otherwise
import coindata.CoinDataDisplay
import com.adzerk.android.sdk.rest.Decision
import javax.inject.Inject
import res.ids.UiDrawables

/**
 * Extends MapValueReader, whose getString, getBoolean, getNumber and getDouble read typed values
 * out of the raw maps. resources supplies the localized labels used for payment nicknames and for
 * the driver arriving message.
 */
class OrderMapper @Inject constructor(
    val resources: Resources
) : MapValueReader() {

    /**
     * Each nested section is parsed from the same top-level map. state and status are read a
     * second time to pick the animation drawable, and superAppServiceType is handed only to that
     * drawable choice.
     */
    fun parseOrder(
        map: Map<String, Any>,
        superAppServiceType: String
    ): OrderTrackingDisplay {
        return OrderTrackingDisplay(
            orderId = getString(map, "orderId"),
            state = getString(map, "state"),
            status = getString(map, "status"),
            statusDescription = parseLocalized(
                map,
                "statusDescription"
            ),
            enableCancel = getBoolean(
                map,
                "enableCancel"
            ),
            transDatetime = getString(
                map,
                "transDatetime"
            ),
            updateDatetime = getString(
                map,
                "updateDatetime"
            ),
            shop = parseShop(map),
            delivery = parseDelivery(map),
            driver = parseDriver(map),
            payment = parsePayment(map),
            animation = resolveStatusResource(
                getString(
                    map,
                    "state"
                ),
                getString(
                    map,
                    "status"
                ),
                superAppServiceType
            ),
            coin = parseCoin(map)
        )
    }

    fun parseOrders(
        rawData: List<Map<String, Any>>,
        superAppServiceType: String
    ): List<OrderTrackingDisplay> {
        // Produces one display per raw map, in the same order. An empty list gives an empty list.
        return rawData.map {
            parseOrder(
                it,
                superAppServiceType
            )
        }
    }

    /**
     * An absent "shop" entry gives a ShopDataDisplay with all three fields empty rather than null,
     * so this method never returns null.
     */
    private fun parseShop(map: Map<String, Any>): ShopDataDisplay {
        val shop = map.get("shop") as Map<String, Any>?

        return if (shop != null) {
            ShopDataDisplay(
                shopId = getString(
                    shop,
                    "shopId"
                ),
                address = getString(
                    shop,
                    "address"
                ),
                name = getString(
                    shop,
                    "name"
                )
            )
        } else {
            ShopDataDisplay(
                shopId = "",
                address = "",
                name = ""
            )
        }
    }

    /**
     * Without a "delivery" map, name and desc default to empty, while lat and long default to the
     * text "0.0" rather than an empty string.
     */
    private fun parseDelivery(map: Map<String, Any>): DeliveryDataDisplay {
        val delivery = map.get("delivery") as Map<String, Any>?

        return if (delivery != null) {
            DeliveryDataDisplay(
                lat = getString(
                    delivery,
                    "lat"
                ),
                long = getString(
                    delivery,
                    "long"
                ),
                name = getString(
                    delivery,
                    "name"
                ),
                desc = getString(
                    delivery,
                    "desc"
                )
            )
        } else {
            DeliveryDataDisplay(
                lat = "0.0",
                long = "0.0",
                name = "",
                desc = ""
            )
        }
    }

    /**
     * Unlike shop, delivery and payment, a missing "driver" map gives null, so the display has no
     * driver at all. When the map is present, its raw duration is turned into the arriving message
     * by formatDriverDuration.
     */
    private fun parseDriver(map: Map<String, Any>): DriverDataDisplay? {
        val driver = map.get("driver") as Map<String, Any>?
        return driver?.let {
            DriverDataDisplay(
                id = getString(
                    it,
                    "id"
                ),
                name = getString(
                    it,
                    "name"
                ),
                imageURL = getString(
                    it,
                    "imageURL"
                ),
                phone = getString(
                    it,
                    "phone"
                ),
                duration = formatDriverDuration(
                    getString(
                        it,
                        "duration"
                    )
                )
            )
        }
    }

    /**
     * Nickname and logo both look at the channel first, so a wallet channel overrides the stored
     * nickname and the card brand. brand and channel are each read several times from the same
     * map.
     */
    private fun parsePayment(map: Map<String, Any>): PaymentDataDisplay {
        val payment = map.get("payment") as Map<String, Any>?

        return if (payment != null) {
            PaymentDataDisplay(
                type = getString(
                    payment,
                    "type"
                ),
                amount = getNumber(
                    payment,
                    "amount"
                ),
                cardMask = getString(
                    payment,
                    "cardMask"
                ),
                nickName = resolvePaymentNickname(
                    getString(
                        payment,
                        "nickname"
                    ),
                    getString(
                        payment,
                        "channel"
                    )
                ),
                brand = getString(
                    payment,
                    "brand"
                ),
                paymentStatus = parsePaymentStatus(payment),
                logo = resolveCardBrandIcon(
                    getString(
                        payment,
                        "brand"
                    ),
                    getString(
                        payment,
                        "channel"
                    )
                ),
                channel = getString(
                    payment,
                    "channel"
                ),
                paymentAmount = getDouble(
                    payment,
                    "paymentAmount"
                ),
                vaAmount = getDouble(
                    payment,
                    "vaAmount"
                ),
                smallOrderFee = getDouble(
                    payment,
                    "smallOrderFee"
                )
            )
        } else {
            // With no "payment" map, the display gets empty text, zero amounts, no payment status
            // and the default brand icon.
            PaymentDataDisplay(
                type = "",
                amount = 0.0,
                cardMask = "",
                nickName = "",
                brand = "",
                paymentStatus = null,
                logo = UiDrawables.ic_brand_default,
                channel = "",
                paymentAmount = 0.0,
                vaAmount = 0.0,
                smallOrderFee = 0.0
            )
        }
    }

    /**
     * paymentStatus is read from inside the payment map, not the order map, and is null when that
     * key is absent.
     */
    private fun parsePaymentStatus(map: Map<String, Any>): PaymentStatusDataDisplay? {
        val paymentStatus = map.get("paymentStatus") as Map<String, Any>?

        return paymentStatus?.let {
            PaymentStatusDataDisplay(
                header = parseLocalized(
                    it,
                    "header"
                ),
                description = parseLocalized(
                    it,
                    "description"
                )
            )
        }
    }

    /**
     * Reads an en/th text pair stored under key. When the key is missing, both languages come back
     * as empty strings instead of null.
     */
    private fun parseLocalized(
        map: Map<String, Any>,
        key: String
    ): StatusDesLanguageDisplay {
        val language = map.get(key)?.let {
            it as Map<String, Any>
        }

        return language?.let {
            StatusDesLanguageDisplay(
                en = getString(
                    it,
                    "en"
                ),
                th = getString(
                    it,
                    "th"
                )
            )
        } ?: StatusDesLanguageDisplay(
            en = "",
            th = ""
        )
    }

    private fun parseCoin(map: Map<String, Any>): CoinDataDisplay {
        val coin = map.get("coin") as Map<String, Any>?

        return coin?.let {
            CoinDataDisplay(
                used = getString(
                    it,
                    "used"
                ).toDoubleOrNull().orZero(),
                rate = getString(
                    it,
                    "rate"
                ).toDoubleOrNull().orZero(),
                amount = getString(
                    it,
                    "amount"
                ).toDoubleOrNull().orZero(),
                earned = getString(
                    it,
                    "earned"
                ).toDoubleOrNull().orZero()
            )
        } ?: CoinDataDisplay(
            used = 0.0,
            rate = 0.0,
            amount = 0.0,
            earned = 0.0
        )
    }

    /**
     * Each wallet is matched both by its plain channel name and by the name of its coin option. So
     * "KBANK" and "KBANK_COIN" both give the KBANK discount label, and the nickname is ignored.
     */
    private fun resolvePaymentNickname(
        nickname: String,
        channel: String
    ): String {
        return when {
            channel == "KBANK" || channel == PaymentOption.KBANK_COIN.name -> {
                resources.getString(ConsentStringIds.kbank_discount)
            }

            channel == "PAYWISE" || channel == PaymentOption.PAYWISE_COIN.name -> {
                resources.getString(ConsentStringIds.paywise_discount)
            }

            channel == "SHPPAY" || channel == PaymentOption.SHPPAY_COIN.name -> {
                resources.getString(ConsentStringIds.shppay_discount)
            }

            channel == "TRUEMONEY" || channel == PaymentOption.TRUEMONEY_COIN.name -> {
                resources.getString(ConsentStringIds.truemoney_discount)
            }

            else -> {
                // A missing nickname falls back to the default payment method label.
                (nickname.isEmpty() || nickname == "null").ifTrueGet {
                    resources.getString(
                        ConsentStringIds.cash_payment_method
                    )
                }.otherwise {
                    nickname
                }
            }
        }
    }

    /**
     * Channel is checked before brand, so channel "TRUEMONEY" with brand "MASTER" shows the true
     * wallet icon. With any other channel, "JCB" gives the JCB icon, and an unlisted brand gives
     * the default icon.
     */
    private fun resolveCardBrandIcon(
        brand: String,
        channel: String
    ): Int {
        return when {
            channel == "KBANK" || channel == PaymentOption.KBANK_COIN.name -> {
                PaymentDrawables.ic_payment_kbank
            }

            channel == "PAYWISE" || channel == PaymentOption.PAYWISE_COIN.name -> {
                PaymentDrawables.ic_payment_paywise
            }

            channel == "SHPPAY" || channel == PaymentOption.SHPPAY_COIN.name -> {
                PaymentDrawables.ic_payment_shopee
            }

            channel == "TRUEMONEY" || channel == PaymentOption.TRUEMONEY_COIN.name -> {
                PaymentDrawables.ic_payment_true_wallet
            }

            else -> {
                when (brand) {
                    "MASTER" -> UiDrawables.ic_brand_mastercard
                    "JCB" -> UiDrawables.ic_brand_jcb
                    "UNION_PAY" -> UiDrawables.ic_brand_union_pay
                    else -> UiDrawables.ic_brand_default
                }
            }
        }
    }

    /**
     * A null duration gives an empty string. A non-empty one is passed as the format argument of
     * the localized arriving message through String.format.
     */
    private fun formatDriverDuration(
        duration: String?
    ): String {
        return duration?.let {
            (it.length > 0).ifTrueGet {
                String.format(
                    resources.getString(ConsentStringIds.msg_driver_status_arriving),
                    it
                )
            }
        } ?: ""
    }

    // Picks the status image from the order's state and status.
    private fun resolveStatusResource(
        state: String,
        status: String,
        superAppServiceType: String
    ): Int {
        // Unlisted states, such as "CUSTOMER", give the order-placed icon. "ADMIN" gives the
        // decline image whatever the status is.
        return when (state) {
            "PAYMENT" -> resolvePaymentStatus(status)
            "MERCHANT" -> resolveMerchantStatus(
                status,
                superAppServiceType
            )

            "DRIVER" -> resolveDriverStatus(status)
            "ADMIN" -> OrderStatusDrawables.img_decline
            else -> PaymentDrawables.ic_order_placed
        }
    }

    /**
     * A payment still in "PROCESS" shows the same failed-payment image as "FAIL". Any other status
     * shows the order-placed icon.
     */
    private fun resolvePaymentStatus(status: String): Int {
        return when (status) {
            "PROCESS" -> OrderStatusDrawables.img_payment_failed
            "FAIL" -> OrderStatusDrawables.img_payment_failed
            else -> PaymentDrawables.ic_order_placed
        }
    }

    private fun resolveMerchantStatus(
        status: String,
        superAppServiceType: String
    ): Int {
        // Merchant "REJECT" and "TIMEOUT" share the decline image, and "ACCEPT" shows the
        // preparing icon.
        return when (status) {
            "ACCEPT" -> OrderStatusDrawables.ic_preparing
            "REJECT" -> OrderStatusDrawables.img_decline
            "TIMEOUT" -> OrderStatusDrawables.img_decline
            else -> PaymentDrawables.ic_order_placed
        }
    }

    private fun resolveDriverStatus(status: String): Int {
        // Driver "TIMEOUT" and "NOTFOUND" both show the canceled-order image, and "WAITING" reuses
        // the preparing icon that merchant "ACCEPT" shows.
        return when (status) {
            "DEPARTURE" -> OrderStatusDrawables.ic_out_for_delivery
            "PICKEDUP" -> OrderStatusDrawables.ic_picked_up
            "TIMEOUT" -> PaymentDrawables.img_order_canceled
            "NEARBY" -> OrderStatusDrawables.ic_nearby
            "NOTFOUND" -> PaymentDrawables.img_order_canceled
            "FINDING" -> OrderStatusDrawables.ic_finding_driver
            "COMPLETE" -> OrderStatusDrawables.ic_delivered
            "WAITING" -> OrderStatusDrawables.ic_preparing
            "ARRIVED" -> OrderStatusDrawables.ic_arrived
            "FOUND" -> OrderStatusDrawables.ic_find_driver
            else -> PaymentDrawables.ic_order_placed
        }
    }

    /**
     * Only the status is looked at, so "TIMEOUT" gives the same progress code whether it came from
     * the driver or the merchant. Any unlisted status, "COMPLETE" included, falls through to the
     * COMPLETE progress.
     */
    fun toStatusCode(status: String): Int {
        return when (status) {
            "PICKEDUP" -> OrderProgressStatus.PICKEDUP.progress
            "DEPARTURE" -> OrderProgressStatus.DEPARTURE.progress
            "TIMEOUT" -> OrderProgressStatus.TIMEOUT.progress
            "FOUND" -> OrderProgressStatus.FOUND.progress
            "FINDING" -> OrderProgressStatus.FINDING.progress
            "WAITING" -> OrderProgressStatus.WAITING.progress
            "NOTFOUND" -> OrderProgressStatus.NOTFOUND.progress
            "ARRIVED" -> OrderProgressStatus.ARRIVED.progress
            "NEARBY" -> OrderProgressStatus.NEARBY.progress
            "REJECT" -> OrderProgressStatus.REJECT.progress
            "ACCEPT" -> OrderProgressStatus.ACCEPT.progress
            "PROCESS" -> OrderProgressStatus.PROCESS.progress
            else -> OrderProgressStatus.COMPLETE.progress
        }
    }

    // True when the state/status pair ends the order.
    fun isTerminalState(
        state: String,
        status: String
    ): Boolean {
        // The pair is compared by list equality, so both parts must match exactly and in order.
        // For example, ("DRIVER", "TIMEOUT") is terminal, while ("DRIVER", "NOTFOUND") is not,
        // although both show the canceled-order image.
        return listOf(
            listOf(
                "PAYMENT",
                "FAIL"
            ),
            listOf(
                "CUSTOMER",
                "CANCEL"
            ),
            listOf(
                "DRIVER",
                "TIMEOUT"
            ),
            listOf(
                "DRIVER",
                "COMPLETE"
            ),
            listOf(
                "MERCHANT",
                "TIMEOUT"
            ),
            listOf(
                "MERCHANT",
                "REJECT"
            ),
            listOf(
                "ADMIN",
                "CANCEL"
            )
        ).contains(
            listOf(
                state,
                status
            )
        )
    }

    /**
     * Only the first content and the first event of each decision are read, so every decision
     * needs at least one of each, since first() throws on an empty list. height and width must be
     * stored as Double for their casts to succeed.
     */
    fun mapDecisionsToAds(decisions: List<Decision>): List<AdsItemDisplay> {
        return decisions.map { ad ->
            val firstContent = ad.contents.first()
            // creativeMetadata without a "deeplink" key yields "", which lets ifEmpty below fall
            // back to the click URL.
            val deeplink = firstContent.creativeMetadata.getOrDefault("deeplink", "") as String

            // imageUrl, ctContentPlaybackId and shopIds are checked for null first and become ""
            // or an empty list when missing. The numeric ids go through orZeroInt.
            AdsItemDisplay(
                height = firstContent.creativeData["height"] as Double,
                // The deeplink wins over the ad's click URL when present.
                clickUrl = deeplink.ifEmpty { ad.clickUrl },
                imageUrl = (firstContent.creativeData["imageUrl"] == null).ifTrueGet { "" }
                    ?: firstContent.creativeData["imageUrl"] as String,
                impressionUrl = ad.impressionUrl,
                title = firstContent.title ?: "",
                width = firstContent.creativeData["width"] as Double,
                eventUrl = ad.events.first().url,
                ctContentPlaybackId = (firstContent.creativeData["ctContentPlaybackId"] == null).ifTrueGet { "" }
                    ?: firstContent.creativeData["ctContentPlaybackId"] as String,
                shopId = (firstContent.creativeMetadata["shopIds"] == null).ifTrueGet { emptyList<String>() }
                    ?: firstContent.creativeMetadata["shopIds"] as List<String>,
                adId = ad.adId.orZeroInt(),
                creativeId = ad.creativeId.orZeroInt(),
                flightId = ad.flightId.orZeroInt(),
                campaignId = ad.campaignId.orZeroInt(),
                advertiserId = ad.advertiserId.orZeroInt(),
            )
        }
    }

    /**
     * A null count becomes 1, not 0, while the other nullable fields go through orEmpty or
     * orZeroLong.
     */
    fun mapToPaymentModel(model: AdsPlacementEntity): AdsPlacementDisplay {
        return AdsPlacementDisplay(
            divName = model.divName.orEmpty(),
            networkId = model.networkId.orZeroLong(),
            siteId = model.siteId.orZeroLong(),
            zoneIds = model.zoneIds.orEmpty(),
            adsTypes = model.adsTypes.orEmpty(),
            count = model.count ?: 1,
            eventIds = model.eventIds.orEmpty(),
        )
    }

    /**
     * Returns null when placements is null. A non-null but empty list throws
     * IndexOutOfBoundsException from get(0), and any placements after the first are ignored.
     */
    fun extractFirstItem(model: AdsRequestBodyEntity): AdsPlacementEntity? {
        return model.placements?.get(0)
    }

    companion object
}
