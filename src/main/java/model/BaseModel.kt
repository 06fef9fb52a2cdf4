package model

import android.os.Parcelable

/**
 * Common base of the display models: they are Parcelable, and none has contents that need
 * describing, so describeContents gives 0. writeToParcel is left to each model.
 */
abstract class BaseModel : Parcelable {

    override fun describeContents(): Int = 0
}
