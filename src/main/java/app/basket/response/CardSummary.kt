/*
 * Holds a card count, its limit, a toggle and the list of CardDetail values, with equality and
 * hashing over all four.
 */
package app.basket.response

/**
 * For holding the card list response values.
 */
class CardSummary(var current: Int? = null,
                  var maximum: Int? = null,
                  var toggleOn: Boolean? = null,
                  var cardList: List<CardDetail>? = null) {

    override fun toString(): String {
        // The label and the names here differ from the property names, so logs show Card( and
        // cardCurrent rather than CardSummary and current.
        return "Card(cardCurrent=$current, cardMaximum=$maximum, isToggleON=$toggleOn, cardList=$cardList)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardSummary) return false

        if (current != other.current) return false
        if (maximum != other.maximum) return false
        if (toggleOn != other.toggleOn) return false
        // List equality compares elements in order using CardDetail.equals, so the same cards in a
        // different order are unequal.
        if (cardList != other.cardList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = current?.hashCode() ?: 0
        result = 31 * result + (maximum?.hashCode() ?: 0)
        result = 31 * result + (toggleOn?.hashCode() ?: 0)
        result = 31 * result + (cardList?.hashCode() ?: 0)
        return result
    }


}
