/*
 * Wraps the remote service calls for profile, terms, token, date-of-birth and consent operations
 * as RxJava Singles and a Completable. Each method calls one api endpoint, takes the response's
 * data payload and converts it with one of the injected mappers. Nothing runs until a caller
 * subscribes. Two calls also write the resulting profile into AppPreferences on success. The
 * consent validation call updates the ServiceEntityHolder and brackets its request with a counter
 * shared across instances, which decides when the ignored error codes are reset.
 */
package data

import app.repository.ServiceRepository
import app.order.ServiceEntityHolder
import consent3.ConsentEntityMapper
import consent3.ConsentResponseMapper
import consent.model.ConsentValidate
import consent.model.CustomerConsent
import consent.model.CustomerDob
import customer.request.ConsentValidateRequest
import customer.request.CustomerConsentRequest
import customer.request.CustomerDobRequest
import app.consent.mapper.CustomerConsentMapper
import app.consent.mapper.CustomerMapper
import app.consent.mapper.StringEntityMapper
import app.landing.api2.ShopLandingRepository
import app.model2.CustomerExitingUser
import app.model2.CustomerProfile
import app.model2.CustomerRegistrationToken
import app.model2.CustomerTermCondCurrent
import app.model2.CustomerVerifyEmail
import app.model2.ETDATermAndConditionResponse
import io.reactivex.Completable
import io.reactivex.Single
import app.common.prefs.AppPreferences
import request.CustomerOnboardingExistingUserRequest
import request.CustomerProfileRequest
import request.CustomerRegistrationTokenRequest
import request.CustomerTermCondVersionRequest
import request.VerifyTokenRequest
import chat.ErrorCallAdapterFactory as ErrorHandlingCallAdapterFactory
import terms.TermAndConditionDisplay
import app.account2.TermAndConditionMapper
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicInteger

class ConsentRepositoryImpl @Inject constructor(
    private val api: ServiceRepository,
    private val consentManagerCache: ServiceEntityHolder,
    private val mapper: CustomerMapper,
    private val consentValidateEntityMapper: ConsentResponseMapper,
    private val customerConsentEntityMapper: CustomerConsentMapper,
    private val customerDobEntityMapper: StringEntityMapper,
    private val consentEntityMapper: ConsentEntityMapper,
    private val termAndConditionMapper: TermAndConditionMapper,
    private val preferences: AppPreferences
) : ShopLandingRepository {

    override fun getLandingHeader(): Single<CustomerProfile> {
        // The first map unwraps the response payload and the second converts it; most methods
        // below repeat this two-step shape.
        return api.getProfile().map {
            it.data
        }.map {
            mapper.mapToUserEntity(it)
        }.doOnSuccess {
            // The stored profile comes from the mapped entity, so preferences change only after
            // both maps succeed; any error leaves the previous profile in place.
            preferences.customerProfile = mapper.mapToUserInfo(it)
        }
    }

    override fun getShopBanner(request: VerifyTokenRequest): Completable {
        // The verification result is discarded: the Completable completes when the token call
        // succeeds and fails with its error otherwise.
        return Completable.fromSingle(
            api.verifyToken(request)
        )
    }

    override fun getShopCategories(request: CustomerTermCondVersionRequest): Single<ETDATermAndConditionResponse> {
        return api.updateTermsVersion(request).map {
            it.data
        }.map {
            mapper.mapToEntityDto(it)
        }
    }

    override fun getShopRecommendations(): Single<List<TermAndConditionDisplay>> {
        return api.getTerms().map {
            it.data
        }.map {
            termAndConditionMapper.toTermAndConditionModels(it)
        }
    }

    override fun getShopSearchResults(request: CustomerProfileRequest): Single<CustomerVerifyEmail> {
        return api.updateProfile(request).map {
            it.data
        }.map {
            mapper.mapToVerifyDto(it)
        }
    }

    override fun getShopDetails(request: CustomerRegistrationTokenRequest): Single<CustomerRegistrationToken> {
        return api.registerToken(request).map {
            it.data
        }.map {
            mapper.mapToSessionEntity(it)
        }
    }

    override fun getShopPromotions(request: CustomerDobRequest): Single<CustomerDob> {
        return api.updateDob(request).map {
            it.data
        }.map {
            customerDobEntityMapper.mapToHolder(it)
        }
    }

    override fun getShopReviews(request: CustomerConsentRequest): Single<CustomerConsent> {
        return api.submitConsent(request).map {
            // A response with null data throws here, and map routes that exception to the Single's
            // error path instead of emitting.
            customerConsentEntityMapper.mapToConsent(it.data!!)
        }
    }

    override fun getShopMenu(request: ConsentValidateRequest): Single<ConsentValidate> {
        // This runs on each subscribe, so every attempt opens its own scope that the matching
        // end below closes.
        return Single.defer {
            // The count rises before the code is added, so a validation finishing concurrently
            // still sees a count above zero and does not reset codes this request relies on.
            validationsInFlight.incrementAndGet()
            ErrorHandlingCallAdapterFactory.addIgnoredErrorCode("3047")
            api.validatePdpa(request)
        }
            .map {
                consentValidateEntityMapper.toValidateDto(
                    it.data!!,
                    it.status
                )
            }
            .doOnSuccess {
                // The cache is updated only on success, with an entity converted from the emitted
                // result.
                consentManagerCache.updateEntity(consentEntityMapper.toEntityValidateResult(it))
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so the scope opened above is
                // closed on every path once the last overlapping validation ends.
                if (validationsInFlight.decrementAndGet() == 0) {
                    ErrorHandlingCallAdapterFactory.resetIgnoredErrorCodes()
                }
            }
    }

    override fun getShopOffers(request: CustomerOnboardingExistingUserRequest): Single<CustomerExitingUser> {
        return api.checkExistingUser(request).map {
            it.data
        }.map {
            mapper.mapToExistingUserDto(it)
        }.doOnSuccess {
            // As in the header call, the stored profile is replaced only on success, here from the
            // existing-user result.
            preferences.customerProfile = mapper.mapFromExistingUser(it)
        }
    }

    override fun getShopFavorites(): Single<CustomerTermCondCurrent> {
        return api.getCurrentTerms().map {
            it.data
        }.map {
            mapper.mapToStatusEntity(it)
        }
    }

    companion object {
        /**
         * Kept in the companion object, so every instance of this repository shares one count.
         */
        private val validationsInFlight = AtomicInteger(0)
    }
}
