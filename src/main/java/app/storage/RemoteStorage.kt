/*
 * Declares RxJava remote operations: reading a DriverProfile by key, saving one, uploading a file
 * under a key and removing an entry.
 */
package app.storage

import data.model.DriverProfile
import data.model.HistoryCallRequest
import java.io.File
import io.reactivex.Completable
import io.reactivex.Single

interface RemoteStorage {

    fun fetchByKey(key: String): Single<DriverProfile>

    fun saveItem(driverProfile: DriverProfile): Completable

    fun uploadFile(file: File, fileKey: String): Completable

    fun removeEntry(request: HistoryCallRequest): Completable
}
