package velsazo

import ee.c_2

/**
 * Each annotation string equals its property name; keep them in step when renaming.
 */
data class VelsaZoLinkEntity(
    @c_2("popupId") val popupId: String,
    @c_2("deeplinkUrl") val deeplinkUrl: String)
