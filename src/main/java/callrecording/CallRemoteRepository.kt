/*
 * Talks to the remote CallService, implementing RemoteStorage. It reads and saves driver profiles,
 * uploads a recording with its MD5 checksum, and updates call history. Each Single from the
 * service is either unwrapped to its data field or wrapped as a Completable, so callers see only
 * the payload or completion.
 */
package callrecording

import app.storage.RemoteStorage
import data.model.DriverProfile
import data.model.HistoryCallRequest
import calneria.CallService
import io.reactivex.Completable
import io.reactivex.Single
import utils.FileHasher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.security.MessageDigest

class CallRemoteRepository(private val service: CallService) : RemoteStorage {
    override fun fetchByKey(orderId: String): Single<DriverProfile> =
        service.getDriverProfile(orderId)
            .map { it.data }

    override fun saveItem(request: DriverProfile): Completable =
        Completable.fromSingle(service.saveDriverProfile(request))

    /**
     * Builds a two-part multipart request: the file, sent as video/mp4 under the field
     * recordingFile, and its MD5 hash under the field checkSum.
     */
    override fun uploadFile(file: File, checkSum: String): Completable {
        // The body reads the file from disk only when the request is written, not at this point.
        val requestFile: RequestBody =
            file.asRequestBody("video/mp4".toMediaType())

        // An empty checksum is sent when hashing the file fails
        val fileHash = try {
            val messageDigest = MessageDigest.getInstance("MD5")
            FileHasher.computeFileHash(messageDigest, file)
        } catch (exception: Exception) {
            ""
        }
        val sd: MultipartBody.Part =
            MultipartBody.Part.createFormData("recordingFile", file.name, requestFile)
        val md5: MultipartBody.Part =
            MultipartBody.Part.createFormData("checkSum", fileHash)
        // Completable.fromSingle drops the upload's response value and reports only success or
        // error.
        return Completable.fromSingle(
            service.uploadRecording(sd,md5)
        )

    }

    override fun removeEntry(request: HistoryCallRequest): Completable {
        return Completable.fromSingle(service.updateCallHistory(request))
    }
}
