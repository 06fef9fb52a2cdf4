/*
 * Groups baskets under a service, with order limits kept as nullable Strings.
 */
package app.basket3

import app.entity3.BaseEntity

data class BasketTransaction(

    val service: String? = null,

    val basket: List<Basket>? = null,

    val orderItemLimit: String? = null,

    val orderAmountLimit: String? = null,

    ) : BaseEntity()
