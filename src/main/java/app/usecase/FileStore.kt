package app.usecase

import app.storage.LocalStorage
import java.io.File

/** The call recordings kept on the device, through the storage that holds them. */
class FileStore(private val storage: LocalStorage) {

    fun deleteFile(file: File) = storage.deleteFile(file)

    fun listFiles(): List<File>? = storage.listFiles()

    fun getCacheDir(): File = storage.getCacheDir()

    fun getFile(fileName: String): File? = storage.resolveFile(fileName)

    fun getDirectoryName(): String = storage.getDirectoryName()
}
