package app.favorite.ota

import app.pagination.PaginationEntity
import com.google.gson.annotations.SerializedName

/**
 * Paged list of favorite shops; CybeZaMapper2 turns it into CybeZa.
 */
data class CybeZaEntity(
    @SerializedName("shopsList") var shopsList: List<CybeZaDto>,
    @SerializedName("pagination") var pagination: PaginationEntity,
)
