/*
 * Turns inbox data into display models: toFeed maps an Inquiry's message list and pagination, and
 * mapAnnouncementCard maps a Braze TextAnnouncementCard into the same InquiryMessageDisplay type.
 * Inquiry messages get their link type from resolveLinkType's numeric codes. Both paths get an
 * icon drawable from iconRes, which switches on the service string first and then, per service, on
 * the category code. Null inquiry fields are replaced by 0, false or empty strings before they
 * reach the display models.
 */
package app.messages

import app.common.enums.LinkType2
import app.common.enums.ProductType
import app.inquiry3.Inquiry
import app.inquiry3.InquiryDisplay
import app.inquiry3.InquiryMessage
import app.inquiry3.InquiryMessageDisplay
import app.pagination.PaginationDisplay
import app.pagination.PaginationValues
import com.braze.models.cards.TextAnnouncementCard
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.R

class MessageItemMapper @Inject constructor() : MapValueReader() {

    /**
     * Category codes as they appear in a message's category string; the per-service icon helpers
     * compare against these.
     */
    companion object {
        const val TYPE_EM_MERCHANT = "1"
        const val TYPE_INFORMATION = "2"
        const val TYPE_MEMBERSHIP = "3"
        const val TYPE_WALLET = "7"
    }

    /**
     * Maps a numeric code to a LinkType2 constant name, e.g. "2" gives "WEBVIEW"; empty or unknown
     * codes give an empty string.
     */
    private fun resolveLinkType(valueType: String): String {
        return when (valueType) {
            "1" -> LinkType2.DEEPLINK.name
            "2" -> LinkType2.WEBVIEW.name
            "3" -> LinkType2.EXTERNAL.name
            "4" -> LinkType2.INBOX_WEBVIEW.name
            "5" -> LinkType2.INBOX_DEEPLINK.name
            else -> ""
        }
    }

    /**
     * Coin messages get one icon, whatever their category.
     */
    private fun coinIconRes(): Int {
        return R.drawable.ic_message_coin
    }

    /**
     * Category "1" gives the promotion icon and "2" the announcement icon; any other code,
     * including empty, gives the e-receipt icon.
     */
    private fun commonIconRes(category: String): Int {
        return when (category) {
            TYPE_EM_MERCHANT -> R.drawable.ic_message_promotion
            TYPE_INFORMATION -> R.drawable.ic_message_announcement
            else -> R.drawable.ic_message_e_receipt
        }
    }

    /**
     * Membership and information get generic icons; every other category gets the express box
     * icon.
     */
    private fun expressIconRes(category: String): Int {
        return when (category) {
            TYPE_MEMBERSHIP -> R.drawable.ic_message_e_receipt
            TYPE_INFORMATION -> R.drawable.ic_message_announcement
            else -> R.drawable.ic_message_express_box
        }
    }

    /**
     * Adds a wallet case: category "7" gets the wallet e-receipt icon, and unmatched codes fall
     * back to the food e-receipt icon.
     */
    private fun foodIconRes(category: String): Int {
        return when (category) {
            TYPE_MEMBERSHIP -> R.drawable.ic_message_e_receipt
            TYPE_INFORMATION -> R.drawable.ic_message_announcement
            TYPE_WALLET -> R.drawable.ic_message_e_receipt_wallet
            else -> R.drawable.ic_message_e_receipt_food
        }
    }

    /**
     * Same branches as foodIconRes except that the fallback is the mart e-receipt icon.
     */
    private fun martIconRes(category: String): Int {
        return when (category) {
            TYPE_MEMBERSHIP -> R.drawable.ic_message_e_receipt
            TYPE_INFORMATION -> R.drawable.ic_message_announcement
            TYPE_WALLET -> R.drawable.ic_message_e_receipt_wallet
            else -> R.drawable.ic_message_e_receipt_mart
        }
    }

    /**
     * Unlike the other services, OTA falls back to the announcement icon, and only category "1"
     * gets the OTA icon.
     */
    private fun otaIconRes(category: String): Int {
        return when (category) {
            TYPE_MEMBERSHIP -> R.drawable.ic_message_e_receipt
            TYPE_EM_MERCHANT -> R.drawable.ic_message_ota
            else -> R.drawable.ic_message_announcement
        }
    }

    /**
     * Membership and information get generic icons; anything else shows the car icon.
     */
    private fun rideHailingIconRes(category: String): Int {
        return when (category) {
            TYPE_MEMBERSHIP -> R.drawable.ic_message_e_receipt
            TYPE_INFORMATION -> R.drawable.ic_message_announcement
            else -> R.drawable.ic_message_ride_hailing_car
        }
    }

