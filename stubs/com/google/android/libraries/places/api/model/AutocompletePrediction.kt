// Stand-in for the Places SDK's search prediction (see stubs/com/google/android/libraries/places/api/Places.kt).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String
) {
    /**
     * The style argument is ignored here, unlike the Places SDK, which styles the query-matched
     * text.
     */
    fun getPrimaryText(style: CharacterStyle?) = SpannableString(primaryText)

    fun getSecondaryText(style: CharacterStyle?) = SpannableString(secondaryText)

    fun getFullText(style: CharacterStyle?) = SpannableString("$primaryText, $secondaryText")
}
