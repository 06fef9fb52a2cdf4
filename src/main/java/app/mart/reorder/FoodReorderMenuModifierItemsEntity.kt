package app.mart.reorder

import ee.c_2

data class FoodReorderMenuModifierItemsEntity(
    @c_2("itemId")
    val itemId : String? = null,
    @c_2("itemName")
    val itemName : String? = null,
    @c_2("quantity")
    val quantity : Int? = null,
    @c_2("price")
    val price : Double? = null)
