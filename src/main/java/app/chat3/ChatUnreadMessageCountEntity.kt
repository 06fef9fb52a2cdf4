package app.chat3

import com.google.gson.annotations.SerializedName

/** The number of unread messages in an order's chat channel. */
class ChatUnreadMessageCountEntity(
    @SerializedName("unreadMessages") val unreadMessages: Int? = null
)
