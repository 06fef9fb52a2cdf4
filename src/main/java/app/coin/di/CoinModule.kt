/*
 * Dagger module that exposes a WalletApi built by Retrofit and a CoinRepository backed by
 * CoinRepositoryImpl; @Reusable lets Dagger reuse either instance instead of constructing a new
 * one for each injection.
 */
package app.coin.di

import app.coin.CoinApi
import app.coin.api.WalletApi
import app.coin.mapper.EntityMappers
import app.coin2.CoinRepository
import app.coin2.CoinRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit

@Module
class CoinModule {

    @Provides
    @Reusable
    fun provideCoinApi(retrofit: Retrofit): WalletApi = retrofit.create(WalletApi::class.java)

    @Provides
    @Reusable
    fun provideCoinRepository(api: CoinApi, coinEntityMapper: EntityMappers) : CoinRepository =
        CoinRepositoryImpl(
            api, coinEntityMapper
        )
}
