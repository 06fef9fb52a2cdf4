/*
 * Mutable holder for a customer profile, where every property is a nullable String except the
 * Boolean delete flag.
 */
package app.model2

/**
 * Every property defaults to null, so an instance can be built with no arguments and filled in
 * piece by piece; dates and versions stay raw strings.
 */
data class CustomerProfile(
    var userStatus : String? = null,
    var title : String? = null,
    var firstName :String? = null,
    var middleName :String? = null,
    var lastName :String? = null,
    var email :String? = null,
    var mobileNo :String? = null,
    var birthDate : String? = null,
    var tcAcceptDate : String? = null,
    var tcAcceptVersion : String? = null,
    var gender:String? = null,
    var language : String? = null,
    var registerChannel : String? = null,
    var deviceId : String? = null,
    var brand :String? = null,
    var model : String? = null,
    var os :String? = null,
    var jailbreak : String? = null,
    var appVersion : String? = null,
    var registerDate : String? = null,
    var updateDate : String? = null,
    var imageUrl : String? = null,
    var requestDeleteFlag : Boolean? = null)
