/*
 * Dagger module that creates the NotificationApi from Retrofit and supplies ConsentRepository as
 * the ConsentSource binding; both providers are @Reusable, so Dagger may share instances.
 */
package app.subscription.di

import app.consent2.ConsentRepository
import app.consent2.ConsentSource
import app.inquiry3.InquiryMapper
import app.notification.api.NotificationApi
import app.request2.RequestRepository
import app.unsubscribe.UnsubscribeMapper
import dagger.Module
import dagger.Provides
import dagger.Reusable
import message.DeleteMapper
import message.read.ReadEntityMapper
import retrofit2.Retrofit

@Module
class SubscriptionModule {

    @Provides
    @Reusable
    fun provideSubscriptionApi(retrofit: Retrofit): NotificationApi = retrofit.create(NotificationApi::class.java)

    /**
     * Arguments are positional, so their order must keep matching ConsentRepository's constructor:
     * request repository first, then the inquiry, delete, read and unsubscribe mappers.
     */
    @Provides
    @Reusable
    fun provideSubscriptionRepository(api: RequestRepository, inquiryEntityMapper: InquiryMapper, deleteEntityMapper: DeleteMapper, readEntityMapper:ReadEntityMapper, unsubscribeEntityMapper : UnsubscribeMapper) : ConsentSource =
        ConsentRepository(
            api, inquiryEntityMapper,deleteEntityMapper,readEntityMapper,unsubscribeEntityMapper
        )
}
