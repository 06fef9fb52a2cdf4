/*
 * Carries one consent item for display: type, version, name, accepted status, its content, and an
 * optional confirmation message and reject description. writeToParcel writes the nested
 * ContentDisplay and ConfirmAcceptMsgDisplay fields inline rather than as separate parcelables.
 * CREATOR therefore reads them back through their own creators at exactly the same positions.
 * ConsentListDisplayMapper.toDisplayList builds instances of this class.
 */
package app.consent.display

import android.os.Parcel
import android.os.Parcelable
import app.base.EmptyModule

data class ConsentInfoDisplay(
        val consentType: String,
        val consentVersion: Double,
        val consentName: String,
        var consentStatus: Boolean,
        val content: ContentDisplay,
        val confirmAcceptMsgDisplay: ConfirmAcceptMsgDisplay?,
        val rejectDesc: String?
) : EmptyModule(), Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentInfoDisplay) return false

        if (consentType != other.consentType) return false
        // Compares with compareTo rather than ==, so two NaN versions count as equal and 0.0
        // differs from -0.0, which matches Double.hashCode.
        if (consentVersion.compareTo(other.consentVersion) != 0) return false
        if (consentName != other.consentName) return false
        if (consentStatus != other.consentStatus) return false
        if (content != other.content) return false
        if (confirmAcceptMsgDisplay != other.confirmAcceptMsgDisplay) return false
        if (rejectDesc != other.rejectDesc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consentType.hashCode()
        result = 31 * result + consentVersion.hashCode()
        result = 31 * result + consentName.hashCode()
        result = 31 * result + (if (consentStatus) 1 else 0)
        result = 31 * result + content.hashCode()
        // A null optional field contributes 0 to the hash.
        result = 31 * result + (confirmAcceptMsgDisplay?.hashCode() ?: 0)
        result = 31 * result + (rejectDesc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConsentInfoDisplay(consentType=$consentType, consentVersion=$consentVersion, consentName=$consentName, consentStatus=$consentStatus, content=$content, consentConfirmAcceptMsgDisplay=$confirmAcceptMsgDisplay, rejectDesc=$rejectDesc)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(consentType)
        out.writeDouble(consentVersion)
        out.writeString(consentName)
        // Stored as an int: 1 for true, 0 for false. Any non-zero value reads back as true.
        out.writeInt(if (consentStatus) 1 else 0)
        content.writeToParcel(out, flags)
        // Presence flag for the optional confirm message: 0 absent, 1 present
        if (confirmAcceptMsgDisplay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            confirmAcceptMsgDisplay.writeToParcel(out, flags)
        }
        out.writeString(rejectDesc)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsentInfoDisplay> {
            override fun createFromParcel(source: Parcel) = ConsentInfoDisplay(
                    source.readString(),
                    source.readDouble(),
                    source.readString(),
                    source.readInt() != 0,
                    ContentDisplay.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) {
                        ConfirmAcceptMsgDisplay.CREATOR.createFromParcel(source)
                    } else null,
                    source.readString())


            override fun newArray(size: Int): Array<out ConsentInfoDisplay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
