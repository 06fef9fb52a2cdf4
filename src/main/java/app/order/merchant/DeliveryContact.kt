/*
 * Mutable holder for a delivery recipient's name, phone and note.
 */
package app.order.merchant

class DeliveryContact {
    var recipientName: String? = null

    var phoneNumber: String? = null

    var addressNote: String? = null
}
