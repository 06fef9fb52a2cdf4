package app.basket3

/**
 * Every field is nullable and defaults to null, so partial data still constructs.
 */
data class Item(

	val itemsId: Long? = null,

	val itemsNote: String? = null,

	val itemsQuantity: Int? = null,

	val modifierGroup: List<ModifierGroup>? = null
)
