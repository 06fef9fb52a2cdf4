/*
 * Dagger module that supplies the virtual account data source and the transaction API. The
 * repository is built from ServiceGateway and VirtualAccountMapper, and TransactionApi is created
 * from the Retrofit instance.
 */
package app.virtualaccount.di

import app.service5.ServiceGateway
import dagger.Module
import dagger.Provides
import dagger.Reusable
import retrofit2.Retrofit
import transaction.api.TransactionApi
import virtualaccount.VirtualAccountRepository
import virtualaccount.VirtualAccountSource
import virtualaccount.mapper.VirtualAccountMapper

@Module
class VirtualAccountModule {

    @Provides
    @Reusable
    fun provideVirtualAccountRepository(
        api: ServiceGateway,
        virtualAccountMapper: VirtualAccountMapper
    ): VirtualAccountSource {
        return VirtualAccountRepository(api, virtualAccountMapper)
    }

    @Provides
    @Reusable
    fun provideVirtualAccountApi(retrofit: Retrofit) =
        retrofit.create<TransactionApi>(TransactionApi::class.java)


}
