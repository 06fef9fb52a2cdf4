/*
 * Carries one landing-section entry: identifying strings, a sort order, optional payloads for a
 * card, banners, a playlist, ads and two balances, and the layout values flexBasis and
 * isWrapBefore. writeToParcel sends the fields through an Android Parcel in a fixed sequence, and
 * SectionDisplayCreator.createFromParcel reads them back in exactly that sequence. Adding,
 * removing or reordering a field in one without the other misaligns every later read. equals and
 * hashCode cover all twenty-one fields, including the five declared var: bannerList, playlist,
 * adsItemDisplay, isNoAds and adsType. Changing one of those after the object sits in a hash-based
 * set or map changes its hash.
 */
package app.landing

import android.os.Parcelable
import app.ads.display.AdsItemDisplay
import app.ads.display.AdsRequestBodyDisplay
import app.amount.domain.CoinBalanceDisplay
import kotlinx.parcelize.parcelableCreator
import app.pocket.balance.PocketBalanceDisplay

/**
 * Only firebaseTrack, sortSequence, title, type and mainLandingSectionType lack defaults. The
 * others default to null, an empty string, false or 1.0F, so a section can be built from those
 * five alone.
 */
class LandingSectionDisplay(
  val firebaseTrack: String,
  val sortSequence: Int,
  val title: String,
  val type: String,
  val card: MainLandingCardSectionDisplay? = null,
  val mainLandingSectionType: String,
  var bannerList: List<MainLandingBannerSectionDisplay>? = null,
  val bannerImage: MainLandingBannerImageSectionDisplay? = null,
  val bannerSquareList: List<MainLandingBannerCarousalSquareSectionDisplay>? = null,
  val bannerCarousalSquare: MainLandingBannerCarousalSquareSectionDisplay? = null,
  var playlist: MainLandingPlaylistSectionDisplay? = null,
  val requestBody: AdsRequestBodyDisplay? = null,
  var adsItemDisplay: List<AdsItemDisplay>? = null,
  val delayTime: Long? = null,
  val objectName: String = "",
  var isNoAds: Boolean = false,
  val vaBalance: PocketBalanceDisplay? = null,
  val flexBasis: Float = 1.0F,
  val isWrapBefore: Boolean = false,
  val coinBalance: CoinBalanceDisplay? = null,
  var adsType: String = ""
) : Parcelable {


  /**
   * Returns 0, meaning the parcel content declares no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Compares fields in declaration order and stops at the first difference. Nested objects and
   * lists use their own equals, so two lists match only if they hold equal elements in the same
   * order.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) {
      return true  
    }
    if(other !is LandingSectionDisplay) {
      return false  
    }
    if(this.firebaseTrack != other.firebaseTrack) {
      return false  
    }
    if(this.sortSequence != other.sortSequence) {
      return false  
    }
    if(this.title != other.title) {
      return false  
    }
    if(this.type != other.type) {
      return false  
    }
    if(this.card != other.card) {
      return false  
    }
    if(this.mainLandingSectionType != other.mainLandingSectionType) {
      return false  
    }
    if(this.bannerList != other.bannerList) {
      return false  
    }
    if(this.bannerImage != other.bannerImage) {
      return false  
    }
    if(this.bannerSquareList != other.bannerSquareList) {
      return false  
    }
    if(this.bannerCarousalSquare != other.bannerCarousalSquare) {
      return false  
    }
    if(this.playlist != other.playlist) {
      return false  
    }
    if(this.requestBody != other.requestBody) {
      return false  
    }
    if(this.adsItemDisplay != other.adsItemDisplay) {
      return false  
    }
    if(this.delayTime != other.delayTime) {
      return false  
    }
    if(this.objectName != other.objectName) {
      return false  
    }
    if(this.isNoAds != other.isNoAds) {
      return false  
    }
    if(this.vaBalance != other.vaBalance) {
      return false  
    }
    // Uses compareTo rather than != so that NaN equals NaN and 0.0F differs from -0.0F, which
    // agrees with Float.hashCode in hashCode.
    if(this.flexBasis.compareTo(other.flexBasis) != 0) {
      return false  
    }
    if(this.isWrapBefore != other.isWrapBefore) {
      return false  
    }
    if(this.coinBalance != other.coinBalance) {
      return false  
    }
    if(this.adsType != other.adsType) {
      return false  
    }
    return true
  }

  /**
   * Folds each field in the same order as equals, as 31*hash+fieldHash. A null field or a false
   * flag adds 0, and a true flag adds 1. For example, two fields with hashes 5 and 7 would give
   * 31*(31*0+5)+7 = 162.
   */
  override fun hashCode(): Int {
      var _hash = 0
    _hash = 31 * _hash + (firebaseTrack.hashCode() ?: 0)
    _hash = 31 * _hash + (sortSequence.hashCode() ?: 0)
    _hash = 31 * _hash + (title.hashCode() ?: 0)
    _hash = 31 * _hash + (type.hashCode() ?: 0)
    _hash = 31 * _hash + (card?.hashCode() ?: 0)
    _hash = 31 * _hash + (mainLandingSectionType.hashCode() ?: 0)
    _hash = 31 * _hash + (bannerList?.hashCode() ?: 0)
    _hash = 31 * _hash + (bannerImage?.hashCode() ?: 0)
    _hash = 31 * _hash + (bannerSquareList?.hashCode() ?: 0)
    _hash = 31 * _hash + (bannerCarousalSquare?.hashCode() ?: 0)
    _hash = 31 * _hash + (playlist?.hashCode() ?: 0)
    _hash = 31 * _hash + (requestBody?.hashCode() ?: 0)
    _hash = 31 * _hash + (adsItemDisplay?.hashCode() ?: 0)
    _hash = 31 * _hash + (delayTime?.hashCode() ?: 0)
    _hash = 31 * _hash + (objectName.hashCode() ?: 0)
    _hash = 31 * _hash + (if(isNoAds) { 1 } else { 0 })
    _hash = 31 * _hash + (vaBalance?.hashCode() ?: 0)
    _hash = 31 * _hash + (flexBasis.hashCode() ?: 0)
    _hash = 31 * _hash + (if(isWrapBefore) { 1 } else { 0 })
    _hash = 31 * _hash + (coinBalance?.hashCode() ?: 0)
    _hash = 31 * _hash + (adsType.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String {
    return "MainLandingSectionDisplay(firebaseTrack=" + firebaseTrack+ ", sortSequence=" + sortSequence+ ", title=" + title+ ", type=" + type+ ", card=" + card+ ", mainLandingSectionType=" + mainLandingSectionType+ ", bannerList=" + bannerList+ ", bannerImage=" + bannerImage+ ", bannerSquareList=" + bannerSquareList+ ", bannerCarousalSquare=" + bannerCarousalSquare+ ", playlist=" + playlist+ ", requestBody=" + requestBody+ ", adsItemDisplay=" + adsItemDisplay+ ", delayTime=" + delayTime+ ", objectName=" + objectName+ ", isNoAds=" + isNoAds+ ", vaBalance=" + vaBalance+ ", flexBasis=" + flexBasis+ ", isWrapBefore=" + isWrapBefore+ ", coinBalance=" + coinBalance+ ", adsType=" + adsType + ")"
  }

  /**
   * Every nullable object field is preceded by an int marker, 1 when present and 0 when null. Each
   * nullable list also gets the marker, then its size, then its items. createFromParcel reads the
   * marker first to decide whether a body follows.
   */
  override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
    parcel.writeString(firebaseTrack)
    parcel.writeInt(sortSequence)
    parcel.writeString(title)
    parcel.writeString(type)
    if(card != null) {
      parcel.writeInt(1)
      // The nested body is written by the nested type's own writeToParcel with no class name, so
      // the reader must call that type's CREATOR directly.
      card!!.writeToParcel(parcel, flags)
    }
    else {
      parcel.writeInt(0)
    }
    parcel.writeString(mainLandingSectionType)
    if(bannerList != null) {
      parcel.writeInt(1)
      // A list of 3 banners writes 1, then 3, then three banner bodies. An empty list writes 1 and
      // 0 and comes back as an empty list, not null.
      parcel.writeInt(bannerList!!.size)
      for(item in bannerList!!) {
        item.writeToParcel(parcel, flags)
      }
    }
    else {
      parcel.writeInt(0)
    }
    if(bannerImage != null) {
      parcel.writeInt(1)
      bannerImage!!.writeToParcel(parcel, flags)
    }
    else {
      parcel.writeInt(0)
    }
    if(bannerSquareList != null) {
      parcel.writeInt(1)
      parcel.writeInt(bannerSquareList!!.size)
      for(item in bannerSquareList) {
        item.writeToParcel(parcel, flags)
      }
    }
    else {
      parcel.writeInt(0)
    }
    if(bannerCarousalSquare != null) {
      parcel.writeInt(1)
      bannerCarousalSquare!!.writeToParcel(parcel, flags)
    }
    else {
      parcel.writeInt(0)
    }
    if(playlist != null) {
      parcel.writeInt(1)
      playlist!!.writeToParcel(parcel, flags)
    }
    else {
      parcel.writeInt(0)
    }
    // There is no marker here, because writeParcelable records the class name, or a null, by
    // itself; the reader matches it with readParcelable.
    parcel.writeParcelable(requestBody, flags)
    if(adsItemDisplay != null) {
      parcel.writeInt(1)
      parcel.writeInt(adsItemDisplay!!.size)
      for(item in adsItemDisplay!!) {
        // Ad items go through writeParcelable, so each one carries its own class name, unlike the
        // banner list items above.
        parcel.writeParcelable(item, flags)
      }
    }
    else {
      parcel.writeInt(0)
    }
    if(delayTime != null) {
      parcel.writeInt(1)
      // A marker of 1 is followed by the raw long; a null delayTime leaves only the 0 marker.
      parcel.writeLong(delayTime)
    }
    else {
      parcel.writeInt(0)
    }
    parcel.writeString(objectName)
    parcel.writeInt(if(isNoAds) { 1 } else { 0 })
    if(vaBalance != null) {
      parcel.writeInt(1)
      vaBalance!!.writeToParcel(parcel, flags)
    }
    else {
      parcel.writeInt(0)
    }
    // flexBasis is non-null, so it is written raw with no marker.
    parcel.writeFloat(flexBasis)
    parcel.writeInt(if(isWrapBefore) { 1 } else { 0 })
    if(coinBalance != null) {
      parcel.writeInt(1)
      coinBalance!!.writeToParcel(parcel, flags)
    }
    else {
      parcel.writeInt(0)
    }
    // adsType is written last and must also be read last.
    parcel.writeString(adsType)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LandingSectionDisplay> = SectionDisplayCreator()
  }

  class SectionDisplayCreator : Parcelable.Creator<LandingSectionDisplay> {
      /**
       * Reads back in exactly the order writeToParcel wrote. Each !! on a string throws if a null
       * shows up where a non-null String field was written.
       */
      override fun createFromParcel(parcel: android.os.Parcel): LandingSectionDisplay {
      
        val firebaseTrack = parcel.readString()!!
        val sortSequence = parcel.readInt()
        val title = parcel.readString()!!
        val type = parcel.readString()!!
        var card: MainLandingCardSectionDisplay? = null
        // A 0 marker leaves card null; any non-zero value means a card body follows.
        if(parcel.readInt() != 0) {
          card = MainLandingCardSectionDisplay.CREATOR.createFromParcel(parcel)
        }
        val mainLandingSectionType = parcel.readString()!!
        var bannerList: java.util.ArrayList<MainLandingBannerSectionDisplay>? = null
        if(parcel.readInt() != 0) {
          val size = parcel.readInt()
          // The list is pre-sized from the stored count, and the loop reads exactly that many
          // bodies.
          bannerList = java.util.ArrayList<MainLandingBannerSectionDisplay>(size)
          var i = 0
          while(i < size) {
            bannerList.add(MainLandingBannerSectionDisplay.CREATOR.createFromParcel(parcel))
            i++
          }
        }
        var bannerImage: MainLandingBannerImageSectionDisplay? = null
        if(parcel.readInt() != 0) {
          bannerImage = MainLandingBannerImageSectionDisplay.CREATOR.createFromParcel(parcel)
        }
        var bannerSquareList: java.util.ArrayList<MainLandingBannerCarousalSquareSectionDisplay>? = null
        if(parcel.readInt() != 0) {
          val size = parcel.readInt()
          bannerSquareList = java.util.ArrayList<MainLandingBannerCarousalSquareSectionDisplay>(size)
          var i = 0
          while(i < size) {
            bannerSquareList.add(MainLandingBannerCarousalSquareSectionDisplay.CREATOR.createFromParcel(parcel))
            i++
          }
        }
        var bannerCarousalSquare: MainLandingBannerCarousalSquareSectionDisplay? = null
        if(parcel.readInt() != 0) {
          bannerCarousalSquare = MainLandingBannerCarousalSquareSectionDisplay.CREATOR.createFromParcel(parcel)
        }
        var playlist: MainLandingPlaylistSectionDisplay? = null
        if(parcel.readInt() != 0) {
          playlist = MainLandingPlaylistSectionDisplay.CREATOR.createFromParcel(parcel)
        }
        // Reads with this class's loader. A null written for requestBody reads back as null.
        val requestBody = parcel.readParcelable<AdsRequestBodyDisplay>(LandingSectionDisplay::class.java.classLoader)
        var adsItemDisplay: java.util.ArrayList<AdsItemDisplay>? = null
        if(parcel.readInt() != 0) {
          val size = parcel.readInt()
          adsItemDisplay = java.util.ArrayList<AdsItemDisplay>(size)
          for(i in 0 until size) {
            // The !! throws if an item reads back as null; the writer only wrote elements of a
            // non-null-element List<AdsItemDisplay>.
            adsItemDisplay.add(parcel.readParcelable<AdsItemDisplay>(LandingSectionDisplay::class.java.classLoader)!!)
          }
        }
        var delayTime: Long? = null
        if(parcel.readInt() != 0) {
          // The marker decides whether a long follows; the value is boxed into the nullable
          // delayTime.
          delayTime = java.lang.Long.valueOf(parcel.readLong())
        }
        val objectName = parcel.readString()!!
        val isNoAds = parcel.readInt() != 0
        var vaBalance: PocketBalanceDisplay? = null
        if(parcel.readInt() != 0) {
          vaBalance = PocketBalanceDisplay.CREATOR.createFromParcel(parcel)
        }
        val flexBasis = parcel.readFloat()
        val isWrapBefore = parcel.readInt() != 0
        var coinBalance: CoinBalanceDisplay? = null
        if(parcel.readInt() != 0) {
          // Gets the CREATOR of CoinBalanceDisplay through kotlinx.parcelize's parcelableCreator,
          // and reads the body that coinBalance.writeToParcel produced.
          coinBalance = parcelableCreator<CoinBalanceDisplay>().createFromParcel(parcel)
        }
        val adsType = parcel.readString()!!
      
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order.
        return LandingSectionDisplay(firebaseTrack,sortSequence,title,type,card,mainLandingSectionType,bannerList,bannerImage,bannerSquareList,bannerCarousalSquare,playlist,requestBody,adsItemDisplay,delayTime,objectName,isNoAds,vaBalance,flexBasis,isWrapBefore,coinBalance,adsType)
      }

      /**
       * Returns an array of the requested size with every slot null, as the Parcelable.Creator
       * contract expects.
       */
      override fun newArray(size: Int): Array<LandingSectionDisplay?> {
        return kotlin.arrayOfNulls(size)
      }
  }

}
