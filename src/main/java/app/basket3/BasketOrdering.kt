/*
 * Holds only a mutable basket id, which starts as an empty string rather than null.
 */
package app.basket3

import app.entity3.BaseEntity

data class BasketOrdering(
    var basketId: String? = ""
) : BaseEntity()
