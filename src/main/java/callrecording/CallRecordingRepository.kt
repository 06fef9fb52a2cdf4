/*
 * Stores in-app call recordings in a private app directory named in-app-call-recording,
 * implementing LocalStorage. getCacheDir creates the directory when needed and getDirectoryName
 * builds a per-call name, while resolveFile, listFiles and deleteFile look up, order and remove
 * entries in the same directory.
 */
package callrecording

import android.content.Context
import app.call.CallController
import app.storage.LocalStorage
import recording.RecordingFiles
import utils.DebugLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class CallRecordingRepository(private val context: Context) : LocalStorage {
    override fun getCacheDir(): File {
        return context.getDir("in-app-call-recording", Context.MODE_PRIVATE)
            .also { RecordingFiles.ensureExists(it) }
    }

    override fun getDirectoryName(): String {
        val timeStamp: String = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(Date())
        val activeCall = CallController.getInstance(context).activeCall
        // Throws a NullPointerException when no call is active; otherwise call id abc gives abc_
        // followed by the yyyy-MM-dd_HH-mm-ss timestamp.
        return activeCall!!.callId + "_" + timeStamp
    }

    /**
     * Matches by substring, so with several matching names whichever listFiles returns first wins.
     */
    override fun resolveFile(fileName: String): File? =
        context.getDir("in-app-call-recording", Context.MODE_PRIVATE)
            .listFiles()
            ?.firstOrNull { it?.name?.contains(fileName) == true }

    override fun listFiles(): List<File>? {
        val cacheDir = context.getDir("in-app-call-recording", Context.MODE_PRIVATE)
        return cacheDir.listFiles()
                ?.apply { if (size > 1) sortWith(LastModifiedComparator()) }
                ?.toList()
    }

    override fun deleteFile(file: File) {
        try {
            file.delete()
        } catch (e: RuntimeException) {
            DebugLogger.logDebug("AudioFileRepository", e.message ?: "RuntimeException")
        }
    }

    private class LastModifiedComparator : Comparator<File?> {
        override fun compare(o1: File?, o2: File?): Int {
            // A null file sorts before any non-null one, because compareValues puts null first.
            return compareValues(o1?.lastModified(), o2?.lastModified())
        }
    }

}
