package app.common.enums

import th.`in`.robinhood.R

/**
 * The travel (OTA) products, by the names the backend sends as a service or category. typeId is the
 * product's icon; an unknown product takes defaultTypeId.
 */
enum class ProductType(val typeId: Int) {
    HOTEL(R.drawable.ic_ota_hotel),
    ACTIVITY(R.drawable.ic_ota_activity),
    CARRENTAL(R.drawable.ic_ota_car),
    TICKET(R.drawable.ic_ota_ticket),
    FLIGHT(R.drawable.ic_message_ota),
    INSURANCE(R.drawable.ic_message_ota),
    TOUR(R.drawable.ic_message_ota);

    val defaultTypeId: Int get() = R.drawable.ic_message_e_receipt

    fun iconRes(): Int = typeId
}
