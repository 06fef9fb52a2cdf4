/*
 * Holds whether a product has unlimited stock and its purchase quantity limit, both optional, and
 * turns them into a Parcel and back. writeToParcel writes each field as a presence int, 0 for null
 * and 1 for set, followed by the value only when it is set. The nested creator's createFromParcel
 * reads the same ints in the same order, so the two methods must always be changed together.
 * CREATOR is the static field Android's Parcelable contract looks up to rebuild the object.
 */
package mart.search2

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

/**
 * データ取得用モデル値.
 */
data class MartProductAmountLimitDisplay(
        /**
         * 商品情報が存在しないもの＝無限在庫.
         */
        val isProductUnlimit: Boolean? = null,
        /**
         * 購入点数上限.
         */
        val purchasingAmountLimit: Int? = null
) : BaseModel() {
    /**
     * android.os.Parcelにパースするための定義.
     * @param out このオブジェクトの値を書き込むParcel
     * @param flags フラグ. 現状、利用しない
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // isProductUnlimit(Boolean)
        if (isProductUnlimit == null) {
            // A null field takes exactly one int, so the reader must not read a value after a 0
            // marker.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as 1 or 0; for example true writes 1 then 1, false writes 1
            // then 0, and null writes only 0.
            out.writeInt(if (isProductUnlimit) 1 else 0)
        }
        // purchasingAmountLimit(Int)
        if (purchasingAmountLimit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(purchasingAmountLimit)
        }
    }

    /**
     * 通信モジュールに保持させるための、android.os.Parcelableの翻訳処理.
     */
    class MartProductAmountLimitDisplayCreator : Parcelable.Creator<MartProductAmountLimitDisplay> {
        /**
         * android.os.Parcelから復元するための定義.
         * @param parcel このオブジェクトの値を読み込むParcel
         */
        override fun createFromParcel(parcel: Parcel): MartProductAmountLimitDisplay {
            return MartProductAmountLimitDisplay(
                    // isProductUnlimit(Boolean)
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    // purchasingAmountLimit(Int)
                    if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * 通信モジュールに保持させるための、android.os.Parcelableの翻訳処理.
         */
        override fun newArray(size: Int): Array<MartProductAmountLimitDisplay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * お約束、。
     */
    companion object {
        /**
         * MartProductAmountLimitDisplayのCREATOR定義.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MartProductAmountLimitDisplay> = MartProductAmountLimitDisplayCreator()
    }
}
