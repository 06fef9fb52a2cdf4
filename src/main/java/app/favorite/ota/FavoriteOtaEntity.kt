/*
 * Gson target for a favorite-product page; @field: puts each key on the backing field that Gson
 * reads.
 */
package app.favorite.ota

import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

data class FavoriteOtaEntity(
    @field:SerializedName("otaList")
    var otaList: List<FavoriteOtaDto>,

    @field:SerializedName("pagination")
    var pagination: PaginationEntity
)
