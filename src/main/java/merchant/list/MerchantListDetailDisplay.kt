/*
 * Parcelable, mutable display form of a merchant list detail, including its ShopDetailsDisplay
 * items. writeToParcel and createFromParcel share one wire layout and must change together: six
 * strings, a flag and value for totalItems, the service string, then a flag, a count and each shop
 * inline. Nested shops are read through ShopDetailsDisplay.CREATOR. That creator must consume
 * exactly what ShopDetailsDisplay.writeToParcel writes, or every later value shifts.
 */
package merchant.list

import android.os.Parcel
import android.os.Parcelable
import model.BaseModel

data class MerchantListDetailDisplay(
        var id: String? = "",
        var name: String? = "",
        var imageUrl: String? = "",
        var headerTh: String? = "",
        var headerEn: String? = "",
        var description: String? = "",
        var totalItems: Int? = 0,
        var service: String? = "",
        var shopDetails: List<ShopDetailsDisplay>? = emptyList()
) : BaseModel() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(headerTh)
        dest.writeString(headerEn)
        dest.writeString(description)
        // An int slot cannot carry null, so a leading flag marks presence. Null writes 0, while
        // totalItems = 5 writes 1 then 5.
        if (totalItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because totalItems is a var, and Kotlin will not smart-cast a
            // mutable property after a null check.
            dest.writeInt(totalItems!!)
        }
        dest.writeString(service)
        // The flag keeps null apart from an empty list. Null writes 0, an empty list writes 1 then
        // 0, and two shops write 1, then 2, then both shops' fields.
        if (shopDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shopDetails!!.size)
            for (_listitem in shopDetails!!) {
                // Items are written directly, not with writeParcelable, so no class name is
                // stored. The reader must therefore know to use ShopDetailsDisplay.CREATOR.
                _listitem.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MerchantListDetailDisplay> = MerchantListDetailDisplayCreator()
    }

    class MerchantListDetailDisplayCreator : Parcelable.Creator<MerchantListDetailDisplay> {
        override fun createFromParcel(_source: Parcel): MerchantListDetailDisplay {
            var _id: String?
            var _name: String?
            var _imageUrl: String?
            var _headerTh: String?
            var _headerEn: String?
            var _description: String?
            var _totalItems: Int?
            var _service: String?
            var _shopDetails: MutableList<ShopDetailsDisplay>?
            _id = _source.readString()
            _name = _source.readString()
            _imageUrl = _source.readString()
            _headerTh = _source.readString()
            _headerEn = _source.readString()
            _description = _source.readString()
            // Reads the presence flag written above; 0 restores null rather than a default of 0.
            if (_source.readInt()==0) {
                _totalItems = null
            } else {
                _totalItems = _source.readInt()
            }
            _service = _source.readString()
            if (_source.readInt()!=0) {
                val _shopDetailssize = _source.readInt()
                // Presized to the parcelled count; a count of 0 gives back an empty list, not
                // null.
                _shopDetails = ArrayList<ShopDetailsDisplay>(_shopDetailssize)
                for (_i in 0 until _shopDetailssize) {
                    _shopDetails.add(ShopDetailsDisplay.CREATOR.createFromParcel(_source))
                }
            } else {
                _shopDetails = null
            }
            return MerchantListDetailDisplay(
                id = _id,
                name = _name,
                imageUrl = _imageUrl,
                headerTh = _headerTh,
                headerEn = _headerEn,
                description = _description,
                totalItems = _totalItems,
                service = _service,
                shopDetails = _shopDetails)
        }

        override fun newArray(size: Int) = arrayOfNulls<MerchantListDetailDisplay?>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantListDetailDisplay) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (headerTh != other.headerTh) return false
        if (headerEn != other.headerEn) return false
        if (description != other.description) return false
        if (totalItems != other.totalItems) return false
        if (service != other.service) return false
        if (shopDetails != other.shopDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (headerTh?.hashCode() ?: 0)
        result = 31 * result + (headerEn?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (totalItems?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        result = 31 * result + (shopDetails?.hashCode() ?: 0)
        return result
    }
}
