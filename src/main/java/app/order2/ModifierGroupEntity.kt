package app.order2

import ee.c_2

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class ModifierGroupEntity(
    @c_2("groupId") val groupId: String? = null,
    @c_2("groupName") val groupName: String? = null,
    @c_2("groupTotalPrice") val groupTotalPrice: Double? = null,
    @c_2("subItems") val subItems: List<ModifierGroupItemEntity>? = null
)
