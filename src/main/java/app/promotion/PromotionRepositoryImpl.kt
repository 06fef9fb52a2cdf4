/*
 * Supplies ChannelRepository.channels by fetching from ServiceGateway, taking the response's data,
 * and converting its consentInfo with LandingItemMapper.
 */
package app.promotion

import app.basket.injection.ServiceGateway
import app.consent.entity.ConsentInfoDataEntity
import app.injection.plain.LandingItemMapper
import app.repository3.ChannelRepository
import consent4.ConsentInfo
import javax.inject.Inject
import io.reactivex.Single

class PromotionRepositoryImpl @Inject constructor(
    private val api: ServiceGateway,
    private val mapper: LandingItemMapper
) : ChannelRepository {

    /**
     * Because this is a getter, every read builds a new Single chain, and nothing is cached here.
     */
    override val channels: Single<List<ConsentInfo>> get() {
        return api.fetchData().map { it.data }.map(
            fun(data: ConsentInfoDataEntity): List<ConsentInfo> {
                return mapper.mapItems(data.consentInfo)
            })
    }
}
