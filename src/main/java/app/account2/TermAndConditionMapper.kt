package app.account2

import javax.inject.Inject
import terms.TermAndConditionDisplay

class TermAndConditionMapper @Inject constructor() {

    /**
     * A null list maps to an empty list (an Rx map may not return null), as does an empty one. Each entry's path
     * becomes the display url.
     */
    fun toTermAndConditionModels(eTDATermAndConditionDataEntity: ETDATermAndConditionDataEntity): List<TermAndConditionDisplay> {
        return eTDATermAndConditionDataEntity.termAndConditionList?.map { termAndCondition ->
            TermAndConditionDisplay(
                path = termAndCondition.path,
                version = termAndCondition.version,
                effectiveDate = termAndCondition.effectiveDate
            )
        }.orEmpty()
    }

}
