package historyservice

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
 * The customer's profile endpoints that app.history.HistoryRepository forwards to (the profile
 * component's customer API), written from that caller. Paths the tree names elsewhere (CustomerProfileApi)
 * are reused; the email check, delete account, reasons and image paths are named here.
 */
interface HistoryService {

    @GET("customer-profile/v1/customer/profile")
    fun getProfile(): Single<DataHolder<CustomerProfileEntity>>

    @GET("customer-profile/v1/customer/deleteaccount/reason")
    fun getDeleteAccountReasons(): Single<DataHolder<DeleteAccountReasonListEntity>>

    @POST("customer-profile/v1/customer/deleteaccount")
    fun deleteAccount(@Body request: DeleteAccountRequest): Single<BaseEntity>

    @POST("customer-profile/v1/customer/email/validation")
    fun validateEmail(@Body request: EmailValidationRequest): Single<DataHolder<CustomerEmailValidationEntity>>

    @POST("customer-profile/v1/customer/profile/verify/token")
    fun verifyToken(@Body request: VerifyTokenRequest): Single<BaseEntity>

    @PUT("customer-profile/v3/customer/profile")
    fun updateProfile(@Body request: PutCustomerProfileRequest): Single<DataHolder<PutCustomerProfileEntity>>

    @PUT("customer-profile/v1/customer/profile/image")
    fun updateProfileImage(@Body request: PutCustomerProfileImageRequest): Single<DataHolder<CustomerProfileImageEntity>>
}
