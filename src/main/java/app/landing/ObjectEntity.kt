/*
 * Gson model for one landing object that maps each JSON key of the same name onto a nullable
 * property with a private setter, so code outside the class can only read the values. equals,
 * hashCode and toString are written out by hand across all seventeen properties. This gives the
 * object data-class value semantics while it keeps a no-argument constructor.
 */
package app.landing

import com.google.gson.annotations.SerializedName

class ObjectEntity {

    @SerializedName("deeplinkType")
    var deeplinkType: String? = null
        private set

    @SerializedName("deeplinkUrl")
    var deeplinkUrl: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("imageUrl")
    var imageUrl: String? = null
        private set

    @SerializedName("eventParams")
    var eventParams: Map<String, String>? = null
        private set

    @SerializedName("largeImageUrl")
    var largeImageUrl: String? = null
        private set

    @SerializedName("campaignName")
    var campaignName: String? = null
        private set

    /**
     * A missing key leaves null, which is a third state distinct from false, and equals treats
     * null and false as different.
     */
    @SerializedName("lookupDeeplink")
    var lookupDeeplink: Boolean? = null
        private set

    @SerializedName("service")
    var service: String? = null
        private set

    @SerializedName("serviceDescription")
    var serviceDescription: String? = null
        private set

    @SerializedName("serviceText")
    var serviceText: String? = null
        private set

    @SerializedName("serviceTitle")
    var serviceTitle: String? = null
        private set

    /**
     * Stays null when the key is absent rather than defaulting to 0.
     */
    @SerializedName("sortSequence")
    var sortSequence: Int? = null
        private set

    @SerializedName("eventName")
    var eventName: String? = null
        private set

    @SerializedName("linkType")
    var linkType: String? = null
        private set

    @SerializedName("linkTo")
    var linkTo: String? = null
        private set

    @SerializedName("sectionName")
    var sectionName: String? = null
        private set


    /**
     * Compares the same seventeen properties that hashCode combines. A property added to one must
     * be added to the other, or two equal objects could hash differently. eventParams is compared
     * by Map equality, so two maps with the same entries match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectEntity) return false
        if (deeplinkType != other.deeplinkType) return false
        if (deeplinkUrl != other.deeplinkUrl) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        if (eventParams != other.eventParams) return false
        if (largeImageUrl != other.largeImageUrl) return false
        if (campaignName != other.campaignName) return false
        if (lookupDeeplink != other.lookupDeeplink) return false
        if (service != other.service) return false
        if (serviceDescription != other.serviceDescription) return false
        if (serviceText != other.serviceText) return false
        if (serviceTitle != other.serviceTitle) return false
        if (sortSequence != other.sortSequence) return false
        if (eventName != other.eventName) return false
        if (linkType != other.linkType) return false
        if (linkTo != other.linkTo) return false
        if (sectionName != other.sectionName) return false
        return true
    }


    /**
     * Starts from the first property's hash and, for each later one, multiplies by 31 and adds its
     * hash, so order matters. For example, hashes 1 then 2 give 31 * 1 + 2 = 33. A null property
     * goes through Kotlin's nullable hashCode extension and contributes 0.
     */
    override fun hashCode(): Int {
        var result = deeplinkType.hashCode()
        result = 31 * result + deeplinkUrl.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + eventParams.hashCode()
        result = 31 * result + largeImageUrl.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + lookupDeeplink.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + serviceDescription.hashCode()
        result = 31 * result + serviceText.hashCode()
        result = 31 * result + serviceTitle.hashCode()
        result = 31 * result + sortSequence.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + linkType.hashCode()
        result = 31 * result + linkTo.hashCode()
        result = 31 * result + sectionName.hashCode()
        return result
    }


    /**
     * Names all seventeen properties and prints null for any that are unset.
     */
    override fun toString(): String {
        return "ObjectEntity(deeplinkType=$deeplinkType, deeplinkUrl=$deeplinkUrl, id=$id, imageUrl=$imageUrl, eventParams=$eventParams, largeImageUrl=$largeImageUrl, campaignName=$campaignName, lookupDeeplink=$lookupDeeplink, service=$service, serviceDescription=$serviceDescription, serviceText=$serviceText, serviceTitle=$serviceTitle, sortSequence=$sortSequence, eventName=$eventName, linkType=$linkType, linkTo=$linkTo, sectionName=$sectionName)"
    }

}
