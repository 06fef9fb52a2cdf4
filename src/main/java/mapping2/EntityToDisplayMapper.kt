package mapping2

import common.Label
import javax.inject.Inject
import app.parcel.ParcelableText
import th.co.selrira.common.mapper.MapValueReader

class EntityToDisplayMapper @Inject constructor() : MapValueReader() {

    /**
     * Maps [Label] to [ParcelableText], using an empty text when the value is missing.
     */
    fun map(entity: Label): ParcelableText {
        // A null label value becomes empty text, so callers never get null. For example, a Label
        // with a null value maps to ParcelableText("").
        return entity.value.let { value -> ParcelableText(value ?: "") }
    }
}
