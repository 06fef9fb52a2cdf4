package app.common.enums

import ee.c_2

/**
 * Each c_2 value equals its constant name, including UNKNOWN.
 */
enum class FavoriteAction {
    @c_2("FAVORITE") FAVORITE,
    @c_2("UNFAVORITE") UNFAVORITE,
    @c_2("UNKNOWN") UNKNOWN
}
