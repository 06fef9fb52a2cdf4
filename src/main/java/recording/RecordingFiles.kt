package recording

import java.io.File

/** The folder the call recordings are written to. */
object RecordingFiles {
    fun ensureExists(dir: File) {
        if (!dir.exists()) dir.mkdirs()
    }
}
