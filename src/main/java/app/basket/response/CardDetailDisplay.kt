/*
 * Keeps a card's values as non-null display strings plus an editing flag, and passes between
 * Android components as a Parcelable built on CardOptions. writeToParcel writes the eight strings,
 * the editing flag, the prefix digits and then the inherited CardOptions fields. createFromParcel
 * reads them back in exactly that order: the constructor rebuilds this class's properties, and
 * readFromParcel then restores the inherited fields. A change to the field order on one side must
 * be mirrored on the other.
 */
package app.basket.response

import android.os.Parcel
import android.os.Parcelable

/**
 * @see [CardDetail]
 */
class CardDetailDisplay(var paymentMethodId: String = "",
                        var paymentType: String = "",
                        var cardRef: String = "",
                        var cardMask: String = "",
                        var cardType: String = "",
                        var nickname: String = "",
                        var cardBank: String = "",
                        var paymentStatus: String = "",
                        var isEditing: Boolean? = null,
                        var firstNDigitsCardNo: String? = null) : CardOptions(){
    companion object CREATOR : Parcelable.Creator<CardDetailDisplay> {
        override fun createFromParcel(parcel: Parcel): CardDetailDisplay {
            return CardDetailDisplay(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    // a zero marker means the flag was null
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // This second int is read only after a non-zero marker and carries the
                        // flag's value.
                        parcel.readInt() != 0
                    },
                    parcel.readString()).apply { readFromParcel(parcel) }
        }

        override fun newArray(size: Int): Array<CardDetailDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethodId)
        parcel.writeString(paymentType)
        parcel.writeString(cardRef)
        parcel.writeString(cardMask)
        parcel.writeString(cardType)
        parcel.writeString(nickname)
        parcel.writeString(cardBank)
        parcel.writeString(paymentStatus)
        // Kotlin evaluates the argument before the outer call, so a non-null flag writes the
        // marker 1 first and then its value. false gives 1, 0 and true gives 1, 1, while null
        // writes a single 0, matching the reader's one-or-two-int read.
        parcel.writeInt(if(isEditing == null){
            0
        }else{
            parcel.writeInt(1)
            if (isEditing!!) 1 else 0
        })
        parcel.writeString(firstNDigitsCardNo)
        // The inherited fields go last because createFromParcel restores them only after the
        // constructor has read everything above.
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CardDetailDisplay(paymentMethodId=$paymentMethodId, paymentType=$paymentType, cardRef=$cardRef, cardMask=$cardMask, cardType=$cardType, nickname=$nickname, cardBank=$cardBank, paymentStatus=$paymentStatus, isEditing=$isEditing, firstNDigitsCardNo=$firstNDigitsCardNo)"
    }

    /**
     * Equality and hashCode ignore the inherited isSelected, isEditable and sequence.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDetailDisplay) return false

        if (paymentMethodId != other.paymentMethodId) return false
        if (paymentType != other.paymentType) return false
        if (cardRef != other.cardRef) return false
        if (cardMask != other.cardMask) return false
        if (cardType != other.cardType) return false
        if (nickname != other.nickname) return false
        if (cardBank != other.cardBank) return false
        if (paymentStatus != other.paymentStatus) return false
        if (isEditing != other.isEditing) return false
        if (firstNDigitsCardNo != other.firstNDigitsCardNo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = paymentMethodId.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + cardRef.hashCode()
        result = 31 * result + cardMask.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + cardBank.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + (isEditing?.hashCode() ?: 0)
        result = 31 * result + (firstNDigitsCardNo?.hashCode() ?: 0)
        return result
    }


}
