package app.basket.response

import app.entity3.BaseEntity
import ee.c_2

/**
 * Every field defaults to null, and the annotations keep the key names, including isToggleON for
 * the property toggleOn.
 */
class CardEntity (
    @c_2("cardCurrent")
    val cardCurrent: Int? = null,
    @c_2("cardMaximum")
    val cardMaximum: Int? = null,
    @c_2("isToggleON")
    val toggleOn: Boolean? = null,
    @c_2("cardList")
    val cardList: List<CardDetailEntity>? = null
): BaseEntity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardEntity) return false

        if (cardCurrent != other.cardCurrent) return false
        if (cardMaximum != other.cardMaximum) return false
        if (toggleOn != other.toggleOn) return false
        if (cardList != other.cardList) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so equal instances with matching nulls hash alike.
        var result = cardCurrent?.hashCode() ?: 0
        result = 31 * result + (cardMaximum?.hashCode() ?: 0)
        result = 31 * result + (toggleOn?.hashCode() ?: 0)
        result = 31 * result + (cardList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CardEntity(cardCurrent=$cardCurrent, cardMaximum=$cardMaximum, isToggleON=$toggleOn, cardList=$cardList)"
    }


}
