/*
 * Holds a saved address id that is null by default.
 */
package saveaddress

data class SaveAddress(
    var savedAddrId: String? = null
)
