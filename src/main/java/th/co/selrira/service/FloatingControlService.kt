/*
 * Runs a started service that puts a draggable round button in an overlay window on top of other
 * apps while a call is active. A command without the stop action inflates the view once, observes
 * the active call and adds the overlay at the top-right corner. A command with the stop action
 * removes the overlay and stops the service. The touch listener drags the view during a move,
 * opens the call screen on a tap and, on release, snaps the view to one of six screen regions. A
 * process lifecycle observer, registered only once, hides the overlay while the app is in the
 * background and shows it again when the app returns. The end of the observed call sends the stop
 * command.
 */
package th.co.selrira.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.call.CallController
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.math.sqrt
import app.logging.Logger2
import app.ui.model.Alignment
import app.common.prefs.SecureTokenStore
import th.co.selrira.view.activity.calneria.InAppCallActivity
import th.`in`.robinhood.R

class FloatingControlService : Service() {

    /**
     * Supplies the active call and registers the listener whose end callback stops this service.
     */
    @Inject
    lateinit var robinhoodCall: CallController

    @Inject
    lateinit var callHelper: SecureTokenStore

    /**
     * Fetched on the first command and reused by the add, move and remove steps.
     */
    private var windowManager: WindowManager? = null
    private var floatingWidth: Int = 0
    private var floatingHeight: Int = 0
    /**
     * Read when the overlay is added. The snap logic reuses these values, so they stay 0 until
     * addFloatingView has run.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0

    private var floatingView: ViewGroup? = null

    /**
     * Kept so that onDestroy can unregister it. The null check in onStartCommand uses it to
     * register the observer only once.
     */
    private var processObserver: LifecycleObserver? = null

    companion object {
        /**
         * A command with no action, which onStartCommand treats as a request to show the overlay.
         */
        fun startFloating(context: Context) {
            val floatingService =
                Intent(context, FloatingControlService::class.java)
            context.startService(floatingService)
        }

        fun stopFloating(context: Context) {
            // Goes through startService so the request reaches onStartCommand, which removes the
            // view before calling stopSelf.
            val stopFloatingService = Intent(context, FloatingControlService::class.java).apply {
                action = "th.in.robinhood.stopfloating.service"
            }
            context.startService(stopFloatingService)
        }
    }

