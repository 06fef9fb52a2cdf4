/*
 * Gives callers one entry point for stored call recording files: it builds a FileStore over a
 * CallRecordingRepository from the Context and passes each delete, list, lookup and directory call
 * straight to it, while the companion builds instances through ThreadSafeLazy.
 */
package driver

import android.content.Context
import app.usecase.FileStore
import callrecording.CallRecordingRepository
import java.io.File
import util.ThreadSafeLazy

class AudioFileController(context: Context) {

    private val fileStore = FileStore(
            CallRecordingRepository(context)
    )

    fun deleteFile(file: File) {
        fileStore.deleteFile(file)
    }

    fun listFiles() = fileStore.listFiles()

    fun getCacheDir(): File = fileStore.getCacheDir()

    fun getFile(fileName: String) = fileStore.getFile(fileName)

    fun getDirectoryName(): String = fileStore.getDirectoryName()

    companion object : ThreadSafeLazy<AudioFileController, Context>(
            ::AudioFileController
    )

}
