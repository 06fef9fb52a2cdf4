/*
 * Room states, each using one lowercase string for Gson and asString.
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName

enum class RoomState(val asString: String) {
    @SerializedName("open")
    OPEN("open"),

    @SerializedName("deleted")
    DELETED("deleted"),
}
