/*
 * Implements CustomerRepository by calling HistoryRepository, unwrapping each DataHolder response
 * and converting the entity into a domain model with the two mappers. Only fetchCustomerProfile
 * and saveCustomerProfileLocally write the profile to AppPreferences; every other operation leaves
 * local state untouched.
 */
package app.customer3

import app.account.DeleteAccountRequest
import app.account.EmailValidationRequest
import app.account.PutCustomerProfileImageRequest
import app.account.PutCustomerProfileRequest
import app.account.VerifyTokenRequest
import app.account2.CustomerEmailValidation
import app.account2.CustomerEmailValidationMapper
import app.account2.CustomerProfile
import app.account2.CustomerProfileImage
import app.account2.CustomerProfileMapper
import app.account2.DeleteAccountReasonList
import app.account2.PutCustomerProfile
import app.common.prefs.AppPreferences
import app.history.HistoryRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CustomerRepositoryImpl @Inject constructor(
  private val api: HistoryRepository,
  private val preferences: AppPreferences,
  private val customerEntityMapper: CustomerProfileMapper,
  private val customerEmailValidationEntityMapper: CustomerEmailValidationMapper,
) : CustomerRepository {

  /**
   * Persists only on success. doOnSuccess stores the mapped profile's preference form, so an error
   * from the call or a mapper leaves the previously stored profile in place.
   */
  override fun fetchCustomerProfile(): Single<CustomerProfile> {
    return api.getHistoryList()
      .map(CustomerProfileUnwrapper)
      .map(customerEntityMapper::toCustomerProfile)
      .doOnSuccess { preferences.customerProfile = customerEntityMapper.toProfileData(it) }
  }

  /**
   * Unwraps data inline instead of through a named unwrapper, and nothing is stored.
   */
  override fun fetchCustomerByRequest(
    request: EmailValidationRequest,
  ): Single<CustomerEmailValidation> =
    api.getHistoryFilter(request)
      .map { customerEmailValidationEntityMapper.toValidation(it.data) }

  /**
   * Completable.fromSingle subscribes to the Single and discards its value, completing on success
   * and passing errors through.
   */
  override fun saveCustomer(request: VerifyTokenRequest): Completable =
    Completable.fromSingle(api.getHistoryRefund(request))

  /**
   * Same pattern: the response value is dropped, and only success or failure reaches the caller.
   */
  override fun deleteCustomer(request: DeleteAccountRequest): Completable =
    Completable.fromSingle(api.getHistoryItem(request))

  override fun validateEmail(request: PutCustomerProfileRequest): Single<PutCustomerProfile> =
    api.getHistorySummary(request)
      .map(AddressUnwrapper)
      .map(customerEntityMapper::toPutCustomerProfile)

  override fun fetchCustomerAddress(
    request: PutCustomerProfileImageRequest,
  ): Single<CustomerProfileImage> =
    api.getHistoryReceipt(request)
      .map(ListingUnwrapper)
      .map(customerEntityMapper::toProfileImage)

  /**
   * Uses the same toProfileData conversion as fetchCustomerProfile, so both paths store the same
   * format.
   */
  override fun saveCustomerProfileLocally(customerProfile: CustomerProfile) {
    preferences.customerProfile = customerEntityMapper.toProfileData(customerProfile)
  }

  override fun fetchCustomerPreferences(): Single<DeleteAccountReasonList> =
    api.getHistoryDetails()
      .map(SettingsUnwrapper)
      .map(customerEntityMapper::toReasonList)
}
