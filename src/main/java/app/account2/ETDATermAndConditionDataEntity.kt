package app.account2

import app.entity3.BaseEntity
import app.serialization.SerializedName2
import terms.TermAndConditionEntity

/**
 * termAndConditionList may be null, and the mapper then returns null, not an empty list.
 */
data class ETDATermAndConditionDataEntity(

    @SerializedName2(value = "termAndConditionList")
    val termAndConditionList: List<TermAndConditionEntity>? = null

) : BaseEntity()
