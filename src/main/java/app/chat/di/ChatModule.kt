/*
 * Dagger module for chat dependencies: it supplies an OrderIdStore, a ChatRepository built from
 * the chat gateway and that store, and a Retrofit-generated UnreadChannelApi.
 */
package app.chat.di

import app.chat.OrderChatGateway
import channel.UnreadChannelApi
import app.chat2.ChatRepository
import app.chat2.ChatRepositoryImpl
import app.order.OrderIdStore
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import retrofit2.Retrofit

@Module
class ChatModule {
    @Provides
    @Reusable
    fun provideChatNotificationCache(): OrderIdStore {
        // Returns whatever getInstance gives rather than building a new store here.
        return OrderIdStore.getInstance()
    }

    @Provides
    @Reusable
    fun provideChatRepository(
        chatApi: OrderChatGateway,
        chatNotificationCache: OrderIdStore
    ): ChatRepository {
        return ChatRepositoryImpl(chatApi, chatNotificationCache)
    }




    @Provides
    @Reusable
    fun provideRbhChatApi(@Named("RetrofitRbhChatApi") retrofit: Retrofit): UnreadChannelApi {
        return retrofit.create(UnreadChannelApi::class.java)
    }
}
