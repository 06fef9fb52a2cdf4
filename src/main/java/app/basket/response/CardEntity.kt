/*
 * Receives a card summary from JSON. The annotations bind each key to a field, including
 * isToggleON onto toggleOn. Every field is nullable with a null default, so an absent key can be
 * represented. Equality compares all four fields, and hashing folds them with a multiplier of 31,
 * counting a null as 0.
 */
package app.basket.response

import app.entity3.BaseEntity
import com.google.gson.annotations.SerializedName

class CardEntity (
    @SerializedName("cardCurrent")
    val cardCurrent: Int? = null,
    @SerializedName("cardMaximum")
    val cardMaximum: Int? = null,
    @SerializedName("isToggleON")
    val toggleOn: Boolean? = null,
    @SerializedName("cardList")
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
        // Uses the same fields in the same order as equals, so equal objects hash alike.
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
