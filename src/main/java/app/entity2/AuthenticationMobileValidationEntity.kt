/*
 * Maps a mobile-validation JSON response, mostly user identity, tokens and deletion-request
 * details, through Gson @SerializedName keys. Every field may be null except pageType. equals,
 * hashCode and toString all walk the same ten fields in declaration order, so adding a field means
 * updating all three. Null-safe comparisons treat two nulls as equal, and hashCode maps each null
 * to 0.
 */
package app.entity2

import app.response.ApiResponse2
import com.google.gson.annotations.SerializedName

class AuthenticationMobileValidationEntity (
    @SerializedName(value = "userId")
    val userId: String?,
    @SerializedName(value = "idToken")
    val idToken: String?,
    @SerializedName(value = "firstName")
    val firstName: String?,
    @SerializedName(value = "lastName")
    val lastName: String?,
    @SerializedName(value = "accessToken")
    val accessToken: String?,
    @SerializedName(value = "refreshToken")
    val refreshToken: String?,
    @SerializedName(value = "customToken")
    val customToken: String?,
    @SerializedName(value = "pageType")
    val pageType: String,

    @SerializedName(value = "deleteCustomerPeriodDay")
    val deleteCustomerPeriodDay: Int?,
    @SerializedName(value = "deleteCustomerRequestDate")
    val deleteCustomerRequestDate: String?,
): ApiResponse2() {
    /**
     * The != checks on nullable fields are null-safe. Two null values count as equal, while null
     * against a value counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationMobileValidationEntity) return false

        if (userId != other.userId) return false
        if (idToken != other.idToken) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (customToken != other.customToken) return false
        if (pageType != other.pageType) return false
        if (deleteCustomerPeriodDay != other.deleteCustomerPeriodDay) return false
        if (deleteCustomerRequestDate != other.deleteCustomerRequestDate) return false

        return true
    }

    /**
     * Each null field contributes 0. For example, if every nullable field is null, result stays 0
     * until pageType sets it to h = pageType.hashCode(). The two trailing null fields then
     * multiply it by 31 twice, giving 961*h with normal Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (idToken?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (customToken?.hashCode() ?: 0)
        // pageType is the only non-nullable field, so it is hashed without the ?: 0 fallback.
        result = 31 * result + pageType.hashCode()
        result = 31 * result + (deleteCustomerPeriodDay?.hashCode() ?: 0)
        result = 31 * result + (deleteCustomerRequestDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthenticationMobileValidationEntity(userId=$userId, idToken=$idToken, firstName=$firstName, lastName=$lastName, accessToken=$accessToken, refreshToken=$refreshToken, customToken=$customToken, pageType=$pageType, deleteCustomerPeriodDay=$deleteCustomerPeriodDay, deleteCustomerRequestDate=$deleteCustomerRequestDate)"
    }


}
