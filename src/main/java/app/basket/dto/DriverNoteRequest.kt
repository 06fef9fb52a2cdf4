package app.basket.dto

import ee.c_2

/**
 * Fields are private except driverNote, which other code can read.
 */
class DriverNoteRequest(
    @c_2("basketId") private val basketId: String,
    @c_2("shopId") private val shopId: String,
    @c_2("driverNote") val driverNote: String,
)
