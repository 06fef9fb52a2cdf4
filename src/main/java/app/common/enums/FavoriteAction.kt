package app.common.enums

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName value equals its constant name, including UNKNOWN.
 */
enum class FavoriteAction {
    @SerializedName("FAVORITE") FAVORITE,
    @SerializedName("UNFAVORITE") UNFAVORITE,
    @SerializedName("UNKNOWN") UNKNOWN
}
