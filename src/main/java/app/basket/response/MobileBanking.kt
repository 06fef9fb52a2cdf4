/*
 * Plain holder for one mobile banking entry, with the same four nullable fields as EWallet (name,
 * on/off flag, default flag, sort position) and no serialization of its own. Equality compares all
 * four with ==. hashCode folds them in the same order by 31, counting null as 0, which keeps the
 * two consistent.
 */
package app.basket.response

class MobileBanking (
    var name: String? = null,
    var toggleOn: Boolean? = null,
    var defaultMethodFlag: Boolean? = null,
    var sortSequence: Int? = null
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileBanking) return false

        if (name != other.name) return false
        if (toggleOn != other.toggleOn) return false
        if (defaultMethodFlag != other.defaultMethodFlag) return false
        if (sortSequence != other.sortSequence) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (toggleOn?.hashCode() ?: 0)
        result = 31 * result + (defaultMethodFlag?.hashCode() ?: 0)
        result = 31 * result + (sortSequence?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MobileBanking(name=$name, isToggleON=$toggleOn, defaultMethodFlag=$defaultMethodFlag, sortSequence=$sortSequence)"
    }


}
