/*
 * Carries one transaction for display, with the coin fields as nullable Doubles, and writes itself
 * to an Android Parcel and rebuilds itself from one. writeToParcel and createFromParcel must
 * handle the same eight fields in the same order, because a Parcel is read back by position.
 */
package app.transaction.data

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

data class TransactionDisplay(
    val transactionId : String? = "",
    val referenceId : String? = "",
    val transactionDate: String? = "",
    val coinAmount : Double? = 0.0,
    val coinValue : Double? = 0.0,
    val serviceType : String? = "",
    val transactionType : String? = "",
    val note : String? =""
) : BaseModel(){

    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<TransactionDisplay> = TransactionDisplayCreator()
    }

    class TransactionDisplayCreator : Parcelable.Creator<TransactionDisplay>{
        override fun createFromParcel(parcel: Parcel): TransactionDisplay {
            return TransactionDisplay(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TransactionDisplay?> {
            return arrayOfNulls(size)
        }

    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.transactionId)
        out.writeString(this.referenceId)
        out.writeString(this.transactionDate)
        // A flag of 0 marks null, and a flag of 1 precedes the value. For example, a coinAmount of
        // 2.5 writes 1 and then 2.5.
        if(this.coinAmount == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeDouble(this.coinAmount)
        }
        if(this.coinValue == null) out.writeInt(0) else{
            out.writeInt(1)
            out.writeDouble(this.coinValue)
        }
        out.writeString(this.serviceType)
        out.writeString(this.transactionType)
        out.writeString(this.note)

    }

}
