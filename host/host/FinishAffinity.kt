// A screen's finishAffinity: on a device it finishes the screen and the screens beneath it in its task (the app's
// screens share one affinity); Robolectric finishes the screen alone. This keeps the screen, and the host finishes
// the screens beneath it.
package host

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

@Implements(Activity::class)
class FinishAffinity : ShadowActivity() {
    @Implementation
    override fun finishAffinity() { super.finishAffinity(); screens += realActivity }

    companion object {
        /** The screens that finished their affinity since the host last looked. */
        val screens = ArrayList<Activity>()
    }
}
