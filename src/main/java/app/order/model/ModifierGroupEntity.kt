package app.order.model

import ee.c_2

/**
 * Every field is nullable with a null default, so subItems can be null instead of empty.
 */
data class ModifierGroupEntity(
    @c_2("groupId") val groupId: String? = null,
    @c_2("groupName") val groupName: String? = null,
    @c_2("groupTotalPrice") val groupTotalPrice: Double? = null,
    @c_2("subItems") val subItems: List<ModifierGroupItemEntity>? = null
)