    /**
     * Returning null means clients can start this service but cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must finish here, before onStartCommand reads robinhoodCall.
        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        // Unregisters from the process-wide lifecycle so its callbacks no longer touch this
        // service's view after destruction.
        processObserver?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        processObserver = null
        super.onDestroy()
    }

    /**
     * The active call is observed once the floating control shows (the call screen is closed), and its end stops the
     * service. A call has one listener: observing it when a stop request creates the service (the call screen's
     * start) would take it from the call screen, which then never hears the call connect.
     */
    private fun observeActiveCall() {
        val callId = robinhoodCall.activeCall?.callId
        // With no active call nothing is observed, so the overlay will not remove itself when a
        // call ends.
        if (callId != null) {
            // Only the last callback, for call end, does anything. The other three are no-ops.
            robinhoodCall.observeCall(
                callId,
                {},
                {},
                {},
                ::handleOnEndedCall
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Created once and reused, so repeated start commands do not inflate a second view.
        if (windowManager == null) {
            windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        if (floatingView == null) {
            // Inflated with no parent because the view is attached through the window manager, not
            // a view hierarchy.
            floatingView = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_floating_control_view,
                null
            ) as ViewGroup
        }

        // The action is compared ignoring case. A null intent, which START_STICKY delivers on
        // restart, takes the show branch.
        if (intent?.action != null && intent.action.equals(
                "th.in.robinhood.stopfloating.service",
                true
            )
        ) {
            // The view is removed before stopSelf so no overlay window stays attached.
            removeFloatingView()
            stopSelf()
        } else {
            observeActiveCall()
            addFloatingView()
        }

        // This runs on both branches. On the stop path, onDestroy removes the observer again.
        if (processObserver == null) {
            val observer = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onEnterBackground() {
                    floatingView?.visibility = View.GONE
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onEnterForeground() {
                    floatingView?.visibility = View.VISIBLE
                }
            }
            processObserver = observer
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }

        // If the process is killed, the service is recreated and receives a null intent, which
        // shows the overlay again.
        return START_STICKY
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addFloatingView() {
        // A view that is already attached has a parent, so addView is never called twice for the
        // same view.
        if (floatingView?.parent == null) {
            val layoutParams = createLayoutParams()
            layoutParams.apply {
                // Example: with xdpi 320, dpToPx gives 85 × 320 / 160 = 170 px per side.
                height = dpToPx(85)
                width = dpToPx(85)
            }
            floatingWidth = layoutParams.width
            floatingHeight = layoutParams.height

            // These fall back to 0 when no window manager is available.
            screenHeight = windowManager?.defaultDisplay?.height ?: 0
            screenWidth = windowManager?.defaultDisplay?.width ?: 0
            layoutParams.apply {
                gravity = Gravity.TOP or Gravity.START
                // Example: 1080 − 170 = 910, which puts the button flush with the right edge.
                x = screenWidth - floatingWidth
                y = 0
            }
            windowManager?.addView(floatingView, layoutParams)
            try {
                setTouchListener(layoutParams)
            } catch (e: Exception) {
                Logger2.log(e.message)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setTouchListener(layoutParams: WindowManager.LayoutParams) {
        floatingView?.setOnTouchListener(
            object : View.OnTouchListener {
                private var lastX: Int = 0
                private var lastY: Int = 0
                private var downX: Int = 0
                private var downY: Int = 0

                override fun onTouch(view: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Stores the press point in the view's own coordinates, used only for
                            // tap detection.
                            downX = event.x.toInt()
                            downY = event.y.toInt()
                        }
                        // A release within 2 dp of the press counts as a tap. Example: press (10,
                        // 10), release (11, 11) gives 1.41 px, which at density 2 is 0.71 dp, so
                        // it is a tap.
                        MotionEvent.ACTION_UP -> if (distanceTo(
                                downX,
                                downY,
                                event.x,
                                event.y
                            ) < 2
                        ) {
                            openInAppCall()
                        } else {
                            // Any other release snaps the view using raw screen coordinates.
                            moveToRegion(
                                Point(
                                    event.rawX.toInt(),
                                    event.rawY.toInt()
                                )
                            )
                        }
                        MotionEvent.ACTION_MOVE -> {
                            lastX = layoutParams.x
                            lastY = layoutParams.y
                            // Centres the view horizontally under the finger and puts its bottom
                            // edge at the finger. Example: rawX 500 and width 170 give x = 415.
                            layoutParams.x = (event.rawX - floatingWidth / 2).toInt()
                            layoutParams.y = (event.rawY - floatingHeight).toInt()
                            // If updateViewLayout fails, the error is swallowed and the event is
                            // reported as not handled.
                            return try {
                                windowManager?.updateViewLayout(floatingView, layoutParams)
                                true
                            } catch (e: Exception) {
                                false
                            }
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                    // Every event is consumed so the view keeps receiving the move and up events
                    // of the gesture.
                    return true
                }
            }
        )
    }

    private fun distanceTo(startX: Int, startY: Int, endX: Float, endY: Float): Float {
        val x = startX - endX
        val y = startY - endY
        // The pixel distance is converted to dp so the tap threshold does not depend on screen
        // density.
        return pxToDp(sqrt(x * x + y * y))
    }

    private fun dpToPx(dp: Int): Int {
        // Scales by physical xdpi over 160, not by the logical density that pxToDp uses.
        return (dp * (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    private fun pxToDp(px: Float): Float {
        return px / resources.displayMetrics.density
    }

    // The screen is split into three rows and two columns to pick the snap corner or edge
    private fun getSnapRegion(position: Point): Alignment {
        // Example: on a 1080 × 1920 screen the dividers are y = 640 and x = 540. A release at
        // (700, 1500) falls below 1280 and right of 540, so it snaps BOTTOM_RIGHT.
        val dividerTop = screenHeight / 3
        val dividerLeft = screenWidth / 2

        return when {
            position.y <= dividerTop -> if (position.x < dividerLeft) Alignment.TOP_LEFT else Alignment.TOP_RIGHT
            position.y <= dividerTop * 2 -> if (position.x < dividerLeft) Alignment.CENTER_LEFT else Alignment.CENTER_RIGHT
            else -> if (position.x < dividerLeft) Alignment.BOTTOM_LEFT else Alignment.BOTTOM_RIGHT
        }
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        // TYPE_PHONE is used before Android O and TYPE_APPLICATION_OVERLAY from O on. Both draw
        // over other apps only with the overlay permission.
        val windowType =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_PHONE else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        return WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            windowType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
    }

    private fun removeFloatingView() {
        // The view is removed only when attached, because the window manager rejects removing a
        // view it does not hold.
        if (floatingView?.parent != null) {
            windowManager?.removeView(floatingView)
        }
    }

    private fun openInAppCall() {
        // Stops the overlay first so it is gone while the call screen is shown.
        stopFloating(this)
        startActivity(InAppCallActivity.createIntent(this))
    }

    private fun moveToRegion(position: Point) {
        val viewToMove = floatingView ?: return
        val layoutParams = viewToMove.layoutParams as WindowManager.LayoutParams

        // Example: height 1920 gives 960. With a 170 px view, y = 875 centres it vertically.
        val horizontalCenterY = screenHeight / 2

        when (getSnapRegion(position)) {
            Alignment.TOP_LEFT -> {
                layoutParams.x = 0
                layoutParams.y = 0
            }
            Alignment.TOP_RIGHT -> {
                // Uses the view's measured width, not floatingWidth, to sit flush against the
                // right edge.
                layoutParams.x = screenWidth - viewToMove.width
                layoutParams.y = 0
            }
            Alignment.CENTER_LEFT -> {
                layoutParams.x = 0
                layoutParams.y = horizontalCenterY - viewToMove.height / 2
            }
            Alignment.CENTER_RIGHT -> {
                layoutParams.x = screenWidth - viewToMove.width
                layoutParams.y = horizontalCenterY - viewToMove.height / 2
            }
            Alignment.BOTTOM_LEFT -> {
                layoutParams.x = 0
                layoutParams.y = screenHeight - viewToMove.height
            }
            Alignment.BOTTOM_RIGHT -> {
                layoutParams.x = screenWidth - viewToMove.width
                layoutParams.y = screenHeight - viewToMove.height
            }
        }
        windowManager?.updateViewLayout(viewToMove, layoutParams)
    }

    private fun handleOnEndedCall() {
        // Ending goes through the stop command so that removal and stopSelf run in onStartCommand.
        stopFloating(this)
    }
}
