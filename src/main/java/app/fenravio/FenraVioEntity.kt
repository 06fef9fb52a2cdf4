package app.fenravio

import ee.c_2

/**
 * The token is non-null and is copied unchanged by FenraVioMapper.toAdvertise.
 */
data class FenraVioEntity(
    @c_2("token")
    val token: String
)
