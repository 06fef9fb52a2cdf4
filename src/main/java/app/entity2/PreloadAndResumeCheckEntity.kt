/*
 * Maps a preload or resume check response. It holds three Int flags, the user's status and profile
 * fields, two Boolean flags and a nested list of ETDATermAndConditionEntity entries. Every field
 * is nullable. equals and hashCode cover all fourteen fields, and the list is compared and hashed
 * through its elements' own equals and hashCode.
 */
package app.entity2

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class PreloadAndResumeCheckEntity (
    @SerializedName(value = "tcAcceptRequired")
    val tcAcceptRequired: Int?,
    @SerializedName(value = "categoryRequired")
    val categoryRequired: Int?,
    @SerializedName(value = "categoryRequiredMart")
    val categoryRequiredMart: Int?,
    @SerializedName(value = "userStatus")
    val userStatus: String?,
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "firstName")
    val firstName: String?,
    @SerializedName(value = "middleName")
    val middleName: String?,
    @SerializedName(value = "lastName")
    val lastName: String?,
    @SerializedName(value = "imageUrl")
    val imageUrl: String?,
    @SerializedName(value = "language")
    val language: String?,
    @SerializedName(value = "email")
    val email: String?,
    @SerializedName(value = "isVerifiedEmail")
    val isVerifiedEmail: Boolean?,
    @SerializedName(value = "requestDeleteFlag")
    val requestDeleteFlag: Boolean?,
    @SerializedName(value = "termAndConditionList")
    val termAndConditionList: List<ETDATermAndConditionEntity>?,
    ): ApiResponse2() {
    /**
     * Field-by-field comparison in declaration order. For termAndConditionList, List equality
     * checks size and then each element in order using ETDATermAndConditionEntity.equals, so the
     * same entries in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadAndResumeCheckEntity) return false

        if (tcAcceptRequired != other.tcAcceptRequired) return false
        if (categoryRequired != other.categoryRequired) return false
        if (categoryRequiredMart != other.categoryRequiredMart) return false
        if (userStatus != other.userStatus) return false
        if (title != other.title) return false
        if (firstName != other.firstName) return false
        if (middleName != other.middleName) return false
        if (lastName != other.lastName) return false
        if (imageUrl != other.imageUrl) return false
        if (language != other.language) return false
        if (email != other.email) return false
        if (isVerifiedEmail != other.isVerifiedEmail) return false
        if (requestDeleteFlag != other.requestDeleteFlag) return false
        if (termAndConditionList != other.termAndConditionList) return false

        return true
    }

    /**
     * The Int? fields are added as their own values, since an Int hashes to itself, and null
     * becomes 0. For example, tcAcceptRequired=1 and categoryRequired=2 give 1, then 31*1+2 = 33
     * before the remaining fields are folded in.
     */
    override fun hashCode(): Int {
        var result = tcAcceptRequired ?: 0
        result = 31 * result + (categoryRequired ?: 0)
        result = 31 * result + (categoryRequiredMart ?: 0)
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        // A Boolean hashes to 1231 for true and 1237 for false on the JVM, while null contributes
        // 0. All three states therefore stay distinct here.
        result = 31 * result + (isVerifiedEmail?.hashCode() ?: 0)
        result = 31 * result + (requestDeleteFlag?.hashCode() ?: 0)
        // A list's hash is built from its elements' hashCode, so it stays consistent with the list
        // comparison in equals.
        result = 31 * result + (termAndConditionList?.hashCode() ?: 0)

        return result
    }


    /**
     * The nested list prints through each ETDATermAndConditionEntity's own toString.
     */
    override fun toString(): String {
        return "PreloadAndResumeCheckEntity(tcAcceptRequired=$tcAcceptRequired, categoryRequired=$categoryRequired, categoryRequiredMart=$categoryRequiredMart, userStatus=$userStatus, title=$title, firstName=$firstName, middleName=$middleName, lastName=$lastName, imageUrl=$imageUrl, language=$language, email=$email, isVerifiedEmail=$isVerifiedEmail, requestDeleteFlag=$requestDeleteFlag, termAndConditionList=$termAndConditionList)"
    }
}
