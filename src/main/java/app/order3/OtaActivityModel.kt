/*
 * Models an activity record whose fields may all be null, with every field defaulting to an empty
 * string or zero. Because of these defaults, an instance built with no arguments is usable as is.
 * equals and hashCode are written by hand and cover the same fourteen properties in declaration
 * order. amountTotal is a nullable Double here, while the display type holds it as a String.
 */
package app.order3

data class OtaActivityModel
    constructor(
        val serviceName: String? = "",
        val productId: String? = "",
        val sortSequence: Int? = 0,
        val productName: String? = "",
        val supplierName: String? = "",
        val cityId: String? = "",
        val countryId: String? = "",
        val activityStatus: String? = "",
        val activityTab: String? = "",
        val bookingUrn: String? = "",
        val displayDate: String? = "",
        val displayCurrency: String? = "",
        val amountTotal: Double? = 0.0,
        val bookingId: String? = "",
    ) {

        // Identical references return true at once. Otherwise each property is compared in
        // declaration order, and the method returns false at the first mismatch. For example, two
        // default-constructed instances compare equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtaActivityModel) return false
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

        // Folds the same fourteen properties that equals checks, multiplying the running value by
        // 31 before adding each hash. A null contributes 0: the first property through the elvis
        // operator, the rest through Kotlin's Any?.hashCode() extension. So an instance with every
        // property null hashes to 0.
        override fun hashCode(): Int {
            var result = serviceName?.hashCode() ?: 0
            result = 31 * result + productId.hashCode()
            result = 31 * result + sortSequence.hashCode()
            result = 31 * result + productName.hashCode()
            result = 31 * result + supplierName.hashCode()
            result = 31 * result + cityId.hashCode()
            result = 31 * result + countryId.hashCode()
            result = 31 * result + activityStatus.hashCode()
            result = 31 * result + activityTab.hashCode()
            result = 31 * result + bookingUrn.hashCode()
            result = 31 * result + displayDate.hashCode()
            result = 31 * result + displayCurrency.hashCode()
                result = 31 * result + amountTotal.hashCode()
                result = 31 * result + bookingId.hashCode()
            return result
        }
    }
