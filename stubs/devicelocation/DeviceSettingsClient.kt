// Stand-in for Google Play services' location settings check (play-services-location's SettingsClient, a device
// service the host lacks, as DeviceFusedLocationClient stands in for its fused provider). It answers from the
// device's own LocationManager: the settings are met while location is on; otherwise the check fails as Play
// services reports it (RESOLUTION_REQUIRED), so the caller offers to turn location on.
package devicelocation

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DeviceSettingsClient(context: Context) : SettingsClient {

    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (manager.isLocationEnabled) Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
        else Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED)))

    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> =
        throw UnsupportedOperationException("no Play services API key")
}
