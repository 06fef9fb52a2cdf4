/*
 * Parcelable view of a tipping order confirmation. It holds three required identifiers (userid,
 * tipId and orderId) followed by four optional state fields. writeToParcel writes all seven
 * strings in constructor order, and the creator reads them back by position, so the two lists must
 * stay in step. Only status is public, yet equality, hashing and toString cover all seven fields.
 */
package app.rating

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

class TippingOrderConfirmDisplay  constructor(private val userid: String,
                                 private val tipId: String,
                                 private val orderId: String,
                                 private val state: String?,
                                 val status: String?,
                                 private val statusDescription: String?,
                                 private val updateDatetime: String?
): BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TippingOrderConfirmDisplay) return false
        if (userid != other.userid) return false
        if (tipId != other.tipId) return false
        if (orderId != other.orderId) return false
        if (state != other.state) return false
        if (status != other.status) return false
        if (statusDescription != other.statusDescription) return false
        if (updateDatetime != other.updateDatetime) return false
        return true
    }

    override fun hashCode(): Int {
        // The three non-null identifiers hash directly, and each optional field adds 0 when null.
        var result = userid.hashCode()
        result = 31 * result + tipId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusDescription?.hashCode() ?: 0)
        result = 31 * result + (updateDatetime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TippingOrderConfirmDisplay(userid=$userid, tipId=$tipId, orderId=$orderId, state=$state, status=$status, statusDescription=$statusDescription, updateDatetime=$updateDatetime)"
    }


    /**
     * Identifiers go first and optional fields after. Inserting a field anywhere but the end
     * shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userid)
        out.writeString(tipId)
        out.writeString(orderId)
        out.writeString(state)
        out.writeString(status)
        out.writeString(statusDescription)
        out.writeString(updateDatetime)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TippingOrderConfirmDisplay> = TippingOrderConfirmDisplayCreator()
    }

    class TippingOrderConfirmDisplayCreator : Parcelable.Creator<TippingOrderConfirmDisplay> {
        override fun createFromParcel(parcel: Parcel): TippingOrderConfirmDisplay {
            // The first three strings in the parcel must be non-null, because they feed the
            // non-null userid, tipId and orderId parameters. The remaining four may be null.
            return TippingOrderConfirmDisplay(parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TippingOrderConfirmDisplay?> {
            // Returns an array of the requested size filled with nulls.
            return arrayOfNulls(size)
        }
    }

}
