/*
 * Mutable holder for a shop's id, address and name, all nullable.
 */
package mart

data class MartMyOrderDetailShop(
        var id: String? = null,
        var address: String? = null,
        var name: String? = null
)
