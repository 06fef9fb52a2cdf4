package app.mapper4

import app.mapping.MapValueReader
import termentity.TermAndConditionEntity
import termentity.TermAndConditionDescriptionEntity
import javax.inject.Inject

/**
 * Copies entities into termcondition models field by field; values are assigned as given, with no
 * checks or defaults.
 */
class DataMapper @Inject constructor() : MapValueReader() {

    fun mapRequest(data: TermAndConditionEntity): termcondition.TermAndCondition {
        return termcondition.TermAndCondition().also {
            it.version = data.version
            // The nested description goes through mapItem rather than being assigned directly.
            it.description = mapItem(data.description)
        }
    }

    fun mapItem(data: TermAndConditionDescriptionEntity): termcondition.TermAndConditionDescription {
        return termcondition.TermAndConditionDescription().also {
            it.english = data.english
            it.thai = data.thai
        }
    }
}
