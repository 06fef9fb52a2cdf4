/*
 * Streams a file through a MessageDigest supplied by the caller, 1024 bytes at a time, and returns
 * the result as a string built by HexEncoder.toHex.
 */
package utils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

object FileHasher {
    @Throws(IOException::class)
    private fun updateDigest(digest: MessageDigest, data: InputStream): MessageDigest {
        val buffer =
            ByteArray(1024)
        var count =
            data.read(buffer, 0, buffer.size)
        // read returns -1 at end of stream. A count of zero simply adds nothing and reads again.
        while (count > -1) {
            digest.update(buffer, 0, count)
            count = data.read(buffer, 0, buffer.size)
        }
        return digest
    }

    @Throws(
        FileNotFoundException::class
    )
    fun computeFileHash(digest: MessageDigest, file: File): String {
        // use closes the stream even when reading throws. digest() also resets the MessageDigest,
        // so the same instance can hash another file.
        val buffer = FileInputStream(file).use { updateDigest(digest, it).digest() }
        return String(HexEncoder.toHex(buffer, true))
    }
}
