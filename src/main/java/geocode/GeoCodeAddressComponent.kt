/*
 * A mutable model of one address part: a long name plus its type tags. Two instances are equal
 * when both fields are equal.
 */
package geocode

class GeoCodeAddressComponent(var longName: String? = null, var types: List<String>? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoCodeAddressComponent) return false

        if (longName != other.longName) return false
        if (types != other.types) return false

        return true
    }

    override fun hashCode(): Int {
        var result = longName?.hashCode() ?: 0
        // This is the usual multiply-by-31 mix; with both fields null the hash is 0, and a null
        // longName alone contributes 0 before the types hash is added.
        result = 31 * result + (types?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GeoCodeAddressComponent(longName=$longName, types=$types)"
    }
}
