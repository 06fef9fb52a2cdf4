/*
 * Backs AdSource with ConfigRepository calls, unwrapping response data and mapping it to domain
 * models before callers see it.
 */
package app.ads3

import app.ads.api.ConfigRepository
import app.mapper.model.EntityToModelMapper
import io.reactivex.Completable
import io.reactivex.Single
import shops.ProfileModel
import javax.inject.Inject

class AdRepository @Inject constructor(
    private val adsApi: ConfigRepository,
    private val mapper: EntityToModelMapper,
) : AdSource {

    override fun observeAds(): Single<ProfileModel> {
        return adsApi
            .fetchConfig()
            .map { it.data }
            .map(mapper::toModel)
    }

    override fun fetchAd(url: String): Completable {
        // Completable.fromSingle drops the fetched value, so subscribers learn only of success or
        // the error.
        return Completable.fromSingle(adsApi.fetchUrl(url))
    }
}
