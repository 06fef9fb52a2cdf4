/*
 * Holds a transaction history in display form and copies it through a Parcel. writeToParcel lays
 * out three sections, each led by an int presence flag. TransactionHistoryDisplayCreator reads the
 * sections back in the same order and hands each nested object to its own writeToParcel or
 * CREATOR. The nested formats must also stay in step, because the outer reader continues right
 * after whatever each nested reader consumed.
 */
package app.transaction

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel
import app.pagination.PaginationDisplay

class TransactionHistoryDisplay(
    var balanceInfoDisplay: BalanceInfoDisplay? = null,
    var transactionDisplayList: ArrayList<TransactionDisplay>? = null,
    var paginationDisplay: PaginationDisplay? = null
) : BaseModel() {
    /**
     * transactionDisplayList is compared element by element, in order, through
     * TransactionDisplay.equals.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }

        if (!(`object` is TransactionHistoryDisplay)) {
            return false
        }

        if (balanceInfoDisplay != `object`.balanceInfoDisplay) {
            return false
        }

        if (transactionDisplayList != `object`.transactionDisplayList) {
            return false
        }

        if (paginationDisplay != `object`.paginationDisplay) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (balanceInfoDisplay?.hashCode() ?: 0)
        result = 31 * result + (transactionDisplayList?.hashCode() ?: 0)
        result = 31 * result + (paginationDisplay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionHistoryDisplay(balanceInfoDisplay=$balanceInfoDisplay, transactionDisplayList=$transactionDisplayList, paginationDisplay=$paginationDisplay)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable member is preceded by a presence flag
        val balanceInfoDisplay = this.balanceInfoDisplay
        if (balanceInfoDisplay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            balanceInfoDisplay.writeToParcel(out, flags)
        }

        val transactionDisplayList = this.transactionDisplayList
        // The list is written as flag 1, then its size, then each element's fields with no flag
        // per element. A list of two gives 1, 2 and two TransactionDisplay records, an empty list
        // gives 1, 0, and null gives just 0.
        if (transactionDisplayList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(transactionDisplayList.size)

            transactionDisplayList.forEach {
                it.writeToParcel(out, flags)
            }
        }

        val paginationDisplay = this.paginationDisplay
        if (paginationDisplay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paginationDisplay.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistoryDisplay> = TransactionHistoryDisplayCreator()
    }

    class TransactionHistoryDisplayCreator : Parcelable.Creator<TransactionHistoryDisplay> {
        override fun createFromParcel(`in`: Parcel): TransactionHistoryDisplay {
            // Kotlin evaluates these three arguments left to right, which keeps the reads in the
            // order writeToParcel wrote the sections.
            return TransactionHistoryDisplay(
                if (`in`.readInt() == 0) {
                    null
                } else {
                    BalanceInfoDisplay.CREATOR.createFromParcel(`in`)
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    // The size read here sets both the initial capacity and how many
                    // TransactionDisplay records are read, so it must equal the count written; an
                    // empty list comes back as an empty ArrayList, not null.
                    val size = `in`.readInt()
                    ArrayList<TransactionDisplay>(size).apply {
                        repeat(size) {
                            add(TransactionDisplay.CREATOR.createFromParcel(`in`))
                        }
                    }
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    PaginationDisplay.CREATOR.createFromParcel(`in`)
                }
            )
        }

        override fun newArray(size: Int): Array<TransactionHistoryDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
