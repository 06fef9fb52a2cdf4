package ordering

import app.response.ApiResponse2
import ee.c_2

/**
 * All fields default to null, so an empty object gives an entity with no code, header or
 * description.
 */
data class OrderingProcessOrderProcessEntity(
    @c_2("code") val code: Int? = null,
    @c_2("header") val header: String? = null,
    @c_2("description") val description: String? = null
) : ApiResponse2()
