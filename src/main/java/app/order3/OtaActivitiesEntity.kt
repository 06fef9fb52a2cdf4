/*
 * Gson target for one activity booking record: each of its fourteen properties is filled from its
 * @SerializedName key and stays null when that key is missing. equals, hashCode and toString all
 * cover the same fourteen properties. Nulls equal only nulls and hash to 0, so instances compare
 * purely by these values and can serve as set or map keys while left unchanged.
 */
package app.order3

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class OtaActivitiesEntity : BaseEntity() {

    @SerializedName("serviceName")
    var serviceName: String? = null

    @SerializedName("productId")
    var productId: String? = null

    /**
     * sortSequence is a nullable Int, so a record without it keeps null rather than 0.
     */
    @SerializedName("sortSequence")
    var sortSequence: Int? = null

    /**
     * The value = form names the same single JSON key as the shorter form used on the other
     * properties.
     */
    @SerializedName(value = "productName")
    var productName: String? = null

    @SerializedName("supplierName")
    var supplierName: String? = null

    @SerializedName("cityId")
    var cityId: String? = null

    @SerializedName("countryId")
    var countryId: String? = null

    @SerializedName("activityStatus")
    var activityStatus: String? = null

    @SerializedName("activityTab")
    var activityTab: String? = null

    @SerializedName("bookingUrn")
    var bookingUrn: String? = null

    @SerializedName("displayDate")
    var displayDate: String? = null

    @SerializedName("displayCurrency")
    var displayCurrency: String? = null

    @SerializedName("amountTotal")
    var amountTotal: Double? = null

    @SerializedName("bookingId")
    var bookingId: String? = null

    /**
     * Returns false at the first differing property, and true only when all fourteen match.
     * super.equals is not consulted, so state inherited from BaseEntity plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtaActivitiesEntity) return false

        if (serviceName != other.serviceName) return false
        if (productId != other.productId) return false
        if (sortSequence != other.sortSequence) return false
        if (productName != other.productName) return false
        if (supplierName != other.supplierName) return false
        if (cityId != other.cityId) return false
        if (countryId != other.countryId) return false
        if (activityStatus != other.activityStatus) return false
        if (activityTab != other.activityTab) return false
        if (bookingUrn != other.bookingUrn) return false
        if (displayDate != other.displayDate) return false
        if (displayCurrency != other.displayCurrency) return false
        if (amountTotal != other.amountTotal) return false
        if (bookingId != other.bookingId) return false

        return true
    }

    /**
     * Applies result = 31 * result + hash for each property in declaration order, with 0 for null.
     * For example, with only serviceName set, the result is its hash multiplied by 31 thirteen
     * times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = serviceName?.hashCode() ?: 0
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (supplierName?.hashCode() ?: 0)
        result = 31 * result + (cityId?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (activityStatus?.hashCode() ?: 0)
        result = 31 * result + (activityTab?.hashCode() ?: 0)
        result = 31 * result + (bookingUrn?.hashCode() ?: 0)
        result = 31 * result + (displayDate?.hashCode() ?: 0)
        result = 31 * result + (displayCurrency?.hashCode() ?: 0)
        result = 31 * result + (amountTotal?.hashCode() ?: 0)
        result = 31 * result + (bookingId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyOtaActivitiesEntity(serviceName=$serviceName, productId=$productId, sortSequence=$sortSequence, productName=$productName, supplierName=$supplierName, cityId=$cityId, countryId=$countryId, activityStatus=$activityStatus, activityTab=$activityTab, bookingUrn=$bookingUrn, displayDate=$displayDate, displayCurrency=$displayCurrency, amountTotal=$amountTotal, bookingId=$bookingId)"
    }


}
