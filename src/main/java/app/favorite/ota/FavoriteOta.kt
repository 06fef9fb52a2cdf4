/*
 * Pairs one page of favorite OTA entries with its pagination values.
 */
package app.favorite.ota

import app.pagination.PaginationValues

data class FavoriteOta(
    val otaList: List<FavoriteOtaData>, val pagination: PaginationValues
)
