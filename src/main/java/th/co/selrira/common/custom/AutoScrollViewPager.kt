/*
 * A ViewPager that advances one page at a time on a main-thread Handler timer, wrapping from the
 * last page to the first, or from the first to the last when moving left. startAutoScroll or
 * startAutoScrollDelayed sets autoScrolling and posts a message. Each delivery calls scrollToNext
 * and posts the next message after interval, so the loop runs until stopAutoScroll removes the
 * pending message. When stopOnTouch is set, pressing the pager pauses the loop and releasing it
 * resumes the loop. At construction the pager's internal scroller is swapped by reflection for a
 * SpeedScroller; if that fails, the stock scroller stays.
 */
package th.co.selrira.common.custom

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

@Suppress("PrivatePropertyName")
class AutoScrollViewPager(
    context: Context,
    attrs: AttributeSet?
) : ViewPager(context, attrs) {
    enum class Direction2 {
        LEFT, RIGHT
    }

    /**
     * Message code shared by every scheduled tick, so removing this code cancels whichever tick is
     * pending.
     */
    private var messageWhat = 0
    private var autoScrolling = false
    /**
     * Set only when a press stopped a running loop, so only the matching release restarts it.
     */
    private var resumeOnRelease = false

    companion object {
        fun intervalOf(v: AutoScrollViewPager) = v.interval

        fun getMessageWhat(v: AutoScrollViewPager) = v.messageWhat

        fun scheduleFor(v: AutoScrollViewPager, delay: Long) = v.sendDelayed(delay)
    }

    private var scroller: SpeedScroller? = null

    private var handler: Handler = ScrollHandler()

    private val defaultInterval = 1500
    private var interval: Long = defaultInterval.toLong()

    private var direction = Direction2.RIGHT

    private var stopOnTouch = true

    private var smoothWrap = true

    init {
        replaceScroller()
    }

    private fun sendDelayed(delay: Long) {
        // Removing the pending tick first keeps at most one tick queued, so repeated starts don't
        // stack extra timers.
        handler.removeMessages(messageWhat)
        handler.sendEmptyMessageDelayed(messageWhat, delay)
    }

    // Swaps ViewPager's internal scroller field for a SpeedScroller via reflection.
    @SuppressLint("PrivateApi")
    private fun replaceScroller() {
        try {
            fun find(owner: Class<*>, name: String) =
                owner.getDeclaredField(name).apply { isAccessible = true }
            // Fields are looked up by the names "k" and "B0" as they stand; if either is absent,
            // the exception is caught and the pager keeps its own scroller.
            val scrollerField = find(ViewPager::class.java, "k")
            val interpolatorField = find(ViewPager::class.java, "B0")
            // get(null) reads a static field, so every SpeedScroller reuses the same interpolator
            // instance.
            val interpolator = interpolatorField.get(null) as Interpolator
            val scroller = SpeedScroller(context, interpolator)
            this.scroller = scroller
            scrollerField.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scrollToNext() {
        // Needs at least two pages; with no adapter or one page, a tick changes nothing, but the
        // handler still reschedules.
        if ((adapter != null) && (adapter!!.count > 1)) {
            val currentItem = currentItem
            val totalCount = adapter!!.count
            // With 5 pages moving right from page 4, nextItem is 5, which equals the count, so the
            // pager goes to page 0; moving left from page 0 gives -1, so it goes to page 4.
            var nextItem = if (direction == Direction2.LEFT) currentItem - 1 else currentItem + 1
            if (nextItem < 0) {
                if (smoothWrap) {
                    setCurrentItem(totalCount - 1, true)
                } else {
                    setCurrentItem(totalCount - 1, false)
                }
            } else if (nextItem == totalCount) {
                if (smoothWrap) {
                    setCurrentItem(0, true)
                } else {
                    setCurrentItem(0, false)
                }
            } else {
                setCurrentItem(nextItem, true)
            }
        }
    }

    fun startAutoScroll() {
        autoScrolling = true
        sendDelayed(interval)
    }

    fun startAutoScrollDelayed(delay: Int) {
        autoScrolling = true
        sendDelayed(delay.toLong())
    }

    fun stopAutoScroll() {
        autoScrolling = false
        handler.removeMessages(messageWhat)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (stopOnTouch) {
            if (ev.action == MotionEvent.ACTION_DOWN && autoScrolling) {
                resumeOnRelease = true
                stopAutoScroll()
            } else if (ev.action == MotionEvent.ACTION_UP && resumeOnRelease) {
                resumeOnRelease = false
                startAutoScroll()
            }
        }
        // The parent is asked not to intercept on every event, so an enclosing scroll container
        // doesn't take over the swipe.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(ev)
    }

    /**
     * The new interval applies from the next reschedule; a tick already pending keeps its old
     * delay.
     */
    fun setInterval(interval: Long) {
        this.interval = interval
    }

    class SpeedScroller(
        context: Context,
        interpolator: Interpolator?
    ) : Scroller(context, interpolator) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Multiplying by 1.0 leaves the duration as given, so pages move at the stock speed.
            super.startScroll(startX, startY, dx, dy, (1.0 * duration).toInt())
        }
    }

    private inner class ScrollHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages with any other code are passed over.
            if (msg.what == getMessageWhat(this@AutoScrollViewPager)) {
                scrollToNext()
                // The next tick is queued only after this one has scrolled, which keeps the loop
                // going until stopAutoScroll removes it.
                scheduleFor(this@AutoScrollViewPager, intervalOf(this@AutoScrollViewPager))
            }
        }
    }
}
