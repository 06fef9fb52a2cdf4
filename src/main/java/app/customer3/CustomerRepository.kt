/*
 * Declares the customer operations callers depend on, each returned as a Single or Completable,
 * except saveCustomerProfileLocally, which runs synchronously and returns nothing. The request
 * types map one to one onto result types, so a caller picks an operation by the request it holds.
 */
package app.customer3

import app.account.DeleteAccountRequest
import app.account.EmailValidationRequest
import app.account.PutCustomerProfileImageRequest
import app.account.PutCustomerProfileRequest
import app.account.VerifyTokenRequest
import app.account2.CustomerEmailValidation
import app.account2.CustomerProfile
import app.account2.CustomerProfileImage
import app.account2.DeleteAccountReasonList
import app.account2.PutCustomerProfile
import io.reactivex.Completable
import io.reactivex.Single

interface CustomerRepository {
  fun fetchCustomerProfile(): Single<CustomerProfile>

  fun fetchCustomerByRequest(
    request: EmailValidationRequest,
  ): Single<CustomerEmailValidation>

  /**
   * Yields no value; callers only learn success or failure.
   */
  fun saveCustomer(request: VerifyTokenRequest): Completable

  fun deleteCustomer(request: DeleteAccountRequest): Completable

  fun validateEmail(request: PutCustomerProfileRequest): Single<PutCustomerProfile>

  fun fetchCustomerAddress(
    request: PutCustomerProfileImageRequest,
  ): Single<CustomerProfileImage>

  /**
   * Blocking write to local storage, with no Rx wrapper and no error channel.
   */
  fun saveCustomerProfileLocally(customerProfile: CustomerProfile)

  fun fetchCustomerPreferences(): Single<DeleteAccountReasonList>
}
