package model.contact

/**
 * Mutable holder of contact and postal fields, each nullable and null until set.
 */
class ContactDetails {

    var title: String? = null
    var subtitle: String? = null
    var phone: String? = null
    var address: String? = null
    var city: String? = null
    var zip: String? = null
    var country: String? = null
}
