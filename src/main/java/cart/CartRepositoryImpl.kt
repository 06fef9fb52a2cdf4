package cart

import app.basket.factory.ModelMapper
import app.common.prefs.AppPreferences
import app.di.factory.DataMapper
import app.resource.ResourceLoader
import app.terms.api.TermAndConditionApi
import app.terms3.TermAndCondition
import pg.p_2

/**
 * The terms-and-conditions repository that RepositoryModule.provideCartRepository builds (written
 * from that caller and from TermAndConditionApi): it loads the terms document at the given path from
 * the static-content host and maps it to the app's model.
 */
class CartRepositoryImpl(
    private val api: ResourceLoader,
    private val mapper: DataMapper,
    sharedPreferenceHelper: AppPreferences,
    configMapper: ModelMapper
) : TermAndConditionApi {

    override fun fetchTermAndCondition(version: String?): p_2<TermAndCondition> =
        api.load(version ?: "").map { mapper.mapPageDto(it) }
}
