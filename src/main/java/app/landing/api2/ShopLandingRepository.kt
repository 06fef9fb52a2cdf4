/*
 * Declares an RxJava data contract with eleven calls, eight of which take a request object. Every
 * call returns a Single that emits one value or an error, except getShopBanner, which returns a
 * Completable. The calls are independent of each other: none needs another to run first, and the
 * interface holds no state.
 */
package app.landing.api2

import app.model2.CustomerProfile
import app.model2.CustomerRegistrationToken
import app.model2.CustomerTermCondCurrent
import app.model2.CustomerVerifyEmail
import app.model2.CustomerExitingUser
import app.model2.ETDATermAndConditionResponse
import request.CustomerRegistrationTokenRequest
import request.CustomerProfileRequest
import request.CustomerOnboardingExistingUserRequest
import request.CustomerTermCondVersionRequest
import request.VerifyTokenRequest
import customer.request.CustomerDobRequest
import customer.request.CustomerConsentRequest
import customer.request.ConsentValidateRequest
import consent.model.CustomerConsent
import consent.model.CustomerDob
import consent.model.ConsentValidate
import terms.TermAndConditionDisplay
import io.reactivex.Completable
import io.reactivex.Single

interface ShopLandingRepository {

    fun getLandingHeader(): Single<CustomerProfile>

    /**
     * The Completable signals only completion or an error and carries no result value.
     */
    fun getShopBanner(request: VerifyTokenRequest): Completable

    fun getShopCategories(request: CustomerTermCondVersionRequest): Single<ETDATermAndConditionResponse>

    /**
     * The whole list arrives as one emission, and an empty result is an empty list rather than no
     * emission.
     */
    fun getShopRecommendations(): Single<List<TermAndConditionDisplay>>

    fun getShopSearchResults(request: CustomerProfileRequest): Single<CustomerVerifyEmail>

    fun getShopDetails(request: CustomerRegistrationTokenRequest): Single<CustomerRegistrationToken>

    fun getShopPromotions(request: CustomerDobRequest): Single<CustomerDob>

    fun getShopReviews(request: CustomerConsentRequest): Single<CustomerConsent>

    fun getShopMenu(request: ConsentValidateRequest): Single<ConsentValidate>

    fun getShopOffers(request: CustomerOnboardingExistingUserRequest): Single<CustomerExitingUser>

    /**
     * Like getLandingHeader and getShopRecommendations, it takes no request, so the implementation
     * must supply whatever input it needs.
     */
    fun getShopFavorites(): Single<CustomerTermCondCurrent>

}
