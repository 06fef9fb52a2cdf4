package app.basket3

import th.co.selrira.common.mapper.MapValueReader
import javax.inject.Inject

/**
 * Maps a [DriverNote] entity to a [DriverNoteDisplay] model for the presentation layer.
 */
class DriverNoteDisplayMapper @Inject constructor() : MapValueReader() {
    /**
     * A null basketId becomes an empty string because DriverNoteDisplay requires a non-null id.
     */
    fun mapToDisplay(entity: DriverNote): DriverNoteDisplay {
        return DriverNoteDisplay(
            basketId = entity.basketId ?: "",
        )
    }

}
