package cart

import app.basket.factory.ModelMapper
import app.common.prefs.AppPreferences
import app.di.factory.DataMapper
import app.resource.ResourceLoader
import app.terms.api.TermAndConditionApi
import app.terms3.TermAndCondition
import io.reactivex.Single

/**
 * Loads a terms-and-conditions page from the static-content host. A null version (the language
 * screen asks so) loads the current terms, whose path the stored authentication config holds.
 */
class CartRepositoryImpl(
    private val api: ResourceLoader,
    private val mapper: DataMapper,
    private val sharedPreferenceHelper: AppPreferences,
    private val configMapper: ModelMapper
) : TermAndConditionApi {

    override fun fetchTermAndCondition(version: String?): Single<TermAndCondition> =
        api.load(version ?: configMapper.mapDetails(sharedPreferenceHelper.authenticationConfig).termAndCondition)
            .map { mapper.mapPageDto(it) }
}
