package app.favorite.ota

import app.pagination.PaginationEntity
import ee.c_2

/**
 * Paged list of favorite shops; CybeZaMapper2 turns it into CybeZa.
 */
data class CybeZaEntity(
    @c_2("shopsList") var shopsList: List<CybeZaDto>,
    @c_2("pagination") var pagination: PaginationEntity,
)
