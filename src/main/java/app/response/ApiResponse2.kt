package app.response

import ee.c_2

/**
 * Holds the status and error returned by the API.
 */
open class ApiResponse2(

    @c_2("status")
    val status: CodeDescriptionEntity? = null,

    @c_2("error")
    val error: CodeDescriptionEntity? = null

)
