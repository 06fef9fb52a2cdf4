package deliverypoint

/**
 * The chosen delivery point of a customer: the model of app.address3.DeliveryPointEntity, with the
 * same fields and defaults. The mappers set every field, null included.
 */
data class DeliveryPointDetails(
    var savedAddrId: String? = "",
    var latitude: String? = "0.00",
    var longitude: String? = "0.00",
    var deliveryPointName: String? = "",
    var deliveryPointDesc: String? = "",
    var savedAddrNickname: String? = "",
    var savedAddrNote: String? = "",
    var setDefaultAddr: Boolean? = false
)
