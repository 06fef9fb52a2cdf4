/*
 * Abstracts a local file directory: its name, cache location, file lookup, listing and deletion.
 */
package app.storage

import java.io.File

interface LocalStorage {

    fun getDirectoryName(): String

    fun getCacheDir(): File

    fun resolveFile(fileName: String): File?

    fun listFiles(): List<File>?

    fun deleteFile(file: File)
}
