package app.order

class DeliveryPointDraft {
    companion object {
        private val instance = DeliveryPointDraft()
        fun getInstance(): DeliveryPointDraft = instance
    }
    /**
     * Every field starts null and is publicly writable on the single shared instance.
     */
    var latitude: String? = null
    var longitude: String? = null
    var deliveryPointName: String? = null
    var deliveryPointDesc: String? = null

    /** The service the home last opened (the home sets it, then reads it back for analytics). */
    private var category: String? = null
    fun setServiceCategory(value: String?) { category = value }
    fun serviceCategory(): String? = category
}
