/*
 * Converts terms-and-conditions entities into model objects by copying the version and building
 * the nested description from the entity's en and th fields.
 */
package app.di.factory

import app.terms2.TermAndConditionDescriptionEntity
import app.terms2.TermAndConditionEntity
import app.terms3.TermAndCondition
import app.terms3.TermAndConditionDescription
import javax.inject.Inject

class DataMapper @Inject constructor() {

    fun mapPaginationDto(data: TermAndConditionDescriptionEntity): TermAndConditionDescription =
        TermAndConditionDescription().apply {
            this.english = data.en
            this.thai = data.th
        }

    fun mapPageDto(entity: TermAndConditionEntity): TermAndCondition =
        TermAndCondition().apply {
            this.version = entity.version
            // The description goes through mapPaginationDto, so any change there applies to both
            // mappings.
            this.description = mapPaginationDto(entity.description)
        }

}
