/*
 * Non-null payment method view model with seven strings, compared, hashed and parcelled over every
 * field, including the private methodId and cardRef. writeToParcel and the CREATOR's
 * createFromParcel must agree on the sequence methodId, type, cardRef, cardMask, cardType,
 * nickName, channel, since the reader passes strings straight into the constructor by position.
 */
package app.mart.order

import android.os.Parcel
import android.os.Parcelable
import app.base.BaseModel

class MartPaymentDisplay(

    private val methodId: String,

    val type: String,

    private val cardRef: String,

    val cardMask: String,

    val cardType: String,

    val nickName: String,

    val channel: String

) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is MartPaymentDisplay) {
            return false
        }

        if (this.methodId != other.methodId) {
            return false
        }

        if (this.type != other.type) {
            return false
        }

        if (this.cardRef != other.cardRef) {
            return false
        }

        if (this.cardMask != other.cardMask) {
            return false
        }

        if (this.cardType != other.cardType) {
            return false
        }

        if (this.nickName != other.nickName) {
            return false
        }

        if (this.channel != other.channel) {
            return false
        }

        return true
    }


    /**
     * The hash folds fields as result*31 plus each field's hash, so the same strings placed in
     * different fields usually give a different hash.
     */
    override fun hashCode(): Int {

        var result = 0

        result = 31 * result + methodId.hashCode()

        result = 31 * result + type.hashCode()

        result = 31 * result + cardRef.hashCode()

        result = 31 * result + cardMask.hashCode()

        result = 31 * result + cardType.hashCode()

        result = 31 * result + nickName.hashCode()

        result = 31 * result + channel.hashCode()


        return result
    }


    override fun toString(): String {
        return "MartPaymentDisplay(methodId=$methodId, type=$type, cardRef=$cardRef, " +
                "cardMask=$cardMask, cardType=$cardType, nickName=$nickName, channel=$channel)"
    }


    /**
     * This order is the contract with createFromParcel below; an added field needs a write and a
     * read at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(methodId)

        out.writeString(type)

        out.writeString(cardRef)

        out.writeString(cardMask)

        out.writeString(cardType)

        out.writeString(nickName)

        out.writeString(channel)
    }


    companion object {
        /**
         * JvmField makes it static, so Android's Parcelable lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MartPaymentDisplay> = CardPaymentCreator()
    }


    class CardPaymentCreator : Parcelable.Creator<MartPaymentDisplay> {
        override fun createFromParcel(parcel: Parcel): MartPaymentDisplay {
            // Reads seven strings by position; a null read hits !! and throws rather than building
            // a partial object.
            return MartPaymentDisplay(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }


        override fun newArray(size: Int): Array<MartPaymentDisplay?> = arrayOfNulls(size)
    }
}
