package app.consent.entity

import app.response.ApiResponse
import ee.c_2

/**
 * Title and body are both nullable, and either may be absent on its own.
 */
data class ContentEntity (

        @c_2("title") var title : String?,
        @c_2("body") var body : String?
) : ApiResponse() {
}
