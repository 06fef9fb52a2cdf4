package app.basket.dto

import ee.c_2

/**
 * groupTotalPrice is stored as given and is never checked against the subItems here.
 */
class ModifierGroupItem(
    @c_2("groupId") private val groupId: String,
    @c_2("groupTotalPrice") private val groupTotalPrice: Double,
    @c_2("subItems") private val subItems: List<ModifierSubItemPrice>
)
