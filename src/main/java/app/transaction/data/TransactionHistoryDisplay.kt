/*
 * Bundles a list of display transactions with pagination display data, writes both to an Android
 * Parcel and rebuilds them in createFromParcel. Each part is preceded by an int presence flag, and
 * the list is also preceded by its size. Writer and reader must therefore keep the same order:
 * list flag, size, elements, pagination flag, pagination.
 */
package app.transaction.data

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel
import app.pagination.PaginationDisplay

data class TransactionHistoryDisplay(
    var transactionDisplayList : ArrayList<TransactionDisplay>? = null,
    var paginationDisplay: PaginationDisplay? = null
) : BaseModel() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionHistoryDisplay> = TransactionHistoryDisplayCreator()
    }
    class TransactionHistoryDisplayCreator:Parcelable.Creator<TransactionHistoryDisplay>{
        override fun createFromParcel(parcel: Parcel): TransactionHistoryDisplay {
            // A presence flag precedes the element count
            val hasTransactionDisplayList = parcel.readInt()
            // A zero flag gives a null list, which is distinct from an empty one. For example, a
            // flag of 1 with a size of 0 gives an empty list.
            val transactionDisplayList: ArrayList<TransactionDisplay>? = if(hasTransactionDisplayList == 0) null else{
                    val transactionDisplayListSize = parcel.readInt()
                    val transactionDisplayList = ArrayList<TransactionDisplay>(transactionDisplayListSize)
                    for (position  in 0 until transactionDisplayListSize){
                        // Each element consumes its own fields from the shared parcel in sequence,
                        // so elements must be read in the same order they were written.
                        transactionDisplayList.add(TransactionDisplay.CREATOR.createFromParcel(parcel))
                    }
                    transactionDisplayList
                }

            val paginationDisplay: PaginationDisplay? =
                   if (parcel.readInt() == 0) null else PaginationDisplay.CREATOR.createFromParcel(parcel)
            return TransactionHistoryDisplay(transactionDisplayList, paginationDisplay)
        }

        override fun newArray(size: Int): Array<TransactionHistoryDisplay?> {
          return arrayOfNulls(size)
        }

    }
    override fun writeToParcel(out: Parcel, flags: Int) {
      if(this.transactionDisplayList == null) out.writeInt(0) else{
          out.writeInt(1)
          out.writeInt(this.transactionDisplayList?.size!!)
          for(transactionDisplay in this.transactionDisplayList!!){
              transactionDisplay.writeToParcel(out, flags)
          }
      }
      // Pagination goes last because the reader only reads it after it has read every list
      // element.
      if(this.paginationDisplay == null) out.writeInt(0) else{
          out.writeInt(1)
          this.paginationDisplay?.writeToParcel(out, flags)
      }
    }

}
