/*
 * Pairs one page of favorite shops with its pagination values.
 */
package app.favorite.ota

import app.pagination.PaginationValues

data class FavoriteShop(
    val shopsList: List<FavoriteShopData>,
    val pagination: PaginationValues
)
