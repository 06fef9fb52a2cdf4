package app.favorite.ota

import app.pagination.PaginationEntity
import ee.c_2

data class FavoriteOtaEntity(
    @field:c_2("otaList")
    var otaList: List<FavoriteOtaDto>,

    @field:c_2("pagination")
    var pagination: PaginationEntity
)
