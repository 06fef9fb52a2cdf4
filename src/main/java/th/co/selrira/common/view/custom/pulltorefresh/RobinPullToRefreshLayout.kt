/*
 * Wraps one content view in a pull-to-refresh gesture. Dragging down while the content is at its
 * top moves the content down and grows a header message view above it to the same height.
 * onInterceptTouchEvent takes over a mostly vertical downward drag, and onTouchEvent maps the
 * finger distance to a damped translation. On release, the content either settles at the refresh
 * position and the listener's onRefreshing is called, or it slides back to 0. finishRefresh runs
 * the reset animation and reports onRefreshComplete when it ends; refreshing and swipeEnabled gate
 * both touch handlers.
 */
package th.co.selrira.common.view.custom.pulltorefresh

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import ui.dialog.LottieMessageView
import app.listeners.RefreshListener

class RobinPullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var refreshListener: RefreshListener? = null

    /**
     * Created after inflation in createHeaderView; its height follows the content's translation on
     * every drag and animation frame.
     */
    private var headerView: LottieMessageView? = null
    /**
     * With factor 10 this gives 1 - (1 - t)^20, so damping only shows near t = 0: at t = 0.1 the
     * factor is about 0.88, and at t = 0.5 it is nearly 1.
     */
    private val interpolator = DecelerateInterpolator(10f)

    /**
     * Pixel values of PULL_THRESHOLD_DP and REFRESH_THRESHOLD_DP, set in initialize.
     */
    private var pullThreshold: Float = 0f
    private var refreshThreshold: Float = 0f
    private var contentView: View? = null
    private var refreshing: Boolean = false
    private var initialX: Float = 0f
    /**
     * Where the gesture went down, recorded in onInterceptTouchEvent and used by onTouchEvent as
     * the drag origin.
     */
    private var initialY: Float = 0f
    private var lastY: Float = 0f
    private var touchSlop: Int = 0

    /**
     * When false, canPullDown reports true, so no pull is started.
     */
    private var toolbarExpanded: Boolean = true
    private var swipeEnabled: Boolean = true

    private var releaseAnimator: ValueAnimator? = null
    private var resetAnimator: ValueAnimator? = null

    init {
        val metrics = context.resources.displayMetrics
        initialize(metrics)
    }

    private fun initialize(metrics: DisplayMetrics) {
        if (childCount > 1) {
            throw RuntimeException("You can only attach one child.")
        }
        pullThreshold =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                PULL_THRESHOLD_DP,
                metrics
            )
        refreshThreshold =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                REFRESH_THRESHOLD_DP,
                metrics
            )

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop

        // Runs on a later message of the UI thread, after children have been attached, so
        // getChildAt(0) can return the content.
        post {
            contentView = getChildAt(0)
            createHeaderView()
        }
    }

    private fun createHeaderView() {
        headerView = LottieMessageView(context)
        // Height starts at 0, so the header takes no room until the content is pulled.
        val layoutParams = FrameLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            0
        )

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL

        headerView?.layoutParams = layoutParams

        // Calls the superclass addView, so the header skips the one-child check in this class's
        // addView.
        addChildView(headerView)
        setupAnimators()
    }

    private fun setupAnimators() {
        // Without content there is nothing to animate; the animators stay unset, and finishRefresh
        // then only clears refreshing.
        val content = contentView ?: return

        // Starts at the translation where the pull was released and settles at the refresh rest
        // position (75dp).
        releaseAnimator = ValueAnimator.ofFloat(pullThreshold, refreshThreshold).apply {
            addUpdateListener { animation ->
                val translation = animation.animatedValue as Float
                content.translationY = translation
                headerView?.layoutParams?.height = translation.toInt()
                headerView?.requestLayout()
            }
            duration = 200L
        }

        resetAnimator = ValueAnimator.ofFloat(refreshThreshold, 0f).apply {
            addUpdateListener { animation ->
                val translation = animation.animatedValue as Float

                // progress falls from 1 to 0, and the damping factor keeps the slide close to
                // linear until near the end. Example: at 0.1 × refreshThreshold, the view sits at
                // about 0.088 × refreshThreshold.
                val progress = translation / refreshThreshold
                val interpolatedProgress =
                    this@RobinPullToRefreshLayout.interpolator.getInterpolation(progress)
                val interpolatedTranslation = translation * interpolatedProgress

                content.translationY = interpolatedTranslation
                headerView?.layoutParams?.height = interpolatedTranslation.toInt()
                headerView?.requestLayout()
            }
            duration = AUTO_SCROLL_DURATION
        }
    }

    private fun addChildView(child: View?) {
        super.addView(child)
    }

    override fun addView(child: View) {
        // Rejects the call when any child, content or header, is already attached.
        if (childCount >= 1) {
            throw RuntimeException("You can only attach one child.")
        }
        contentView = child
        super.addView(child)
        // The animators capture the content view, so they are rebuilt for the new child.
        setupAnimators()
    }

    fun finishRefresh() {
        // Cleared first, so touches are handled again while the content slides back to 0.
        refreshing = false
        resetAnimator?.run {
            // A listener left from an earlier refresh would report completion again
            removeAllListeners()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (refreshListener != null) refreshListener?.onRefreshComplete()
                }
            })
        }
        resetAnimator?.start()
    }

    fun setOnRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }

    fun setEnable(isEnable: Boolean) {
        swipeEnabled = isEnable
    }

    fun setDescription(message: String) {
        headerView?.setDescription(message)
    }


    fun isRefreshing(): Boolean {
        return refreshing
    }

    /**
     * Tells the layout whether a collapsing toolbar is open; while it is not, no pull is started.
     */
    fun setIsToolbarExpand(toolbarExpanded: Boolean) {
        this.toolbarExpanded = toolbarExpanded
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (refreshing || !swipeEnabled) {
            return super.onTouchEvent(event)
        }

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                lastY = event.y
                // initialY comes from the ACTION_DOWN seen in onInterceptTouchEvent.
                val dy = lastY - initialY
                // Pull distance kept between 0 and twice the pull threshold
                val scrollTop =
                    0f.coerceAtLeast((pullThreshold * PULL_SCROLL_FORMULA).coerceAtMost(dy))

                contentView?.run {

                    // Example with pullThreshold 150 px: a 100 px drag gives progress 1/3, a
                    // factor near 1 and a translation of about 50 px; a drag of 300 px or more
                    // gives the cap of 150 px. The content moves about half the finger distance.
                    val progress = scrollTop / PULL_SCROLL_FORMULA / pullThreshold
                    val interpolatedProgress = interpolator.getInterpolation(progress)
                    val interpolatedTranslation =
                        scrollTop * interpolatedProgress / PULL_SCROLL_FORMULA
                    translationY = interpolatedTranslation
                    headerView?.layoutParams?.height = interpolatedTranslation.toInt()
                    headerView?.requestLayout()
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                contentView?.run {
                    // A release at or past refreshThreshold (75 dp) starts a refresh; with the
                    // half-distance mapping, that takes about 150 dp of finger travel.
                    if (translationY >= refreshThreshold) {
                        // Starts from the current translation, which can reach pullThreshold, and
                        // settles at refreshThreshold.
                        releaseAnimator?.setFloatValues(translationY, refreshThreshold)
                        releaseAnimator?.start()
                        refreshing = true
                        refreshListener?.onRefreshing()
                    } else {
                        val startTranslation = translationY
                        ValueAnimator.ofFloat(startTranslation, 0f).apply {
                            addUpdateListener { animation ->
                                val translation = animation.animatedValue as Float

                                val progress = translation / refreshThreshold
                                val interpolatedProgress =
                                    this@RobinPullToRefreshLayout.interpolator.getInterpolation(progress)
                                val interpolatedTranslation = translation * interpolatedProgress

                                this@run.translationY = interpolatedTranslation
                                headerView?.layoutParams?.height = interpolatedTranslation.toInt()
                                headerView?.requestLayout()
                            }
                            // Duration scales with distance: a release at half of refreshThreshold
                            // slides back in 150 ms.
                            duration =
                                (startTranslation * AUTO_SCROLL_DURATION / refreshThreshold).toLong()
                            start()
                        }
                    }
                }
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        var isIntercept = false
        if (refreshing || !swipeEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val ev = MotionEvent.obtain(event)
                initialX = ev.x
                initialY = event.y
                lastY = initialY
            }

            MotionEvent.ACTION_MOVE -> {
                // A move more than the touch slop sideways of the down point is not intercepted.
                if (Math.abs(event.x - initialX) > touchSlop) {
                    isIntercept = false
                    return isIntercept
                }

                val dy = event.y - initialY

                // Only a downward move of more than 5 px, while the content cannot scroll up and
                // the toolbar is expanded, hands the gesture to onTouchEvent.
                if (dy > 5 && !canPullDown()) {
                    isIntercept = true
                }
                return isIntercept
            }
        }
        return if (!isIntercept) super.onInterceptTouchEvent(event) else isIntercept
    }

    private fun canPullDown(): Boolean {
        // True when the content can still scroll toward its top or the toolbar is collapsed; with
        // no content view, only the toolbar decides.
        return contentView?.canScrollVertically(-1) ?: false || !toolbarExpanded
    }

    companion object {

        private const val PULL_THRESHOLD_DP: Float = 150.0f
        private const val REFRESH_THRESHOLD_DP: Float = 75.0f
        private const val AUTO_SCROLL_DURATION: Long = 300
        /**
         * The drag is capped at twice pullThreshold, and the translation is about the drag divided
         * by this value.
         */
        private const val PULL_SCROLL_FORMULA: Int = 2
    }
}
