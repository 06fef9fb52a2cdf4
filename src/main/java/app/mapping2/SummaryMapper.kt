/*
 * Builds a customer's delivery point model from the address entity. The current delivery point
 * goes through mapSummary and the saved address list through mapItems. mapSummary searches that
 * same saved list for an entry with a matching id to decide the default flag.
 */
package app.mapping2

import app.address3.CustomerDeliveryPointEntity
import app.address3.DeliveryPointEntity
import app.address3.SavedAddrDetailEntity
import customer.CustomerDeliveryPoint
import deliverypoint.DeliveryPointDetails
import deliverypoint.DeliveryPoint
import javax.inject.Inject

class SummaryMapper @Inject constructor() {
    /**
     * A null entity gives details with every address field null, and its id used for matching is
     * then null as well.
     */
    fun mapSummary(data: DeliveryPointEntity?, savedDataList: List<SavedAddrDetailEntity>?): DeliveryPointDetails {
        return DeliveryPointDetails().apply {
            this.savedAddrId = data?.savedAddrId
            this.latitude = data?.latitude
            this.longitude = data?.longitude
            this.deliveryPointName = data?.deliveryPointName
            this.deliveryPointDesc = data?.deliveryPointDesc
            this.savedAddrNickname = data?.savedAddrNickname
            this.savedAddrNote = data?.savedAddrNote

            // find returns the first entry with the same id, so with duplicate ids the first one
            // wins. If data has id "A" with flag true and the saved entry "A" has flag false, the
            // result is false. With no match, data's own flag is used, and null becomes false.
            val selectedAddress = savedDataList?.takeIf { it.isNotEmpty() }?.find {
                it.savedAddrId ==  data?.savedAddrId
            }

            // a matching saved address decides the flag, even when its own flag is null
            this.setDefaultAddr = if (selectedAddress != null) selectedAddress.setDefaultAddr else data?.setDefaultAddr ?: false
        }
    }

    /**
     * The same saved list feeds both the default-flag lookup and the mapped saved addresses; null
     * data gives null fields and a null list.
     */
    fun mapDetails(data: CustomerDeliveryPointEntity?): CustomerDeliveryPoint {
        return CustomerDeliveryPoint().apply {
            this.deliveryPoint = mapSummary(data?.deliveryPoint, data?.savedAddrList)
            this.savedAddrList = mapItems(data?.savedAddrList)
        }
    }

    /**
     * Same as mapDetails, but also stores the given id in statusCode.
     */
    fun mapDetailsWithId(id: String?, data: CustomerDeliveryPointEntity?): CustomerDeliveryPoint {
        return CustomerDeliveryPoint().apply {
            this.statusCode = id
            this.deliveryPoint = mapSummary(data?.deliveryPoint, data?.savedAddrList)
            this.savedAddrList = mapItems(data?.savedAddrList)
        }
    }

    /**
     * setDefaultAddr is copied as it is, so a null flag stays null here, unlike in mapSummary.
     */
    fun mapItems(data: List<SavedAddrDetailEntity>?): List<DeliveryPoint>? {
        return data?.map { attribute ->
            DeliveryPoint().apply {
                this.savedAddrId = attribute.savedAddrId
                this.latitude = attribute.latitude
                this.longitude = attribute.longitude
                this.savedAddrName = attribute.savedAddrName
                this.savedAddrDesc = attribute.savedAddrDesc
                this.savedAddrNickname = attribute.savedAddrNickname
                this.savedAddrNote = attribute.savedAddrNote
                this.sortSequence = attribute.sortSequence
                this.setDefaultAddr = attribute.setDefaultAddr
            }
        }
    }
}
