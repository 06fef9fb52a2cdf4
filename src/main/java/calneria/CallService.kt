/*
 * Retrofit interface for the in-app call backend: reading and saving a driver profile, updating
 * call history and uploading a recording. InAppCallModule builds it with
 * ErrorHandlingCallAdapterFactory, so each Single fails with a RetrofitException, including when a
 * successful StatusResponse carries an error or an unrecognised status code.
 */
package calneria

import data.model.DataResponse
import data.model.DriverProfile
import data.model.HistoryCallRequest
import data.model.StatusResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface CallService {
    @GET("/v1/call/in-app-call/driver-profile/{orderId}")
    fun getDriverProfile(
        @Path("orderId") orderId: String
    ): Single<DataResponse<DriverProfile>>

    @POST("/v1/call/in-app-call/driver-profile/save")
    fun saveDriverProfile(
        @Body driver: DriverProfile
    ): Single<StatusResponse>

    @PUT("/v1/call/in-app-call/history/update")
    fun updateCallHistory(
        @Body historyCallRequest: HistoryCallRequest
    ): Single<StatusResponse>

    @Multipart
    @POST("/v1/call/in-app-call/recording/upload")
    fun uploadRecording(
        @Part file: MultipartBody.Part,
        @Part metadata: MultipartBody.Part
    ): Single<StatusResponse>
}
