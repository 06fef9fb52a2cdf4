/*
 * Converts a food reorder entity into a FoodReorderResponse, copying basket and shop fields as
 * they are and rebuilding the item tree three levels deep. map calls mapItems, which calls
 * mapChoicesGroups for each item, which in turn calls mapChoices for each modifier group. The
 * mapper keeps no state, so its calls may come in any order.
 */
package app.consent.mapping

import app.mart.reorder.FoodReorderEntity
import app.mart.reorder.FoodReorderMenu
import app.mart.reorder.FoodReorderMenuEntity
import app.mart.reorder.FoodReorderMenuModifier
import app.mart.reorder.FoodReorderMenuModifierEntity
import app.mart.reorder.FoodReorderMenuModifierItems
import app.mart.reorder.FoodReorderMenuModifierItemsEntity
import app.mart.reorder.FoodReorderResponse
import javax.inject.Inject

class ConsentDetailMapper @Inject constructor() {

    /**
     * A null item list becomes an empty list through orEmpty, so the response never carries null
     * items. Item count and order are kept.
     */
    private fun mapItems(list: List<FoodReorderMenuEntity>?): List<FoodReorderMenu> {
        return list?.map {
            FoodReorderMenu(
                it.itemId,
                it.itemName,
                it.itemPrice,
                it.itemNote,
                it.itemQuantity,
                mapChoicesGroups(it.modifierGroup),
            )
        }.orEmpty()
    }

    /**
     * Unlike mapItems, this takes a non-null list, so every item's modifierGroup must be present.
     * An empty group list yields an empty list.
     */
    private fun mapChoicesGroups(list: List<FoodReorderMenuModifierEntity>): List<FoodReorderMenuModifier> {
        return list.map {
            FoodReorderMenuModifier(
                groupId = it.groupId,
                subItems = mapChoices(it.subItems),
            )
        }
    }

    private fun mapChoices(list: List<FoodReorderMenuModifierItemsEntity>): List<FoodReorderMenuModifierItems> {
        return list.map {
            FoodReorderMenuModifierItems(
                itemId = it.itemId,
                itemName = it.itemName,
                quantity = it.quantity,
                price = it.price
            )
        }
    }

    fun map(entity: FoodReorderEntity): FoodReorderResponse {
        return FoodReorderResponse(
            entity.basketId,
            shopId = entity.shopId,
            shopName = entity.shopName,
            shopLat = entity.shopLat,
            shopLng = entity.shopLng,
            items = mapItems(entity.items),
            errorFlag = entity.errorFlag
        )
    }
}
