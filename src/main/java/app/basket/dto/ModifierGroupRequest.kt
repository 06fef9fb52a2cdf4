package app.basket.dto

import ee.c_2

/**
 * A data class holding only ids and quantities, with no prices.
 */
data class ModifierGroupRequest(
    @c_2("groupId") private val groupId: String,
    @c_2("subItems") private val subItems: List<ModifierSubItemRequest>
)
