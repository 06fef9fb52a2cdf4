/*
 * Pairs a check type with whether it found the device vulnerable, compared by value.
 */
package app.security.check

class CheckResult(private val checkType: CheckType, private val vulnerable: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckResult) return false

        if (this.checkType != other.checkType) return false
        return this.vulnerable == other.vulnerable
    }

    /**
     * Combines the type's hash with 1 or 0 for the flag, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = checkType.hashCode()
        result = 31 * result + if (vulnerable) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ExtendedResult(checkType=$checkType, vulnerable=$vulnerable)"
    }
}
