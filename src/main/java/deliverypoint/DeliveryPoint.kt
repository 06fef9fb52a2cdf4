package deliverypoint

/**
 * One saved place of the customer: the model of app.address3.SavedAddrDetailEntity.
 */
data class DeliveryPoint(
    var savedAddrId: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var savedAddrName: String? = null,
    var savedAddrDesc: String? = null,
    var savedAddrNickname: String? = null,
    var savedAddrNote: String? = null,
    var sortSequence: Int? = null,
    var setDefaultAddr: Boolean = false
)
