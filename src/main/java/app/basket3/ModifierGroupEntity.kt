package app.basket3

import ee.c_2

/**
 * Mirrors ModifierGroupDisplay, but uses c_2 keys and entity sub-items; both fields may be null.
 */
data class ModifierGroupEntity(

    @c_2("groupId")
    val groupId: String? = null,

    @c_2("subItems")
    val subItems: List<ModifierSubItemEntity>? = null
)
