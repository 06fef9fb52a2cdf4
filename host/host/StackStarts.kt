// A stack of screens started at once (startActivities, TaskStackBuilder: the system's startActivitiesAsUser), which
// Robolectric's instrumentation leaves unrecorded: recorded as its execStartActivities records them, one start each, so
// the host opens them as it opens every start. The host takes the last start first, so the stack is recorded top first:
// its first screen opens first and the last one ends on top, the others beneath it, as on a device.
package host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowInstrumentation

@Implements(android.app.Instrumentation::class)
class StackStarts : ShadowInstrumentation() {
    @Implementation
    fun execStartActivitiesAsUser(who: Context, thread: IBinder?, token: IBinder?, target: Activity?, intents: Array<Intent>, options: Bundle?, userId: Int): Int {
        execStartActivities(who, thread, token, target, intents.reversedArray(), options)
        return 0
    }
}

/** A context's startActivities (androidx's TaskStackBuilder calls it on the application), handed to the system's
 * startActivitiesAsUser as the framework's TaskStackBuilder starts a stack (the test runner's instrumentation would
 * record it bottom first, so the first screen would end on top). */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class ContextStackStarts : ShadowContextImpl() {
    @RealObject private lateinit var context: Context

    @Implementation
    fun startActivities(intents: Array<Intent>, options: Bundle?) {
        context.startActivitiesAsUser(intents, options, android.os.Process.myUserHandle())
    }
}
