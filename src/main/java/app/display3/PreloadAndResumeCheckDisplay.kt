/*
 * Carries preload and resume check results between Android components as a Parcelable: status
 * flags, profile strings and an optional list of terms items. Booleans are written as ints, and
 * the nullable list is written as a presence marker, then a size, then each item. The nested
 * creator reads these back in the same order and is published through a @JvmField CREATOR.
 */
package app.display3

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule
import terms.TermAndConditionDisplay

data class PreloadAndResumeCheckDisplay(
        var tcAcceptRequired: Boolean = false,
        var categoryRequired: Boolean = false,
        var categoryRequiredMart: Boolean = false,
        var userStatus: String = "",
        var title: String = "",
        var firstName: String = "",
        var middleName: String = "",
        var lastName: String? = "",
        var imageUrl: String? = "",
        var language: String = "",
        var email: String? = "",
        var isVerifiedEmail: Boolean = true,
        var requestDeleteFlag: Boolean = false,
        var termAndConditionList: List<TermAndConditionDisplay>? = emptyList()) 
	 : 
	EmptyModule(), 
	Parcelable
{

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each Boolean is stored as 1 or 0; the reader treats any non-zero value as true.
		out.writeInt( if (tcAcceptRequired) 1 else 0 )
		out.writeInt( if (categoryRequired) 1 else 0 )
		out.writeInt( if (categoryRequiredMart) 1 else 0 )
		out.writeString(userStatus)
		out.writeString(title)
		out.writeString(firstName)
		out.writeString(middleName)
		// lastName, imageUrl and email are nullable, so null may be written here, and the creator
		// reads these three without !!.
		out.writeString(lastName)
		out.writeString(imageUrl)
		out.writeString(language)
		out.writeString(email)
		out.writeInt( if (isVerifiedEmail) 1 else 0 )
		out.writeInt( if (requestDeleteFlag) 1 else 0 )
	
		// A local val lets the null check smart-cast, which the mutable property would not allow.
		val termList : List<TermAndConditionDisplay>? = termAndConditionList
	
		// A null list writes only 0. An empty list writes 1 then 0, so it comes back as an empty
		// list, not null.
		if(termList == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(termList.size)
			for (obj in termList) {
				// writeParcelable also records each item's class, so reading it back needs a class
				// loader.
				out.writeParcelable(obj, flags)
			}
		}
	
	}

	class PreloadAndResumeCheckDisplayCreator : Parcelable.Creator<PreloadAndResumeCheckDisplay> {
		override fun createFromParcel(parcel: Parcel): PreloadAndResumeCheckDisplay {
			return PreloadAndResumeCheckDisplay(
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readString(),
					parcel.readString(),
					parcel.readString()!!,
					parcel.readString(),
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else
					{
						// With a stored size of 2, the loop below makes exactly two readParcelable
						// calls.
						val size = parcel.readInt()
						val termList : MutableList<TermAndConditionDisplay> = ArrayList<TermAndConditionDisplay>(size)
	
						for (index in 0 until size) {
							// This class's loader is used to resolve the recorded item class.
							termList.add(parcel.readParcelable<TermAndConditionDisplay>(PreloadAndResumeCheckDisplay::class.java.classLoader)!!)
						}
	
						termList
					}
			)
		}
	
		override fun newArray(size: Int): Array<PreloadAndResumeCheckDisplay?> {
			return Array(size) { null }
		}
	}

	companion object {
		@JvmField val CREATOR = PreloadAndResumeCheckDisplayCreator()
	}
}
