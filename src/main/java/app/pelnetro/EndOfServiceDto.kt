/*
 * Gson body saying whether to show a blocking page and which image to use.
 */
package app.pelnetro

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON keep these defaults.
 */
data class EndOfServiceDto(
        @SerializedName("showBlockingPage")
        val showBlockingPage : Boolean? = true,
        @SerializedName("image")
        val image : String? = ""
)
