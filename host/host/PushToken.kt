// The device's push token: on a device Google Play services registers the app with the push service and
// FirebaseMessaging.getToken() answers the token it gets; the host has no Play services, so this shadow
// answers a fixed token for the device (the host's `push` and `ring` steps deliver its pushes).
package host

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.google.firebase.messaging.FirebaseMessaging", isInAndroidSdk = false)
class PushToken {
    @Implementation fun getToken(): Task<String> = Tasks.forResult("host-device-push-token")
}
