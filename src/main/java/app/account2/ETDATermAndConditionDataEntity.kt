/*
 * Gson model of terms-and-conditions entries under "termAndConditionList", which is null by
 * default; TermAndConditionMapper reads it.
 */
package app.account2

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName
import terms.TermAndConditionEntity

data class ETDATermAndConditionDataEntity(

    @SerializedName(value = "termAndConditionList")
    val termAndConditionList: List<TermAndConditionEntity>? = null

) : BaseEntity()
