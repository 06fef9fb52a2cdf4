package host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/**
 * The Android host's part of a run, under Robolectric: starts the backend stand-in, launches the
 * manifest's launcher activity, follows each activity the app starts, prints each screen's visible
 * texts and saves a PNG of it, and plays an optional steps file (system property host.steps):
 *
 *   tap @view_id_name | tap Visible text      click that view (or the clickable view holding the text)
 *   tap @view_id_name#3                        click the third view shown with that id (a list's rows share their ids)
 *   touch @view_id_name | touch Visible text  a finger's press and lift on that view, as a touch on a device: its touch
 *                                              listener sees them, then it clicks (a motion layout's OnClick; tap only clicks)
 *   type @view_id_name some text               put text into that field, or the input inside that field view (or type "its hint or text" some text)
 *   back                                       press back (the screen's own back handling runs, as with the device's back key)
 *   wait 2000                                  let 2000 ms pass (app clock and real time, for the backend)
 *   start full.class.Name                      start that activity with an explicit intent (like `am start`)
 *   start full.class.Name KEY=value ...        the same, with string extras (like `am start --es KEY value`)
 *   link scheme://some/uri                     open a link the way a browser or another app would (like `am start -a VIEW -d`)
 *   push title="T" body="B" key=value ...      deliver a push to the app's messaging service, as the push
 *                                              service would (title/body as its notification, the rest as
 *                                              data), then tap the notification it posts
 *   ring callerId orderId                      the other party calls the signed-in user: the calls service (backend
 *                                              stand-in) places the call and sends its push, delivered as in `push`
 *   dart channel method argument               a call from a Flutter screen's Dart side on that method channel (the
 *                                              Dart code is not in the tree; the argument is one string, e.g. JSON)
 *   screen                                     print the current screen again (and what the app sent a Flutter screen)
 *   allow                                      answer the app's pending permission request "allow"
 *   pick path/to/image.png                     the gallery answers the app's pending pick (GET_CONTENT) with that image file
 *   relaunch                                   close the app's screens and start it again from its launcher, as a person does
 *                                              after closing it (the splash then runs as a start signed in)
 *
 * The screen is a phone's (360 x 780 dp). The host runs the services the app starts (create, then each start command), and answers the device's push token
 * ([PushToken]). A screen that finishes is destroyed; one that finishes its affinity ([FinishAffinity]) and a start that
 * clears the task finish the screens beneath first; a stack of screens started at once ([StackStarts]) opens first to
 * last. The callee of a call the app dials picks up after 4 s (-Dbackend.calleeAnswerMillis).
 *
 * Not a test (no *Test name, so surefire leaves it); run by [Start] through JUnitCore.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h780dp", shadows = [PushToken::class, DeviceLocationServices::class, StackStarts::class, ContextStackStarts::class, FinishAffinity::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    private val shots = File(System.getProperty("host.screens", "target/host-screens")).apply { mkdirs() }
    private var shot = 0
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Test
    fun run() {
        PlainKeyStore.install()
        // A device has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        deviceLocation()
        if (System.getProperty("backend.calleeAnswerMillis") == null) System.setProperty("backend.calleeAnswerMillis", "4000")
        backend = BackendStandIn().start()
        println("host: backend stand-in at ${backend.url}")
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            open(launch)
            System.getProperty("host.steps")?.takeIf { it.isNotBlank() }?.let { File(it) }?.readLines()?.forEach { raw ->
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("#")) return@forEach
                println("host: > $line")
                step(line)
            }
        } finally {
            println("host: backend requests: " + backend.log.joinToString(", "))
            backend.stop()
        }
    }

    private fun step(line: String) {
        val verb = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (verb) {
            "tap" -> find(rest.trim('"'))?.let { clickable(it).run {
                // A touch on a disabled view clicks nothing, as on a device.
                if (!isEnabled) println("host: \"$rest\" is disabled") else { isPressed = true; performClick(); isPressed = false } } } ?: println("host: nothing shows \"$rest\"")
            "touch" -> find(rest.trim('"'))?.let { v -> listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(0L, 0L, it, v.width / 2f, v.height / 2f, 0)) } } ?: println("host: nothing shows \"$rest\"")
            "type" -> {
                val target = if (rest.startsWith('"')) rest.substring(1).substringBefore('"') else rest.substringBefore(' ')
                val text = (if (rest.startsWith('"')) rest.substring(1).substringAfter('"') else rest.substringAfter(' ', "")).trim()
                // The field itself, or the input inside a field view; a person taps into it (it takes the focus) first.
                val field = find(target)?.let { v -> all(v).firstOrNull { it is EditText } } as? EditText
                if (field != null && !field.isFocused) { field.requestFocus(); settle(300) }
                field?.setText(text) ?: println("host: no field $target")
            }
            "back" -> current()?.get()?.onBackPressed()
            "wait" -> settle(rest.toLongOrNull() ?: 1000)
            "start" -> { open(Intent().setClassName(app, rest.substringBefore(' ')).apply {
                rest.split(' ').drop(1).filter { '=' in it }.forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
            }); return }
            "link" -> { open(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(rest))); return }
            "push" -> { push(rest); return }
            "ring" -> { val (caller, order) = rest.split(' ').let { it[0] to it.getOrElse(1) { "" } }
                deliver(android.os.Bundle().apply { putString("sendbird_call", backend.calls.ring(caller, backend.calls.user, order).second) }); return }
            "dart" -> dart(rest)
            "screen" -> { show(); return }
            "allow" -> allow()
            "pick" -> pick(rest)
            "relaunch" -> { relaunch(); return }
            "key" -> (find(rest.substringBefore(' ')) as? TextView)?.onEditorAction(when (rest.substringAfter(' ', "")) {
                "search" -> android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH; "go" -> android.view.inputmethod.EditorInfo.IME_ACTION_GO
                else -> android.view.inputmethod.EditorInfo.IME_ACTION_DONE }) ?: println("host: no field $rest")
            else -> println("host: unknown step $verb")
        }
        settle(500)
        toDart()
        val returned = deliverResults()
        if (!follow() || returned) { resumeTop(); show() }
    }

    /** Screens another screen of the app covers, paused as on a device; the one on top again resumes (its onResume refreshes it). */
    private val paused = HashSet<ActivityController<out Activity>>()

    private fun resumeTop() {
        val top = current()?.takeIf { it in paused && !it.get().isFinishing } ?: return
        paused -= top
        runCatching { top.resume() }.onFailure { println("host: ${top.get().javaClass.name} failed to resume: $it") }
        settle(1000)
    }

    private val callers = ArrayList<Triple<Intent, Activity, ActivityController<out Activity>>>()

    /**
     * Each started activity's request (the caller's target and request code), read as it starts: Robolectric keys
     * requests by the intent's filter, so a later start of the same screen (a consent screen opening the next one)
     * would hide the first caller's request.
     */
    private val requests = HashMap<Intent, Pair<String?, Int>>()

    private fun request(intent: Intent): Pair<String?, Int>? = runCatching {
        val thread = RuntimeEnvironment.getActivityThread()
        val shadow = org.robolectric.shadow.api.Shadow.extract<Any>(thread.javaClass.getMethod("getInstrumentation").invoke(thread))
        val found = org.robolectric.shadows.ShadowInstrumentation::class.java
            .getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java).apply { isAccessible = true }.invoke(shadow, intent)
        fun field(name: String) = found.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(found)
        field("target") as String? to field("requestCode") as Int
    }.getOrNull()

    /** Hands each finished activity's result to the activity that started it, as the system does. */
    private fun deliverResults(): Boolean {
        val done = callers.filter { it.third.get().isFinishing }
        for ((intent, caller, controller) in done) {
            callers.remove(Triple(intent, caller, controller))
            val (code, data) = shadowOf(controller.get()).resultCode to shadowOf(controller.get()).resultIntent
            runCatching { requests.remove(intent)?.let { (target, request) -> shadowOf(caller).internalCallDispatchActivityResult(target, request, code, data) }
                ?: shadowOf(caller).receiveResult(intent, code, data) }
            settle(500)
        }
        return done.isNotEmpty()
    }

    /** The device's location fix (system property host.location, "lat,lng"; Siam Square if not given), location on. */
    private fun deviceLocation() {
        val (lat, lng) = System.getProperty("host.location", "13.7455,100.534").split(',').map { it.trim().toDouble() }
        val manager = shadowOf(app.getSystemService(android.location.LocationManager::class.java))
        manager.setLocationEnabled(true)
        manager.simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
    }

    /** The system's permission dialog answered "allow": grants what the current activity last asked for and tells it. */
    private fun allow() {
        val activity = current()?.get() ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return println("host: no permission request pending")
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // The system's location dialog (Android 12+) grants approximate location along with precise.
        if (android.Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // The answer comes back as the system's permission dialog returns it, so the activity takes its next request.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
    }

    /** The gallery's pick that the app started and `pick` answers: the asking activity and the pick's request. */
    private var gallery: Pair<Activity, Intent>? = null

    /** The gallery answers the pending pick with that image file, under a content URI as a gallery's provider gives it. */
    private fun pick(path: String) {
        val (activity, ask) = gallery ?: return println("host: no pick pending")
        val (target, code) = requests.remove(ask) ?: return
        gallery = null
        val uri = android.net.Uri.parse("content://media/external/images/media/1")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { File(path).inputStream() }
        shadowOf(activity).internalCallDispatchActivityResult(target, code, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The `relaunch` step: the app's screens close (the process stays, as after a person closes the app), then its launcher starts. */
    private fun relaunch() {
        stack.reversed().forEach { runCatching { it.get().finish(); it.pause().stop().destroy() } }
        stack.clear(); callers.clear(); requests.clear(); paused.clear()
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun push(args: String) {
        val data = android.os.Bundle().apply { putString("gcm.n.e", "1") }
        Regex("""(\w+)=("[^"]*"|\S+)""").findAll(args).forEach { m ->
            val (key, value) = m.destructured
            data.putString(if (key == "title" || key == "body") "gcm.n.$key" else key, value.trim('"'))
        }
        deliver(data)
    }

    /** Hands a push's data to the app's messaging service, runs the services it starts, then taps the notification posted. */
    private fun deliver(data: android.os.Bundle) {
        val manager = shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
        val before = manager.allNotifications.toSet()
        @Suppress("UNCHECKED_CAST")
        val cls = try { Class.forName("th.co.selrira.service.RobinHoodFirebaseMessagingService") as Class<out android.app.Service> } catch (e: ClassNotFoundException) {
            println("host: the messaging service is not in the build"); return
        }
        val service = Robolectric.buildService(cls).create().get() as com.google.firebase.messaging.FirebaseMessagingService
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(data))
        // The notification may come from a service the push starts, once the app has fetched what the push names.
        var posted: android.app.Notification? = null
        for (i in 1..12) {
            settle(250)
            services()
            // The one this push posted (the manager keeps them unordered).
            posted = (manager.allNotifications - before).lastOrNull() ?: continue
            break
        }
        if (posted == null) { println("host: no notification was posted"); return }
        println("host: notification: " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT))
        open(shadowOf(posted.contentIntent).savedIntent)
    }

    /** A call from the Dart side of the running Flutter engines on a channel; the app's handler answers it. */
    private fun dart(args: String) {
        val (channel, method, argument) = args.split(' ', limit = 3).let { Triple(it[0], it.getOrElse(1) { "" }, it.getOrNull(2)) }
        val engines = io.flutter.embedding.engine.FlutterEngineCache.getInstance().engines
        if (engines.isEmpty()) println("host: no Flutter engine runs")
        engines.forEach { it.dartExecutor.callFromDart(channel, io.flutter.plugin.common.MethodCall(method, argument), object : io.flutter.plugin.common.MethodChannel.Result {
            override fun success(result: Any?) = println("host: dart reply: $result")
            override fun error(code: String?, message: String?, details: Any?) = println("host: dart error $code: $message")
            override fun notImplemented() = println("host: no handler on $channel")
        }) }
    }

    private val sentToDart = java.util.IdentityHashMap<Any, Int>()

    /** Prints what the app sent the Dart side of its Flutter engines since the last look (a screen the host can't draw). */
    private fun toDart() = io.flutter.embedding.engine.FlutterEngineCache.getInstance().engines.forEach { engine ->
        val calls = engine.dartExecutor.callsToDart
        calls.drop(sentToDart[engine] ?: 0).forEach { println("host: to Dart on ${it.key}: ${it.value.method} ${it.value.arguments}".take(300)) }
        sentToDart[engine] = calls.size
    }

    private val services = HashMap<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()
    private var startId = 0

    /** Runs each service the app started since the last look, as the system does: created once, then its start command. */
    private fun services() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val name = intent.component?.className ?: continue
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(name) as Class<out android.app.Service>
                val running = services[name]?.takeUnless { shadowOf(it.get()).isStoppedBySelf }
                val controller = running ?: Robolectric.buildService(cls, intent).create().also { services[name] = it }
                controller.withIntent(intent).startCommand(0, ++startId)
                println("host: service $name" + (intent.action?.let { " ($it)" } ?: ""))
            } catch (e: Throwable) {
                println("host: service $name failed: $e")
            }
            settle(300)
        }
    }

    private fun current() = stack.lastOrNull { !it.get().isFinishing } ?: stack.lastOrNull()

    /**
     * Opens a screen. One the app starts while another of its screens is open (not finishing) joins that screen's task,
     * as on a device, unless it clears the task; a launch, a link or a notification from outside starts the task.
     */
    private fun open(intent: Intent, fromApp: Boolean = false) {
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) { println("host: no activity answers $intent"); return }
        @Suppress("UNCHECKED_CAST")
        val cls = try { Class.forName(name) as Class<out Activity> } catch (e: ClassNotFoundException) {
            println("host: $name is not in the build"); return
        }
        println("host: start $name")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) { stack.forEach { it.get().finish() }; destroyFinished() }
        val controller = Robolectric.buildActivity(cls, intent)
        shadowOf(controller.get()).setIsTaskRoot(!fromApp || stack.none { !it.get().isFinishing } ||
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        stack += controller
        try {
            controller.setup()
        } catch (e: Throwable) {
            println("host: $name failed to start: $e")
            e.printStackTrace(System.out)
            // The screen as far as it got when it stopped (a device shows that window until the app stops).
            runCatching { show() }
            return
        }
        try {
            settle(1500)
        } catch (e: Throwable) {
            // What stops an app on a device stops it here too; the run goes on with the steps file.
            println("host: $name stopped: $e")
        }
        show()
        follow()
    }

    /** Opens each activity the app started since the last look, the way the host would. */
    private fun follow(): Boolean {
        services()
        var opened = false
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return opened
            // The system's permission dialog, which `allow` answers.
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") { println("host: the app asks for " + next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString()); continue }
            request(next)?.let { requests[next] = it }
            // The gallery's pick, which `pick` answers.
            if (next.action == Intent.ACTION_GET_CONTENT) { println("host: the app asks the gallery for ${next.type}"); gallery = current()?.get()?.to(next); continue }
            val caller = current()?.get()
            current()?.takeIf { !it.get().isFinishing && paused.add(it) }?.let { runCatching { it.pause() } }
            open(next, fromApp = true)
            if (caller != null && stack.isNotEmpty()) callers += Triple(next, caller, stack.last())
            opened = true
        }
    }

    /** Destroys the finished screens, as the system does (their results are still read from them); finishAffinity finishes those beneath first. */
    private fun destroyFinished() {
        FinishAffinity.screens.apply { forEach { a -> stack.take(maxOf(stack.indexOfFirst { it.get() === a }, 0)).forEach { it.get().finish() } }; clear() }
        stack.filter { it.get().isFinishing }.forEach { stack -= it; paused -= it; runCatching { it.close() } }
    }

    /** Lets time pass on the app's clock while the backend answers on real threads. */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            destroyFinished()
            Thread.sleep(50)
            left -= 50
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun show() {
        val activity = current()?.get() ?: return
        val root = activity.window.decorView
        println("host: ---- screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(root).forEach { println("host:   $it") }
        val dialog = dialogOver(activity)
        dialog?.window?.decorView?.let { d ->
            println("host:   [dialog]"); texts(d).forEach { println("host:     $it") }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("host:   [toast] $it") }
        save(root, activity.javaClass.simpleName, dialog)
    }

    private fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is TextView) {
            val id = idName(view)?.let { "@$it " } ?: ""
            when {
                !view.text.isNullOrBlank() -> out += id + view.text.toString().replace('\n', ' ')
                view is EditText && !view.hint.isNullOrBlank() -> out += "$id(${view.hint})"
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    /** The dialog showing over this activity (one a screen beneath it opened is not over it). */
    private fun dialogOver(activity: Activity): android.app.Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && owner(it.context) === activity }

    private fun owner(context: android.content.Context?): Activity? =
        context as? Activity ?: (context as? android.content.ContextWrapper)?.let { owner(it.baseContext) }

    private fun save(root: View, name: String, dialog: android.app.Dialog? = null) {
        if (root.width <= 0 || root.height <= 0) return
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            // A dialog showing over the screen is drawn on it, centred as its window sits, the screen dimmed behind as its window asks.
            dialog?.window?.takeIf { it.decorView.width > 0 }?.let { w ->
                val d = w.decorView
                if (w.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                    canvas.drawColor((w.attributes.dimAmount * 255).toInt() shl 24)
                canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
                d.draw(canvas)
            }
            val file = File(shots, "%02d-%s.png".format(++shot, name))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("host:   png ${file.path}")
        } catch (e: Throwable) {
            println("host:   no png: $e")
        }
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun find(what: String): View? {
        val root = current()?.get()?.window?.decorView ?: return null
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        // "@id#2": the second shown view of that id (a list's rows share their ids).
        val nth = if (what.startsWith("@")) what.substringAfter('#', "1").toIntOrNull() ?: 1 else 1
        return listOfNotNull(dialog, root).firstNotNullOfOrNull { r ->
            all(r).filter { v ->
                v.isShown && if (what.startsWith("@")) idName(v) == what.substring(1).substringBefore('#')
                else (v as? TextView)?.text?.toString()?.trim() == what || (v as? EditText)?.hint?.toString() == what
            }.drop(nth - 1).firstOrNull()
        }
    }

    private fun all(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(all(view.getChildAt(i)))
    }

    private fun clickable(view: View): View {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        return v ?: view
    }
}