    /**
     * Membership maps to the wallet e-receipt icon here; every other category, "7" included, gets
     * the plain e-receipt icon.
     */
    private fun vaIconRes(category: String): Int {
        return when (category) {
            TYPE_MEMBERSHIP -> R.drawable.ic_message_e_receipt_wallet
            else -> R.drawable.ic_message_e_receipt
        }
    }

    /**
     * Service strings are matched exactly and case-sensitively. Travel services match ProductType
     * constant names and take that type's iconRes(), so for "HOTEL" the category is ignored. Any
     * other service, including empty, gets the e-receipt icon. Example: service "FOOD" with
     * category "7" resolves through foodIconRes to the wallet e-receipt icon.
     */
    private fun iconRes(service: String, category: String): Int {
        return when (service) {
            "COMMON" -> commonIconRes(category)
            "FOOD" -> foodIconRes(category)
            "MART" -> martIconRes(category)
            "VA" -> vaIconRes(category)
            "COIN" -> coinIconRes()
            "OTA" -> otaIconRes(category)
            "RIDEHAILING" -> rideHailingIconRes(category)
            "EXPRESS" -> expressIconRes(category)
            ProductType.HOTEL.name -> ProductType.HOTEL.iconRes()
            ProductType.ACTIVITY.name -> ProductType.ACTIVITY.iconRes()
            ProductType.CARRENTAL.name -> ProductType.CARRENTAL.iconRes()
            ProductType.TICKET.name -> ProductType.TICKET.iconRes()
            ProductType.FLIGHT.name -> ProductType.FLIGHT.iconRes()
            ProductType.INSURANCE.name -> ProductType.INSURANCE.iconRes()
            ProductType.TOUR.name -> ProductType.TOUR.iconRes()
            else -> R.drawable.ic_message_e_receipt
        }
    }

    /**
     * Maps messages one to one in order. A null service or category becomes an empty string before
     * iconRes, so a null service yields the default e-receipt icon.
     */
    private fun toItems(usecases: List<InquiryMessage>): List<InquiryMessageDisplay> {
        return usecases.map { message ->
            InquiryMessageDisplay(
                messageId = message.messageId ?: 0,
                language = message.language ?: "",
                category = message.category ?: "",
                service = message.service ?: "",
                createDate = message.createDate ?: "",
                updateDate = message.updateDate ?: "",
                subject = message.subject ?: "",
                body = message.body ?: "",
                readFlag = message.readFlag ?: false,
                clickAction = message.clickAction ?: "",
                deeplinktype = resolveLinkType(message.deeplinktype ?: ""),
                deeplinkLabel = message.deeplinkLabel ?: "",
                deeplink = message.deeplink ?: "",
                imageCategory = iconRes(message.service ?: "", message.category ?: "")
            )
        }
    }

    /**
     * Builds the summary from current page, page size, then the next and previous flags, with
     * missing values becoming 0 or false.
     */
    private fun toSummary(usecases: PaginationValues): PaginationDisplay {
        return PaginationDisplay(usecases.currentPage ?: 0, usecases.pageSize ?: 0, usecases.hasNextPage ?: false, usecases.hasPreviousPage ?: false)
    }

    /**
     * Combines the mapped messages and the pagination summary into one InquiryDisplay.
     */
    fun toFeed(usecases: Inquiry): InquiryDisplay {
        return InquiryDisplay(toItems(usecases.messageList), toSummary(usecases.pagination))
    }

    /**
     * Fields not named here take InquiryMessageDisplay's defaults; only this path sets isBraze.
     */
    fun mapAnnouncementCard(model: TextAnnouncementCard): InquiryMessageDisplay {
        // A missing "service" extra gives an empty service, which sends iconRes to its e-receipt
        // fallback.
        val service = model.extras["service"].orEmpty()
        val itemActionLinkType =
            when {
                // EXTERNAL requires both conditions: with openUriInWebView false, an http or https
                // URL gives EXTERNAL. Setting openUriInWebView to true, or using any other URL,
                // gives DEEPLINK.
                model.openUriInWebView.not() && (model.url.orEmpty().startsWith("http://").or(model.url.orEmpty().startsWith("https://"))) -> LinkType2.EXTERNAL.name
                else -> LinkType2.DEEPLINK.name
            }
        // Dates are the card's created and updated values converted to strings. The icon always
        // uses category "1" with the card's service.
        return InquiryMessageDisplay(
            service = service,
            createDate = "${model.created}",
            updateDate = "${model.updated}",
            subject = model.title.orEmpty(),
            body = model.description,
            readFlag = model.isClicked,
            deeplinktype = itemActionLinkType,
            deeplink = model.url.orEmpty(),
            imageCategory = iconRes(service, TYPE_EM_MERCHANT),
            isBraze = true
        )
    }
}
