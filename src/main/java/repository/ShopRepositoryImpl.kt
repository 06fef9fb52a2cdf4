/*
 * Implements ShopRepository on top of CustomerConsentRepository calls. Each call's DataResponse
 * payload is unwrapped with a non-null assertion and turned into a model by ModelMapper. A null
 * payload throws NullPointerException inside an Rx operator, so it reaches the subscriber as an
 * error on the Single. fetchDetails also stores the raw config in AppPreferences. fetchDefaults
 * rebuilds the model from that stored value without a network call, so its result depends on what
 * an earlier fetchDetails saved.
 */
package repository

import app.basket.factory.ModelMapper
import app.common.prefs.AppPreferences
import app.consent.repository.CustomerConsentRepository
import app.entity2.AuthenticationCustomerRegistrationEntity
import app.entity2.AuthenticationMobileValidationEntity
import app.entity2.PreloadAndResumeCheckEntity
import app.response.DataResponse
import auth.AuthenticationConfig
import auth.AuthenticationCustomerRegistration
import auth.AuthenticationMobileValidation
import auth.PreloadAndResumeCheck
import auth.request.CustomerRegistrationRequest
import auth.request.GuestRegisterRequest
import auth.request.TokenIdRequest
import javax.inject.Inject
import io.reactivex.Single
import service.ShopRepository

class ShopRepositoryImpl @Inject constructor(
    private val api: CustomerConsentRepository,
    private val mapper: ModelMapper,
    private val sharedPreferencesHelper: AppPreferences
) : ShopRepository {

    override fun fetchDetails(appVersion: String): Single<AuthenticationConfig> =
        api.getTermsAndConditions(appVersion)
            .doOnSuccess { sharedPreferencesHelper.authenticationConfig = it.data!! }
            .map { mapper.mapDetails(it.data!!) }

    override fun sendSection(request: TokenIdRequest): Single<AuthenticationMobileValidation> =
        api.getConsentHistory(request)
            .map(ProductBodyExtractor)
            .map(mapper::mapOptions)

    override fun preloadAndResumeCheck(deviceId: String): Single<PreloadAndResumeCheck> =
        api.getDeviceConsent(deviceId)
            .map(DeviceBodyExtractor)
            .map(mapper::mapProfile)

    override fun sendSource(request: GuestRegisterRequest): Single<AuthenticationCustomerRegistration> =
        api.submitConsent(request)
            .map(SponsoredAdBodyExtractor)
            .map(mapper::mapSettings)

    override fun submitRequest(request: CustomerRegistrationRequest): Single<AuthenticationCustomerRegistration> =
        api.updateConsent(request)
            .map(AdBodyExtractor)
            .map(mapper::mapSettings)

    /**
     * Single.just takes an already computed value, so the preference read and mapping run when
     * fetchDefaults is called, not on subscribe. A failure there is thrown to the caller instead
     * of becoming an onError.
     */
    override fun fetchDefaults(): Single<AuthenticationConfig> =
        Single.just(mapper.mapDetails(sharedPreferencesHelper.authenticationConfig))

    // Each extractor unwraps the payload of a response
    private object AdBodyExtractor : (DataResponse<AuthenticationCustomerRegistrationEntity>) -> AuthenticationCustomerRegistrationEntity {
        // A stateless singleton, so every submitRequest call reuses this one function instance.
        override fun invoke(response: DataResponse<AuthenticationCustomerRegistrationEntity>): AuthenticationCustomerRegistrationEntity =
            response.data!!
    }

    private object SponsoredAdBodyExtractor : (DataResponse<AuthenticationCustomerRegistrationEntity>) -> AuthenticationCustomerRegistrationEntity {
        override fun invoke(response: DataResponse<AuthenticationCustomerRegistrationEntity>): AuthenticationCustomerRegistrationEntity =
            response.data!!
    }

    private object DeviceBodyExtractor : (DataResponse<PreloadAndResumeCheckEntity>) -> PreloadAndResumeCheckEntity {
        /**
         * Used by preloadAndResumeCheck before mapProfile.
         */
        override fun invoke(response: DataResponse<PreloadAndResumeCheckEntity>): PreloadAndResumeCheckEntity =
            response.data!!
    }

    private object ProductBodyExtractor : (DataResponse<AuthenticationMobileValidationEntity>) -> AuthenticationMobileValidationEntity {
        override fun invoke(response: DataResponse<AuthenticationMobileValidationEntity>): AuthenticationMobileValidationEntity =
            response.data!!
    }

}
