/*
 * Copies delivery-point data field by field between the CustomerDeliveryPointEntity side and the
 * DeliveryPointRequest side, in both directions. The public pair toOrderEntity and toOrderModel
 * each hand the single delivery point to a private copier and the saved-address list to a list
 * mapper. A field added to one direction has to be added to the other as well, or it will not
 * survive a round trip. No state is kept between calls.
 */
package th.co.selrira.common.mapper

import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.address3.SavedAddrDetailEntity
import delivery.DeliveryPoint
import delivery.DeliveryPointDetails
import delivery.DeliveryPointRequest
import javax.inject.Inject

class OrderEntityMapper @Inject constructor() {

    /**
     * Safe calls mean a null input still yields a new DeliveryPointDetails; the result is never
     * null, and all seven fields are left null.
     */
    private fun toPaymentEntity(payment: DeliveryPointEntity?): DeliveryPointDetails {
        val content = DeliveryPointDetails()

        content.savedAddrId = payment?.savedAddrId
        content.latitude = payment?.latitude
        content.longitude = payment?.longitude
        content.deliveryPointName = payment?.deliveryPointName
        content.deliveryPointDesc = payment?.deliveryPointDesc
        content.savedAddrNickname = payment?.savedAddrNickname
        content.savedAddrNote = payment?.savedAddrNote

        return content
    }

    /**
     * This is the mirror of toPaymentEntity, and the same seven fields must stay in step here.
     */
    private fun toPaymentModel(payment: DeliveryPointDetails?): DeliveryPointEntity {
        val content = DeliveryPointEntity()

        content.savedAddrId = payment?.savedAddrId
        content.latitude = payment?.latitude
        content.longitude = payment?.longitude
        content.deliveryPointName = payment?.deliveryPointName
        content.deliveryPointDesc = payment?.deliveryPointDesc
        content.savedAddrNickname = payment?.savedAddrNickname
        content.savedAddrNote = payment?.savedAddrNote

        return content
    }

    /**
     * The request argument only fills statusCode and defaults to null, since nothing in page
     * supplies it.
     */
    fun toOrderEntity(page: CustomerDeliveryPointEntity?, request : String? = null): DeliveryPointRequest {
        val result = DeliveryPointRequest()

        result.deliveryPoint = toPaymentEntity(page?.deliveryPoint)
        result.savedAddrList = toItemEntities(page?.savedAddrList)
        result.statusCode = request

        return result
    }

    /**
     * A null list stays null and an empty list maps to an empty list. Element order and
     * sortSequence pass through unchanged, and savedAddrName and savedAddrDesc keep their names on
     * both sides.
     */
    fun toItemEntities(list: List<SavedAddrDetailEntity>?): List<DeliveryPoint>? {
        return list?.map { m ->
            DeliveryPoint(
                savedAddrId = m.savedAddrId,
                latitude = m.latitude,
                longitude = m.longitude,
                savedAddrName = m.savedAddrName,
                savedAddrDesc = m.savedAddrDesc,
                savedAddrNickname = m.savedAddrNickname,
                savedAddrNote = m.savedAddrNote,
                sortSequence = m.sortSequence
            )
        }
    }

    fun toItemModels(list: List<DeliveryPoint>?): List<SavedAddrDetailEntity>? {
        return list?.map { m ->
            SavedAddrDetailEntity(
                savedAddrId = m.savedAddrId,
                latitude = m.latitude,
                longitude = m.longitude,
                savedAddrName = m.savedAddrName,
                savedAddrDesc = m.savedAddrDesc,
                savedAddrNickname = m.savedAddrNickname,
                savedAddrNote = m.savedAddrNote,
                sortSequence = m.sortSequence
            )
        }
    }

    /**
     * statusCode is not part of the rebuilt entity. A null request still gives an entity whose
     * delivery point has all fields null and whose list is null.
     */
    fun toOrderModel(request: DeliveryPointRequest?): CustomerDeliveryPointEntity {
        return CustomerDeliveryPointEntity(
            deliveryPoint = toPaymentModel(request?.deliveryPoint),
            savedAddrList = toItemModels(request?.savedAddrList)
        )
    }
}
