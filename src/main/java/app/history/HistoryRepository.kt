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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The customer's profile endpoints (the API the profile component builds for
 * app.customer3.CustomerRepositoryImpl), written from that caller. Paths the tree names elsewhere
 * (CustomerProfileApi) are reused; the email check, delete account, reasons and image paths are named here.
 */
interface HistoryRepository {

    @GET("customer-profile/v1/customer/profile")
    fun getHistoryList(): Single<DataHolder<CustomerProfileEntity>>

    @POST("customer-profile/v1/customer/email/validation")
    fun getHistoryFilter(@Body request: EmailValidationRequest): Single<DataHolder<CustomerEmailValidationEntity>>

    @POST("customer-profile/v1/customer/profile/verify/token")
    fun getHistoryRefund(@Body request: VerifyTokenRequest): Single<BaseEntity>

    @POST("customer-profile/v1/customer/deleteaccount")
    fun getHistoryItem(@Body request: DeleteAccountRequest): Single<BaseEntity>

    @PUT("customer-profile/v3/customer/profile")
    fun getHistorySummary(@Body request: PutCustomerProfileRequest): Single<DataHolder<PutCustomerProfileEntity>>

    @PUT("customer-profile/v1/customer/profile/image")
    fun getHistoryReceipt(@Body request: PutCustomerProfileImageRequest): Single<DataHolder<CustomerProfileImageEntity>>

    @GET("customer-profile/v1/customer/deleteaccount/reason")
    fun getHistoryDetails(): Single<DataHolder<DeleteAccountReasonListEntity>>
}
