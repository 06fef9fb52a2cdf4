/*
 * Gson-bound favorite-shop response holding the shop DTO list and its pagination block.
 */
package app.favorite.ota

import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

data class FavoriteShopEntity(
    @SerializedName("shopsList") var shopsList: List<FavoriteShopDto>,
    @SerializedName("pagination") var pagination: PaginationEntity,
)
