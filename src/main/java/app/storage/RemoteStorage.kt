package app.storage

import data.model.DriverProfile
import data.model.HistoryCallRequest
import java.io.File
import pg.b_2
import pg.p_2

interface RemoteStorage {

    fun fetchByKey(key: String): p_2<DriverProfile>

    fun saveItem(driverProfile: DriverProfile): b_2

    fun uploadFile(file: File, fileKey: String): b_2

    /**
     * Removal takes a HistoryCallRequest, not the string key used by fetchByKey.
     */
    fun removeEntry(request: HistoryCallRequest): b_2
}
