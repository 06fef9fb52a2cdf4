// Stand-in for the root-detection library the app imports under the minified name kf.b_2 (its
// check n() = "is this device rooted"; the library is not served here). It checks as such a library
// does: an `su` binary in the usual system paths, or a build signed with test keys. Nothing here makes
// the check pass or fail on purpose: the answer is the device's (under Robolectric, the host's).
package kf

import android.content.Context
import android.os.Build
import java.io.File

@Suppress("ClassName", "UNUSED_PARAMETER")
class b_2(context: Context) {

    fun n(): Boolean = Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it, "su").exists() }

    private companion object {
        val SU_PATHS = listOf(
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
            "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/",
            "/system/xbin/", "/cache/", "/data/", "/dev/"
        )
    }
}
