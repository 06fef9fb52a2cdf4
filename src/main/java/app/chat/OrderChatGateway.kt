package app.chat

import app.chat3.ChatUnreadMessageCountEntity
import app.entity3.DataHolder
import channel.UnreadChannelApi
import io.reactivex.Single
import javax.inject.Inject

/** An order's chat with its rider, as the chat API reports it. */
class OrderChatGateway @Inject constructor(private val api: UnreadChannelApi) {

    /** The order's chat channel: how many of its messages the user has not read. */
    fun fetchChat(orderId: String): Single<DataHolder<ChatUnreadMessageCountEntity>> = api.fetchUnreadChannels(orderId)
}
