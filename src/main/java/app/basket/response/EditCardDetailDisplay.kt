/*
 * Parcelable view of one editable payment card, made of eight string fields, a sort position and
 * three tri-state flags. writeToParcel lays out paymentMethodId, sortSequence and the seven
 * remaining strings, then writes each nullable flag as one or two ints. createFromParcel consumes
 * exactly that sequence, so any added field must be placed identically on both sides. Equality and
 * hashing cover all twelve properties.
 */
package app.basket.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

/**
 * The three Boolean? flags carry a third state, null, which the parcel format preserves rather
 * than collapsing to false.
 */
class EditCardDetailDisplay(
    var paymentMethodId: String = "",
    var sortSequence: Int = 0,
    var paymentType: String = "",
    var cardRef: String = "",
    var cardMask: String = "",
    var cardType: String = "",
    var nickname: String = "",
    var cardBank: String = "",
    var paymentStatus: String = "",
    var editing: Boolean? = null,
    var defaultMethodFlag: Boolean? = null,
    var toggleOn: Boolean? = null
) : BaseModel(), Parcelable {

    companion object CREATOR : Parcelable.Creator<EditCardDetailDisplay> {
        override fun createFromParcel(parcel: Parcel): EditCardDetailDisplay {
            // Each string uses readString()!!, which holds because writeToParcel only writes the
            // non-null String properties. Each flag reads a presence int and, only when that int
            // is non-zero, a second int for the value.
            return EditCardDetailDisplay(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EditCardDetailDisplay?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.paymentMethodId)
        parcel.writeInt(this.sortSequence)
        parcel.writeString(this.paymentType)
        parcel.writeString(this.cardRef)
        parcel.writeString(this.cardMask)
        parcel.writeString(this.cardType)
        parcel.writeString(this.nickname)
        parcel.writeString(this.cardBank)
        parcel.writeString(this.paymentStatus)
        // nullable flags: 0 for null, otherwise 1 followed by the value
        parcel.writeInt(
            if (this.editing == null) {
                0
            } else {
                parcel.writeInt(1)
                (if (this.editing == true) 1 else 0)
            }
        )
        parcel.writeInt(
            if (this.defaultMethodFlag == null) {
                0
            } else {
                parcel.writeInt(1)
                (if (this.defaultMethodFlag == true) 1 else 0)
            }
        )
        parcel.writeInt(
            if (this.toggleOn == null) {
                0
            } else {
                parcel.writeInt(1)
                (if (this.toggleOn == true) 1 else 0)
            }
        )
    }

    /**
     * Flags compare as Boolean?, so null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditCardDetailDisplay) return false

        if (paymentMethodId != other.paymentMethodId) return false
        if (sortSequence != other.sortSequence) return false
        if (paymentType != other.paymentType) return false
        if (cardRef != other.cardRef) return false
        if (cardMask != other.cardMask) return false
        if (cardType != other.cardType) return false
        if (nickname != other.nickname) return false
        if (cardBank != other.cardBank) return false
        if (paymentStatus != other.paymentStatus) return false
        if (editing != other.editing) return false
        if (defaultMethodFlag != other.defaultMethodFlag) return false
        if (toggleOn != other.toggleOn) return false

        return true
    }

    /**
     * Strings and the Int hash directly, while each nullable flag adds 0 when null. So null and
     * false contribute differently, since false hashes to 1237 on the JVM.
     */
    override fun hashCode(): Int {
        var result = paymentMethodId.hashCode()
        result = 31 * result + sortSequence.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + cardRef.hashCode()
        result = 31 * result + cardMask.hashCode()
        result = 31 * result + cardType.hashCode()
        result = 31 * result + nickname.hashCode()
        result = 31 * result + cardBank.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        result = 31 * result + (editing?.hashCode() ?: 0)
        result = 31 * result + (defaultMethodFlag?.hashCode() ?: 0)
        result = 31 * result + (toggleOn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditCardDetailDisplay(paymentMethodId=$paymentMethodId, sortSequence=$sortSequence, paymentType=$paymentType, cardRef=$cardRef, cardMask=$cardMask, cardType=$cardType, nickname=$nickname, cardBank=$cardBank, paymentStatus=$paymentStatus, isEditing=$editing, defaultMethodFlag=$defaultMethodFlag, isToggleON=$toggleOn)"
    }


}
