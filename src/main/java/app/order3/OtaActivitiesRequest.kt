/*
 * Gson request body naming an activity tab, a service type and a page window given by pagingOffset
 * and pageSize. All four values are non-null and are compared and hashed by value.
 */
package app.order3

import com.google.gson.annotations.SerializedName

class OtaActivitiesRequest(
    @SerializedName("activityTab")
    var activityTab: String,
    @SerializedName("serviceType")
    var serviceType: String,
    @SerializedName("pagingOffset")
    var pagingOffset: Int,
    @SerializedName("pageSize")
    var pageSize: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtaActivitiesRequest) return false

        if (activityTab != other.activityTab) return false
        if (serviceType != other.serviceType) return false
        if (pagingOffset != other.pagingOffset) return false
        if (pageSize != other.pageSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the two strings, then the two Ints, which hash to their own values. If the strings
        // contribute r, an offset of 20 and a pageSize of 10 give 31 * (31 * r + 20) + 10.
        var result = activityTab.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + pagingOffset.hashCode()
        result = 31 * result + pageSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyOtaActivitiesRequest(activityTab=$activityTab, serviceType=$serviceType, pagingOffset=$pagingOffset, pageSize=$pageSize)"
    }


}
