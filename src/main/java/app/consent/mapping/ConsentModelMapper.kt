/*
 * Maps a mart reorder entity to a MartReorderResponse, copying basket and shop fields and
 * converting each menu entity to a MartReorderMenu. Unlike the food reorder mapping, its items
 * carry no modifier groups.
 */
package app.consent.mapping

import app.mart.reorder.MartReorderEntity
import app.mart.reorder.MartReorderMenu
import app.mart.reorder.MartReorderMenuEntity
import app.mart.reorder.MartReorderResponse
import javax.inject.Inject

class ConsentModelMapper @Inject constructor() {

    /**
     * The arguments are positional, so their order must match MartReorderMenu's constructor. A
     * null list yields an empty one.
     */
    private fun mapItems(list: List<MartReorderMenuEntity>?): List<MartReorderMenu> {
        return list?.map {
            MartReorderMenu(
                it.itemId,
                it.itemName,
                it.itemPrice,
                it.itemNote,
                it.itemQuantity
            )
        }.orEmpty()
    }

    fun map(entity: MartReorderEntity): MartReorderResponse {
        return MartReorderResponse(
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
