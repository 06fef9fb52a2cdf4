package app.ads3

import app.ads.api.ConfigRepository
import app.mapper.model.EntityToModelMapper
import pg.b_2
import pg.p_2
import shops.ProfileModel
import javax.inject.Inject

class AdRepository @Inject constructor(
    private val adsApi: ConfigRepository,
    private val mapper: EntityToModelMapper,
) : AdSource {

    override fun observeAds(): p_2<ProfileModel> {
        // Unwraps the response's data field first, so toModel receives the payload rather than the
        // whole response.
        return adsApi
            .fetchConfig()
            .map { it.data }
            .map(mapper::toModel)
    }

    override fun fetchAd(url: String): b_2 {
        return b_2.fromSingle(adsApi.fetchUrl(url))
    }
}
