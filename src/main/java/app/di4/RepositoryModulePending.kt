package app.di4

import app.rating5.RatingFacade
import app.order.mapper.ResponseMapper
import app.mapping2.ReportMapper
import app.repository2.LandingRepository
import app.delivery2.DeliveryRepository
import popup.link.PopupLinkFetcher
import app.fenravio.FenraVioMapper
import dagger.Provides
import javax.inject.Singleton

/**
 * RepositoryModule's providers whose repositories or mappers are not in the build yet, moved here
 * as written; each goes back into RepositoryModule once what it constructs compiles. This file is
 * on excluded-sources.txt.
 */
class RepositoryModulePending {
    /**
     * merchantLandingMapper is app.mapping2.ModelMapper, and the return type is
     * search.api.SearchApi, both written in full. Dropping the package would change the key
     * Dagger looks up or binds.
     */
    @Provides
    @Singleton
    fun provideOrderProcessRepository(
        api: LandingRepository,
        orderProcessApi: RatingFacade,
        customerDeliveryPointMapper: SummaryMapper,
        merchantLandingMapper: app.mapping2.ModelMapper,
        foodLandingSectionMapper: ReportMapper,
        orderProcessEntityMapper: ResponseMapper,
        fireImpressionApi: PopupLinkFetcher,
        fenraVioEntityMapper: FenraVioMapper,
    ): search.api.SearchApi =
        DeliveryRepository(api, orderProcessApi, customerDeliveryPointMapper, merchantLandingMapper,
            foodLandingSectionMapper, orderProcessEntityMapper, fireImpressionApi, fenraVioEntityMapper)
}
