/*
 * Holds a card count, a limit, an on/off flag and a list of card detail entries, and moves them
 * through an Android Parcel. writeToParcel emits the three scalars as ints, then the list size,
 * then each entry's own record. The CREATOR reads that same sequence back, so both sides must
 * change together. Equality and hashing cover all four fields.
 */
package app.basket.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class CardDisplay(
    var cardCurrent: Int = 0,
    var cardMaximum: Int = 0,
    var toggleOn: Boolean = false,
    var cardList: List<CardDetailDisplay> = listOf()
) : BaseModel(), Parcelable{

    companion object CREATOR : Parcelable.Creator<CardDisplay> {
        override fun createFromParcel(parcel: Parcel): CardDisplay {
            // Arguments are evaluated in order, matching the write sequence. The fourth reads a
            // count n and then n nested records. For example, toggleOn true with two cards arrives
            // as ints 1, 2 followed by two entries.
            return CardDisplay(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt().let{ size ->
                    ArrayList<CardDetailDisplay>(size).apply {
                        for (i in 0 until size) {
                            val cardDetailDisplay = CardDetailDisplay.CREATOR.createFromParcel(parcel)
                            add(cardDetailDisplay)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CardDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.cardCurrent)
        parcel.writeInt(this.cardMaximum)
        parcel.writeInt(if (this.toggleOn) 1 else 0)
        // The size goes first so the reader knows how many nested records to consume. An empty
        // list writes just 0.
        parcel.writeInt(this.cardList.size)
        this.cardList.forEach{
            it.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDisplay) return false

        if (cardCurrent != other.cardCurrent) return false
        if (cardMaximum != other.cardMaximum) return false
        if (toggleOn != other.toggleOn) return false
        if (cardList != other.cardList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardCurrent.hashCode()
        result = 31 * result + cardMaximum.hashCode()
        // the flag contributes 1 or 0, not Boolean.hashCode()
        result = 31 * result + (if (toggleOn) 1 else 0)
        result = 31 * result + cardList.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardDisplay(cardCurrent=$cardCurrent, cardMaximum=$cardMaximum, isToggleON=$toggleOn, cardList=$cardList)"
    }

}
