/*
 * Builds display models for the tipping flow. toConfirmDisplay turns a TippingConfirm, whose
 * fields may be null, into a TippingConfirmDisplay with every null replaced by an empty string.
 * parseStatusUpdate reads seven keyed values from a status update map into a
 * TippingOrderConfirmDisplay. toRequestPayload copies a token into a
 * FirebaseCustomTokenAuthenticationDisplay. The methods share no state.
 */
package app.rating

import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class TippingConfirmDisplayMapper @Inject constructor(): MapValueReader() {

    /**
     * Keys looked up in the map given to parseStatusUpdate, one for each
     * TippingOrderConfirmDisplay field.
     */
    companion object {
        const val KEY_USER_ID = "userid"
        const val KEY_TIP_ID = "tipId"
        const val KEY_ORDER_ID = "orderId"
        const val KEY_STATE = "state"
        const val KEY_STATUS = "status"
        const val KEY_STATUS_DESCRIPTION = "statusDescription"
        const val KEY_UPDATE_DATETIME = "updateDatetime"
    }

    /**
     * A null tippingConfirm gives a display with all six fields empty, which satisfies
     * TippingConfirmDisplay's non-null fields and its parcel reads.
     */
    private fun buildTippingConfirm(tippingConfirm: TippingConfirm?): TippingConfirmDisplay{
            return TippingConfirmDisplay(
                tipId = tippingConfirm?.tipId.orEmpty(),
                authorizeUrl = tippingConfirm?.authorizeUrl.orEmpty(),
                transactionId = tippingConfirm?.transactionId.orEmpty(),
                errorHeader = tippingConfirm?.errorHeader.orEmpty(),
                errorMessage = tippingConfirm?.errorMessage.orEmpty(),
                errorCode = tippingConfirm?.errorCode.orEmpty()
            )
    }

    fun toConfirmDisplay(tippingConfirm: TippingConfirm?): TippingConfirmDisplay = buildTippingConfirm(tippingConfirm)

    /**
     * Each field is read through the inherited getStringValue, using its matching key constant.
     */
    fun parseStatusUpdate(map: Map<String, Any>): TippingOrderConfirmDisplay{
        return TippingOrderConfirmDisplay(
            userid = getStringValue(map, KEY_USER_ID),
            tipId = getStringValue(map, KEY_TIP_ID),
            orderId = getStringValue(map, KEY_ORDER_ID),
            state = getStringValue(map, KEY_STATE),
            status = getStringValue(map, KEY_STATUS),
            statusDescription = getStringValue(map, KEY_STATUS_DESCRIPTION),
            updateDatetime = getStringValue(map, KEY_UPDATE_DATETIME)
        )
    }

    fun toRequestPayload(model: FirebaseCustomTokenAuthentication)
            : FirebaseCustomTokenAuthenticationDisplay{
        return FirebaseCustomTokenAuthenticationDisplay().apply {
            token = model.token
        }
    }
}
