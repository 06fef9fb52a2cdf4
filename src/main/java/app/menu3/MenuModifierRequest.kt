package app.menu3

import ee.c_2

/**
 * Both fields are non-null, but an empty menuIds list is still accepted.
 */
data class MenuModifierRequest(
    @field:c_2("shopId")
    val shopId: Long,

    @field:c_2("menuIds")
    val menuIds: List<Long>,
)
