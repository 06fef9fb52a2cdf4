/*
 * Exposes an injectable repository in which each method forwards directly to one HistoryService
 * call and returns that call's Single unchanged. Method names do not match the service calls:
 * getHistoryList returns the profile, and getHistoryDetails returns the delete-account reasons.
 * Because nothing is mapped, scheduled or caught here, threading and error handling belong to
 * whoever subscribes.
 */
package app.history

import app.account.DeleteAccountRequest
import app.account.EmailValidationRequest
import app.account.PutCustomerProfileImageRequest
import app.account.PutCustomerProfileRequest
import app.account.VerifyTokenRequest
import app.account2.CustomerEmailValidationEntity
import app.account2.CustomerProfileEntity
import app.account2.CustomerProfileImageEntity
import app.account2.DeleteAccountReasonListEntity
import app.account2.PutCustomerProfileEntity
import app.entity3.BaseEntity
import app.entity3.DataHolder
import io.reactivex.Single
import historyservice.HistoryService
import javax.inject.Inject

class HistoryRepository @Inject constructor(
    private val service: HistoryService,
) {

    fun getHistoryList(): Single<DataHolder<CustomerProfileEntity>> = service.getProfile()

    fun getHistoryDetails(): Single<DataHolder<DeleteAccountReasonListEntity>> = service.getDeleteAccountReasons()

    /**
     * Passes the request to service.deleteAccount even though the method name begins with get, and
     * returns only the BaseEntity envelope with no data payload.
     */
    fun getHistoryItem(request: DeleteAccountRequest): Single<BaseEntity> = service.deleteAccount(request)

    fun getHistoryFilter(request: EmailValidationRequest): Single<DataHolder<CustomerEmailValidationEntity>> = service.validateEmail(request)

    /**
     * Token verification returns a bare BaseEntity, so callers learn the outcome only from that
     * envelope and the Single's success or error.
     */
    fun getHistoryRefund(request: VerifyTokenRequest): Single<BaseEntity> = service.verifyToken(request)

    fun getHistorySummary(request: PutCustomerProfileRequest): Single<DataHolder<PutCustomerProfileEntity>> = service.updateProfile(request)

    fun getHistoryReceipt(request: PutCustomerProfileImageRequest): Single<DataHolder<CustomerProfileImageEntity>> = service.updateProfileImage(request)
}
