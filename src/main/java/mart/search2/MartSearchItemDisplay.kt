/*
 * Holds one page of search results: optional shop data plus page size, page number, total pages
 * and a last-page flag. The defaults let it be built with no values. writeToParcel writes the shop
 * as a presence marker followed by the shop's own nested write, then writes the four counters as
 * plain ints. createFromParcel reads in that same order and hands the shop part to
 * MartSearchShopDisplay.CREATOR. The field order in both methods must match, and the shop's reader
 * must consume exactly what its writer produced.
 */
package mart.search2

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

/**
 * 検索商品データ取得用モデル.
 */
data class MartSearchItemDisplay(
        /**
         * 商品情報.
         */
        val mart: MartSearchShopDisplay? = null,
        //値無しで作成される可能性があるので初期値を入れる
        /**
         * ページサイズ.
         */
        val pageSize: Int = 0,

        /**
         * ページ数.
         */
        val pageNumber: Int = 0,

        /**
         * トータルページ数.
         */
        val totalPage: Int = 0,

        /**
         * 最終ページフラグ.
         */
        val lastPageFlag: Boolean = false
) : BaseModel() {
    /**
     * android.os.Parcelにパースするための定義.
     * @param out このオブジェクトの値を書き込むParcel
     * @param flags フラグ
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // mart(MartSearchShopDisplay)
        if (mart == null) {
            // A missing shop writes only the marker, so the page fields follow immediately.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The shop writes straight into the same Parcel, so its data sits between the marker
            // and pageSize.
            mart.writeToParcel(out, flags)
        }
        // pageSize(Int)
        out.writeInt(pageSize)
        // pageNumber(Int)
        out.writeInt(pageNumber)
        // totalPage(Int)
        out.writeInt(totalPage)
        // lastPageFlag(Boolean)
        out.writeInt(if (lastPageFlag) 1 else 0)
    }

    /**
     * 通信モジュールに保持させるための、android.os.Parcelableの翻訳処理.
     */
    class MartSearchItemDisplayCreator : Parcelable.Creator<MartSearchItemDisplay> {
        /**
         * android.os.Parcelから復元するための定義.
         * @param parcel このオブジェクトの値を読み込むParcel
         */
        override fun createFromParcel(parcel: Parcel): MartSearchItemDisplay {
            // Kotlin evaluates these arguments left to right, which matches the write order: the
            // marker and shop come first, then pageSize, pageNumber, totalPage and the flag. For
            // example, ints 0,20,1,3,1 give no shop, a size of 20, page 1 of 3, and lastPageFlag
            // true, since any nonzero int reads as true.
            return MartSearchItemDisplay(
                    if (parcel.readInt() == 0) null else MartSearchShopDisplay.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        /**
         * 通信モジュールに保持させるための、android.os.Parcelableの翻訳処理.
         */
        override fun newArray(size: Int): Array<MartSearchItemDisplay?> {
            // The array starts with every slot null, and Android fills it while unparcelling
            // arrays.
            return arrayOfNulls(size)
        }
    }

    /**
     * お約束、。
     */
    companion object {
        /**
         * MartSearchItemDisplayのCREATOR定義.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MartSearchItemDisplay> = MartSearchItemDisplayCreator()
    }
}
