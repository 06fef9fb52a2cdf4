/*
 * Parcelable display model of the payment choices: two non-null lists, empty by default, and an
 * optional card. writeToParcel and CREATOR.createFromParcel mirror each other. Each nested item
 * writes its own fields and is read back by its own type's CREATOR, so the parcel is one flat
 * sequence in which order and counts are the only framing.
 */
package app.basket.response

import android.os.Parcel
import android.os.Parcelable
import app.model.BaseModel

class PaymentItemDisplay(
    var mobileBanking: List<MobileBankingDisplay> = listOf(),
    var eWallet: List<EWalletDisplay> = listOf(),
    var card: CardDisplay? = null,
) : BaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentItemDisplay) return false

        if (mobileBanking != other.mobileBanking) return false
        if (eWallet != other.eWallet) return false
        if (card != other.card) return false

        return true
    }

    override fun hashCode(): Int {
        // The lists are never null here, so they are hashed directly; only card needs the
        // null-to-0 fallback.
        var result = mobileBanking.hashCode()
        result = 31 * result + eWallet.hashCode()
        result = 31 * result + (card?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentItemDisplay(mobileBanking=$mobileBanking, eWallet=$eWallet, card=$card)"
    }

    /**
     * Parcel layout is the mobileBanking count and its items, then the eWallet count and its
     * items, then a 0/1 card flag and the card if present. Two banks, no wallets and no card write
     * 2, two banks (each its name, then its CardOptions fields), 0, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        // The count goes first so the reader knows how many MobileBankingDisplay records to read
        // before the eWallet count starts.
        out.writeInt(mobileBanking.size)
        mobileBanking.forEach {
            it.writeToParcel(
                out,
                flags
            )
        }
        out.writeInt(eWallet.size)
        eWallet.forEach {
            it.writeToParcel(
                out,
                flags
            )
        }

        // A 0/1 flag stands in for null, because the reader must know whether card fields follow
        // before it tries to read them.
        if (card == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            card!!.writeToParcel(
                out,
                flags
            )
        }
    }


    companion object CREATOR : Parcelable.Creator<PaymentItemDisplay> {
        override fun createFromParcel(parcel: Parcel): PaymentItemDisplay {

            // Reads follow the exact write order: banks, then wallets, then the card flag. Reading
            // a count from the wrong offset would misread every later field.
            val listSize = parcel.readInt()
            val listMobileBanking = arrayListOf<MobileBankingDisplay>()
            (0 until listSize).forEachIndexed { _, _ ->
                listMobileBanking.add(
                    MobileBankingDisplay.createFromParcel(
                        parcel
                    )
                )
            }

            val listSize2 = parcel.readInt()
            val listEWallet = arrayListOf<EWalletDisplay>()
            (0 until listSize2).forEachIndexed { _, _ ->
                listEWallet.add(
                    EWalletDisplay.createFromParcel(
                        parcel
                    )
                )
            }

            // Arguments are evaluated left to right, so the card flag is read only after both
            // lists have been consumed, which matches where writeToParcel puts it.
            return PaymentItemDisplay(
                listMobileBanking,
                listEWallet,
                if (parcel.readInt() == 0) null else CardDisplay.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<PaymentItemDisplay?> {
            return arrayOfNulls(size)
        }

    }
}
