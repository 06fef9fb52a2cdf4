/*
 * Copies terms-and-conditions objects into new instances field by field. Both import aliases point
 * to the same app.terms3 classes, so the input and output types are identical. mapRequest copies
 * the version and builds the description through mapItem, which copies the English and Thai text.
 */
package app.mapper4

import app.mapping.MapValueReader
import app.terms3.TermAndCondition as TermAndConditionEntity
import app.terms3.TermAndConditionDescription as TermAndConditionDescriptionEntity
import javax.inject.Inject

class DataMapper @Inject constructor() : MapValueReader() {

    fun mapRequest(data: TermAndConditionEntity): app.terms3.TermAndCondition {
        return app.terms3.TermAndCondition().also {
            it.version = data.version
            // Copies the description as a fresh object rather than sharing the input's description
            // instance.
            it.description = mapItem(data.description)
        }
    }

    fun mapItem(data: TermAndConditionDescriptionEntity): app.terms3.TermAndConditionDescription {
        return app.terms3.TermAndConditionDescription().also {
            it.english = data.english
            it.thai = data.thai
        }
    }
}
