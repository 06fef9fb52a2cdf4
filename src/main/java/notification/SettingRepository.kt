/*
 * Declares Retrofit calls on one notification setting path: GET reads a SettingEntity wrapped in a
 * DataHolder, and POST sends a SettingRequest body and returns a nullable BaseEntity, both as
 * RxJava Singles.
 */
package notification

import app.entity3.BaseEntity
import app.entity3.DataHolder
import app.settings.SettingEntity
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import settings.SettingRequest

interface SettingRepository {
    @GET("customer-profile/v1/customer/notification/setting")
    fun getSettings(): Single<DataHolder<SettingEntity>>

    @POST("customer-profile/v1/customer/notification/setting")
    fun updateSettings(@Body request: SettingRequest): Single<BaseEntity?>
}
