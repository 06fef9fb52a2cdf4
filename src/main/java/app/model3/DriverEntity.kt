package app.model3

import ee.c_2

/**
 * Every field defaults to null, so an instance can be built with none set.
 */
data class DriverEntity(
    @c_2("id")
    val id: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("image")
    val image: String? = null,
    @c_2("phone")
    val phone: String? = null
)
