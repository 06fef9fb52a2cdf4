/*
 * Retrofit interface that GETs the unread message count for one channel, with orderId placed into
 * the path, wrapped in an RxJava Single.
 */
package channel

import app.chat3.ChatUnreadMessageCountEntity
import app.entity3.DataHolder
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface UnreadChannelApi {
    @GET("v1/channels/{orderId}/unread")
    fun fetchUnreadChannels(
        @Path("orderId") orderId: String
    ): Single<DataHolder<ChatUnreadMessageCountEntity>>
}
