package app.basket.response

/**
 * Plain holder for one e-wallet entry's name, on/off flag, default flag and sort position, with no
 * JSON or Parcel handling. Value equality covers all four nullable fields, and hashCode combines
 * them in the same order, treating null as 0.
 */
class EWallet(
    var name: String? = null,
    var toggleOn: Boolean? = null,
    var defaultMethodFlag: Boolean? = null,
    var sortSequence: Int? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EWallet) return false

        if (name != other.name) return false
        if (toggleOn != other.toggleOn) return false
        if (defaultMethodFlag != other.defaultMethodFlag) return false
        if (sortSequence != other.sortSequence) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, an instance whose fields are all null hashes to 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (toggleOn?.hashCode() ?: 0)
        result = 31 * result + (defaultMethodFlag?.hashCode() ?: 0)
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EWallet(name=$name, isToggleON=$toggleOn, defaultMethodFlag=$defaultMethodFlag, sortSequence=$sortSequence)"
    }


}
