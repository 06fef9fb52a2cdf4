/*
 * Parcelable form of one hotel search result for the UI, with id, name, address, rating, image,
 * and overlay and capsule lists, all nullable. writeToParcel writes each field in a fixed order
 * and puts a 1/0 presence marker before every nullable field that is not a string. The nested
 * creator reads the same sequence and uses each marker to decide whether to read a value or leave
 * the field null. equals and hashCode cover all seven fields and treat two nulls as equal.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import app.capsule.CapsuleDataDisplay
import overlay2.OverlayDataDisplay

class SearchHotelItemDisplay(val hotelId: String?, val hotelName: String?,
        val address: HotelAddress?, val rating: Double?, val image: String?,
        val overlay: List<OverlayDataDisplay>?, val capsule: List<CapsuleDataDisplay>?) : Parcelable {
    public override fun describeContents(): Int = 0

    /**
     * Once the receiver's field is known to be non-null, the strings and the address use their own
     * equals. A null on only one side yields false.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchHotelItemDisplay) {
            return false
        }
        if (hotelId != null) {
            if (!hotelId.equals(other.hotelId)) {
                return false
            }
        } else if (other.hotelId != null) {
            return false
        }
        if (hotelName != null) {
            if (!hotelName.equals(other.hotelName)) {
                return false
            }
        } else if (other.hotelName != null) {
            return false
        }
        if (address != null) {
            if (!address.equals(other.address)) {
                return false
            }
        } else if (other.address != null) {
            return false
        }
        if (rating != null) {
            if (rating != other.rating) {
                return false
            }
        } else if (other.rating != null) {
            return false
        }
        if (image != null) {
            if (!image.equals(other.image)) {
                return false
            }
        } else if (other.image != null) {
            return false
        }
        if (overlay != null) {
            if (overlay != other.overlay) {
                return false
            }
        } else if (other.overlay != null) {
            return false
        }
        if (capsule != null) {
            if (capsule != other.capsule) {
                return false
            }
        } else if (other.capsule != null) {
            return false
        }
        return true
    }

    /**
     * Uses the same seven fields as equals, with null counting as 0, so equal items always hash
     * alike.
     */
    public override fun hashCode(): Int {
        var result = hotelId?.hashCode() ?: 0
        result = 31 * result + (hotelName?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (overlay?.hashCode() ?: 0)
        result = 31 * result + (capsule?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "SearchHotelItemDisplay(hotelId=$hotelId, hotelName=$hotelName, " +
                "address=$address, rating=$rating, " + "image=$image, overlay=$overlay, capsule=$capsule)"
    }

    /**
     * Strings go through writeString, which records null on its own, so they need no marker. The
     * address, the rating and the lists get an explicit int first. Example: a rating of 4.5 writes
     * 1 then 4.5, and a null rating writes only 0.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.hotelId)
        out.writeString(this.hotelName)
        if (this.address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The address writes its fields directly, with no class name in front. That is why the
            // reader uses the HotelAddress creator rather than readParcelable.
            this.address.writeToParcel(out, flags)
        }
        if (this.rating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(rating)
        }
        out.writeString(this.image)
        if (this.overlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader can size its list and know when to
            // stop. Each element goes through writeParcelable, which also records its class.
            out.writeInt(this.overlay.size)
            for (parcelable in this.overlay) {
                out.writeParcelable(parcelable, flags)
            }
        }
        if (this.capsule == null) {
            out.writeInt(0)
            // Capsule is the last field, so neither branch writes anything after its part.
            return
        }
        out.writeInt(1)
        out.writeInt(this.capsule.size)
        val it = this.capsule.iterator()
        while (it.hasNext()) {
            out.writeParcelable(it.next(), flags)
        }
    }

    public class SearchHotelItemDisplayCreator : Parcelable.Creator<SearchHotelItemDisplay> {
        /**
         * Reads in write order: hotelId, hotelName, address, rating, image, overlay, capsule. The
         * image string must be read after the rating marker and value; reading it anywhere else
         * would shift every later read.
         */
        public override fun createFromParcel(parcel: Parcel): SearchHotelItemDisplay {
            val readString = parcel.readString()
            val readString2 = parcel.readString()
            var address: HotelAddress? = null
            if (parcel.readInt() != 0) {
                address = kotlinx.parcelize.parcelableCreator<HotelAddress>().createFromParcel(parcel)
            }
            var readDouble: Double? = null
            if (parcel.readInt() != 0) {
                readDouble = parcel.readDouble()
            }
            var arrayList: ArrayList<OverlayDataDisplay>? = null
            val readString3 = parcel.readString()
            if (parcel.readInt() != 0) {
                val readInt = parcel.readInt()
                arrayList = ArrayList<OverlayDataDisplay>(readInt)
                for (i in 0 until readInt) {
                    // Each element is read with this class's class loader and then cast. An
                    // element of any other type throws ClassCastException here.
                    arrayList.add(
                        parcel.readParcelable<Parcelable>(
                        SearchHotelItemDisplay::class.java.classLoader
                    ) as OverlayDataDisplay
                    )
                }
            }
            var arrayList3: ArrayList<CapsuleDataDisplay>? = null
            // A 0 marker leaves capsule null, which is different from an empty list. An empty list
            // writes 1 then size 0, and reads back as an empty ArrayList.
            if (parcel.readInt() != 0) {
                val readInt2 = parcel.readInt()
                arrayList3 = ArrayList<CapsuleDataDisplay>(readInt2)
                for (i2 in 0 until readInt2) {
                    arrayList3.add(
                        parcel.readParcelable<Parcelable>(
                        SearchHotelItemDisplay::class.java.classLoader
                    ) as CapsuleDataDisplay
                    )
                }
            }
            return SearchHotelItemDisplay(
                readString,
                readString2,
                address,
                readDouble,
                readString3,
                arrayList,
                arrayList3
            )
        }

        public override fun newArray(size: Int): Array<SearchHotelItemDisplay?> = arrayOfNulls(size)
    }

    /**
     * Android finds the creator through the static CREATOR field that this companion produces. It
     * delegates to the nested creator class.
     */
    companion object CREATOR : Parcelable.Creator<SearchHotelItemDisplay> by
            SearchHotelItemDisplayCreator()
}
