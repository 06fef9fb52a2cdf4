/*
 * Turns Retrofit service interfaces into injectable singletons for a Dagger graph. Each provider
 * receives a Retrofit and asks it to create an implementation of one interface, so that
 * interface's endpoints use the instance's base URL, HTTP client and converters. Under @Singleton
 * each implementation is built on first request and reused for the life of the component. Only the
 * static-content provider takes a named Retrofit; every other provider depends on the unqualified
 * binding, which another module must supply. Interfaces with the same simple name in different
 * packages stay separate keys because their types are written in full.
 */
package app.di4

import api2.MarketingApi
import auth.api.AuthApi
import app.api.CustomerProfileApi
import app.api2.AddressApi
import app.api3.FavoriteShopApi
import app.ordering.api.OrderingApi
import app.auth2.CustomTokenApi
import app.api4.ServiceApi
import marketing.api.MarketingPopupApi
import app.api5.LandingMerchantApi
import app.landing.api.CustomerLandingApi
import app.payment5.PaymentMethodApi
import app.ordering.api3.OrderCancelApi
import app.api6.RetryApi
import app.menu.api.MenuModifierApi
import app.garribex.api.PdpaApi
import app.notification.api2.NotificationApi
import app.otp2.OtpApi
import data.rating.api.RatingRetrofitApi
import app.order.api3.OrderApi
import remote.RemoteService
import app.http.HttpService
import retrofit2.Retrofit
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class ApiServiceModule {

    /**
     * Retrofit.create checks that MarketingApi is an interface and returns a dynamic proxy. Each
     * call on the proxy becomes an HTTP request built from that method's annotations, so nothing
     * touches the network here.
     */
    @Provides
    @Singleton
    fun provideMarketingApi(retrofit: Retrofit): MarketingApi =
        retrofit.create(MarketingApi::class.java)

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi =
        retrofit.create(AuthApi::class.java)


    @Provides
    @Singleton
    fun provideCustomerProfileApi(retrofit: Retrofit): CustomerProfileApi =
        retrofit.create(CustomerProfileApi::class.java)

    @Provides
    @Singleton
    fun provideAddressApi(retrofit: Retrofit): AddressApi =
        retrofit.create(AddressApi::class.java)

    @Provides
    @Singleton
    fun provideFavoriteShopApi(retrofit: Retrofit): FavoriteShopApi =
        retrofit.create(FavoriteShopApi::class.java)

    @Provides
    @Singleton
    fun provideOrderingApi(retrofit: Retrofit): OrderingApi =
        retrofit.create(OrderingApi::class.java)

    @Provides
    @Singleton
    fun provideCustomTokenApi(retrofit: Retrofit): CustomTokenApi =
        retrofit.create(CustomTokenApi::class.java)

    @Provides
    @Singleton
    fun provideServiceApi(retrofit: Retrofit): ServiceApi =
        retrofit.create(ServiceApi::class.java)

    @Provides
    @Singleton
    fun provideMarketingPopupApi(retrofit: Retrofit): MarketingPopupApi =
        retrofit.create(MarketingPopupApi::class.java)

    @Provides
    @Singleton
    fun provideLandingMerchantApi(retrofit: Retrofit): LandingMerchantApi =
        retrofit.create(LandingMerchantApi::class.java)

    @Provides
    @Singleton
    fun provideCustomerLandingApi(retrofit: Retrofit): CustomerLandingApi =
        retrofit.create(CustomerLandingApi::class.java)

    @Provides
    @Singleton
    fun providePaymentMethodApi(retrofit: Retrofit): PaymentMethodApi =
        retrofit.create(PaymentMethodApi::class.java)

    @Provides
    @Singleton
    fun provideOrderCancelApi(retrofit: Retrofit): OrderCancelApi =
        retrofit.create(OrderCancelApi::class.java)

    /**
     * RepositoryModule imports this same app.api6.RetryApi under the alias RemoteRetryApi and
     * injects this proxy into provideSupportRepository.
     */
    @Provides
    @Singleton
    fun provideRetryApi(retrofit: Retrofit): RetryApi =
        retrofit.create(RetryApi::class.java)

    @Provides
    @Singleton
    fun provideMenuModifierApi(retrofit: Retrofit): MenuModifierApi =
        retrofit.create(MenuModifierApi::class.java)

    @Provides
    @Singleton
    fun providePdpaApi(retrofit: Retrofit): PdpaApi =
        retrofit.create(PdpaApi::class.java)


    /**
     * ordering.api.OrderingApi is written in full because the imported OrderingApi is
     * app.ordering.api's. Dagger treats the two as different keys, so both providers can coexist
     * without a duplicate-binding error.
     */
    @Provides
    @Singleton
    fun provideBaseOrderingApi(retrofit: Retrofit): ordering.api.OrderingApi =
        retrofit.create(ordering.api.OrderingApi::class.java)


    @Provides
    @Singleton
    fun provideNotificationApi(retrofit: Retrofit): NotificationApi =
        retrofit.create(NotificationApi::class.java)

    /**
     * RepositoryModule injects this proxy into provideReviewRepository, which imports the same
     * app.otp2.OtpApi type.
     */
    @Provides
    @Singleton
    fun provideOtpApi(retrofit: Retrofit): OtpApi =
        retrofit.create(OtpApi::class.java)

    /**
     * This is a third OrderingApi, from app.network2, and a third separate key, also spelled out
     * in full.
     */
    @Provides
    @Singleton
    fun provideNetworkOrderingApi(retrofit: Retrofit): app.network2.OrderingApi =
        retrofit.create(app.network2.OrderingApi::class.java)

    @Provides
    @Singleton
    fun provideOrderApi(retrofit: Retrofit): OrderApi =
        retrofit.create(OrderApi::class.java)

    /**
     * RepositoryModule receives this proxy under the alias RatingNetworkApi in
     * provideRatingConfigRepository.
     */
    @Provides
    @Singleton
    fun provideRatingRetrofitApi(retrofit: Retrofit): RatingRetrofitApi =
        retrofit.create(RatingRetrofitApi::class.java)

    /**
     * The qualifier selects a separately bound Retrofit. Without it, RemoteService would be built from
     * the default instance. The string must match the qualifier on its provider exactly.
     */
    @Provides
    @Singleton
    fun provideStaticContentApi(@Named("RetrofitStaticContent") retrofit: Retrofit): RemoteService =
        retrofit.create(RemoteService::class.java)

    /**
     * Unlike provideStaticContentApi, this takes the unqualified Retrofit, so HttpService shares
     * its base URL with the other interfaces here.
     */
    @Provides
    @Singleton
    fun provideHttpService(retrofit: Retrofit): HttpService =
        retrofit.create(HttpService::class.java)


}
