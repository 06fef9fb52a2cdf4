package app.mart.reorder

import ee.c_2

/**
 * This has the same fields as FoodReorderMenu, but the modifier groups hold entity types. The
 * quantity defaults to zero.
 */
data class FoodReorderMenuEntity(
    @c_2("itemId")
    var itemId: String? = null ,
    @c_2("itemName")
    var itemName: String? = null,
    @c_2("itemPrice")
    var itemPrice: Double? = null,
    @c_2("itemNote")
    var itemNote: String? = null,
    @c_2("itemQuantity")
    var itemQuantity: Int = 0,
    @c_2("modifierGroup")
    var modifierGroup: List<FoodReorderMenuModifierEntity> = listOf()
)
