/*
 * Implements ShopRepository on top of RemoteOrderMenuSource. Each data fetch calls the remote
 * source, unwraps the DataResponse envelope to its data, and converts the entity with an injected
 * mapper. Profiles go through ProfileMapper, and sponsored shops go through TermsMapper. Section
 * fetches keep only completion.
 */
package app.shop.repository

import app.ads.model.AdsProfileEntity
import app.ads.model.SponsoredShopListEntity
import app.mapper.ProfileMapper
import app.mapper.TermsMapper
import app.remote.RemoteOrderMenuSource
import app.response.DataResponse
import app.rentetro.model.SponsoredShopRequest
import app.rentetro.remote.ShopRepository
import io.reactivex.Completable
import io.reactivex.Single
import shops.Product
import shops.ProfileModel
import shops.SponsoredShops
import javax.inject.Inject

class ShopRepositoryImpl @Inject constructor(
    private val api: RemoteOrderMenuSource,
    private val mapper: ProfileMapper,
    private val shopEntityMapper: TermsMapper
) : ShopRepository {

    /**
     * If the response has no data, the data!! in UnwrapItemFunction throws; inside map, that
     * reaches subscribers as onError rather than escaping.
     */
    override fun fetchShopList(): Single<ProfileModel> = api
        .fetchConfigs()
        .map(UnwrapItemFunction)
        .map(mapper::mapEntity)

    override fun fetchAds(adsCountDownData: shops.Product): Single<Any> {
        throw NullPointerException()
    }

    override fun fetchSponsoredShops(request: SponsoredShopRequest): Single<SponsoredShops> =
        api.submitRequest(request)
            .map(UnwrapResultFunction)
            .map(shopEntityMapper::mapCategory)

    /**
     * Completable.fromSingle subscribes to the Single and drops its value, so callers learn only
     * success or error.
     */
    override fun fetchSection(url: String): Completable =
        Completable.fromSingle(api.fetchByUrl(url))

    /**
     * A stateless object, so one shared instance serves every call.
     */
    private object UnwrapResultFunction : Function1<DataResponse<SponsoredShopListEntity>, SponsoredShopListEntity> {
        override fun invoke(
            response: DataResponse<SponsoredShopListEntity>
        ): SponsoredShopListEntity = response.data!!
    }

    private object UnwrapItemFunction : Function1<DataResponse<AdsProfileEntity>, AdsProfileEntity> {
        override fun invoke(response: DataResponse<AdsProfileEntity>): AdsProfileEntity =
            response.data!!
    }
}
