package app.mart.reorder

import ee.c_2

data class FoodReorderMenuModifierEntity(
    @c_2("groupId")
    val groupId : String? = null,
    @c_2("subItems")
    val subItems : List<FoodReorderMenuModifierItemsEntity> = listOf())
