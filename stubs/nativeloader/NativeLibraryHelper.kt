// Stand-in for the native-library loader helper that the calls SDK's PeerConnection imports
// (package nativeloader, not served); written from its one caller: load a library by name.
package nativeloader

import android.content.Context

object NativeLibraryHelper {
    @JvmStatic
    fun loadLibrary(context: Context, library: String) {
        System.loadLibrary(library)
    }
}
