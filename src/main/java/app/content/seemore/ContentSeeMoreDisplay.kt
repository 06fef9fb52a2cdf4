/*
 * Parcelable value holding an optional header title plus a required title and body text.
 */
package app.content.seemore

import android.os.Parcelable
import app.base.EmptyModule
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentSeeMoreDisplay(
    val headerTitle : String?,
    val title : String,
    val body : String
) : EmptyModule(), Parcelable
