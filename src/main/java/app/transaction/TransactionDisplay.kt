/*
 * Holds one transaction's fields for display, compares them by value, and copies them through an
 * Android Parcel. writeToParcel and TransactionDisplayCreator.createFromParcel share one fixed
 * field order, and that order also matches the constructor's parameter order. A field that is
 * added, removed or moved in one of these places must therefore change in all three. Nullable
 * doubles travel as an int flag followed by the value, and strings go through the Parcel's own
 * string calls. TransactionHistoryDisplay reads and writes lists of these objects through the same
 * two methods.
 */
package app.transaction

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

/**
 * Every property is nullable but has a default of 0.0 or an empty string, so a no-argument
 * construction gives non-null values while a Parcel read can still supply null.
 */
class TransactionDisplay(
    var amount: Double? = 0.0,
    var balance: Double? = 0.0,
    var balanceId: String? = "",
    var channel: String? = "",
    var currency: String? = "",
    var fee: Double? = 0.0,
    var pocketId: String? = "",
    var refCode: String? = "",
    var remark: String? = "",
    var transDate: String? = "",
    var transId: String? = "",
    var transStatus: String? = "",
    var transType: String? = "",
    var service: String? = ""
) : BaseModel() {
    /**
     * Returns true only when all fourteen properties match, with null matching only null; the
     * identity check returns early, and any object that is not a TransactionDisplay gives false.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }

        if (!(`object` is TransactionDisplay)) {
            return false
        }

        if (amount != `object`.amount) {
            return false
        }

        if (balance != `object`.balance) {
            return false
        }

        if (balanceId != `object`.balanceId) {
            return false
        }

        if (channel != `object`.channel) {
            return false
        }

        if (currency != `object`.currency) {
            return false
        }

        if (fee != `object`.fee) {
            return false
        }

        if (pocketId != `object`.pocketId) {
            return false
        }

        if (refCode != `object`.refCode) {
            return false
        }

        if (remark != `object`.remark) {
            return false
        }

        if (transDate != `object`.transDate) {
            return false
        }

        if (transId != `object`.transId) {
            return false
        }

        if (transStatus != `object`.transStatus) {
            return false
        }

        if (transType != `object`.transType) {
            return false
        }

        if (service != `object`.service) {
            return false
        }

        return true
    }

    /**
     * Folds the properties in the order equals checks them, multiplying by 31 at each step and
     * counting null as 0, so equal objects get equal hashes; with every property null the result
     * is 0, and if only service is set the result is exactly service.hashCode().
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (balanceId?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (fee?.hashCode() ?: 0)
        result = 31 * result + (pocketId?.hashCode() ?: 0)
        result = 31 * result + (refCode?.hashCode() ?: 0)
        result = 31 * result + (remark?.hashCode() ?: 0)
        result = 31 * result + (transDate?.hashCode() ?: 0)
        result = 31 * result + (transId?.hashCode() ?: 0)
        result = 31 * result + (transStatus?.hashCode() ?: 0)
        result = 31 * result + (transType?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionDisplay(amount=$amount, balance=$balance, balanceId=$balanceId, channel=$channel, currency=$currency, fee=$fee, pocketId=$pocketId, refCode=$refCode, remark=$remark, transDate=$transDate, transId=$transId, transStatus=$transStatus, transType=$transType, service=$service)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable doubles are written as a presence flag followed by the value
        val amount = this.amount
        // The local copy above lets this null check smart-cast to Double, which Kotlin does not
        // allow on a mutable property.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }

        val balance = this.balance
        if (balance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(balance)
        }

        // writeString accepts null itself, so string fields need no flag; createFromParcel reads
        // them back with readString in this same order.
        out.writeString(balanceId)

        out.writeString(channel)

        out.writeString(currency)

        val fee = this.fee
        if (fee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(fee)
        }

        out.writeString(pocketId)

        out.writeString(refCode)

        out.writeString(remark)

        out.writeString(transDate)

        out.writeString(transId)

        out.writeString(transStatus)

        out.writeString(transType)

        out.writeString(service)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDisplay> = TransactionDisplayCreator()
    }

    class TransactionDisplayCreator : Parcelable.Creator<TransactionDisplay> {
        override fun createFromParcel(`in`: Parcel): TransactionDisplay {
            // Arguments are evaluated left to right, so each read takes data from the Parcel in
            // the order writeToParcel wrote it; for amount, a flag of 0 gives null and reads no
            // double, and any other flag reads the double that follows.
            return TransactionDisplay(
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() == 0) null else `in`.readDouble(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
