package app.pelnetro

import ee.c_2

/**
 * These defaults apply only to Kotlin constructor calls that omit the arguments.
 */
data class PelneTroDto(
        @c_2("showBlockingPage")
        val showBlockingPage : Boolean? = true,
        @c_2("image")
        val image : String? = ""
)
