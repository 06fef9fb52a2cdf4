/*
 * Works as a MotionLayout menu that inflates its own content, reports item taps to a
 * ResultListener and reacts when a transition finishes. The constructor inflates the binding,
 * onFinishInflate installs the transition listener, and item clicks are wired only once
 * setListener is called. When a transition ends in the start state, the app bar touch handler is
 * reset and dismissListener fires. In any other state, app bar touches are consumed and collapse
 * the menu when cancelableOnTouchOutSide is set.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import app.binding.ActivityDetailBinding
import app.common.enums.FabType
import app.listeners.ResultListener
import util.ifTrueGet
import util.setGone
import util.setVisible

class FloatingNavigateMenu @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defaultAttribute: Int = 0
) : MotionLayout(context, attributeSet, defaultAttribute) {

    /**
     * Stays null until setListener runs, and every call goes through ?., so taps report nothing
     * before then.
     */
    private var listener: ResultListener? = null
    /**
     * Assigned in init, before any other member can read it.
     */
    private lateinit var binding: ActivityDetailBinding
    var dismissListener: (() -> Unit)? = null
    /**
     * Read only by the app bar touch handler that is installed while the menu is away from its
     * start state.
     */
    var cancelableOnTouchOutSide = false

    // region init
    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Passing true as attachToParent makes the inflated views children of this MotionLayout.
        binding = ActivityDetailBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupTransitionListener() {
        // The listener goes on binding.layout, the inner layout, not on this view.
        binding.layout.setTransitionListener(MenuTransitionListener(binding, this))
    }

    private class MenuTransitionListener(
        private val binding: ActivityDetailBinding,
        private val menu: FloatingNavigateMenu
    ) : TransitionListener {
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        }


        override fun onTransitionCompleted(motionLayout: MotionLayout?, stateId: Int) {

            // If motionLayout is null this is null, the comparison fails and the open-state branch
            // runs.
            val startStateId = motionLayout?.startState
            if (startStateId == stateId) {
                // Returning false hands app bar touches back to normal handling once the menu is
                // closed.
                binding.appBar.setOnTouchListener { _, _ -> false }
                // Fires every time a transition settles in the start state.
                menu.dismissListener?.invoke()

            } else {
                // While the menu is open, touches outside it are consumed and may close it
                binding.appBar.setOnTouchListener { _, _ ->
                    if (menu.cancelableOnTouchOutSide) {
                        menu.collapse()
                    }
                    return@setOnTouchListener true
                }
            }
        }


        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        }

        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
        }

    }

    /**
     * A second call replaces the listener and re-registers the click handlers, because each setter
     * replaces the earlier handler.
     */
    fun setListener(listener: ResultListener) {
        this.listener = listener
        setupListeners()
    }

    // endregion init


    // region events


    private fun setupListeners() {
        with(binding) {
            titleBar.setOnClickListener {
                setFabVisible(FabType.FAVORITE_FAB, false)
                collapse()
                // Progress is read just after collapse() is requested, and 1f means the end state,
                // so the result is reported only when this check passes.
                if (layout.progress == 1f) {
                    listener?.onResultLoaded(FabType.FAVORITE_FAB)
                }

            }
            infoLayout.setOnClickListener {
                setFabVisible(FabType.MESSAGE_FAB, false)
                collapse()
                if (layout.progress == 1f) {
                    listener?.onResultLoaded(FabType.MESSAGE_FAB)
                }

            }
            statsLayout.setOnClickListener {
                setFabVisible(FabType.ORDERING_FAB, false)
                collapse()
                if (layout.progress == 1f) {
                    listener?.onResultLoaded(FabType.ORDERING_FAB)
                }
            }

            // Returning false lets the touch continue to other handlers. onLoadStarted runs on
            // each ACTION_UP.
            headerLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    listener?.onLoadStarted()
                }
                return@setOnTouchListener false
            }
        }
    }
    // endregion events

    // region helping functions
    fun collapse() {
        binding.layout.transitionToStart()
    }

    fun setMessageMenuVisible(visible: Boolean) {
        if (visible) setVisible(binding.infoLayout) else setGone(binding.infoLayout)
    }

    /**
     * Each FabType controls one icon, for example MESSAGE_FAB controls iconRefresh. Types not
     * listed here are ignored.
     */
    fun setFabVisible(fabType: FabType, visible: Boolean) {
        when (fabType) {
            FabType.FAVORITE_FAB -> {
                // When ifTrueGet yields null, the elvis operator falls back to View.GONE.
                binding.iconBack.visibility =
                    ifTrueGet(visible, FavoriteVisibility) ?: View.GONE
            }
            FabType.ORDERING_FAB -> {
                binding.iconMenu.visibility =
                    ifTrueGet(visible, OrderingVisibility) ?: View.GONE
            }
            FabType.HOME_FAB -> {
                binding.iconShare.visibility =
                    ifTrueGet(visible, HomeVisibility) ?: View.GONE
            }
            FabType.MESSAGE_FAB -> {
                binding.iconRefresh.visibility =
                    ifTrueGet(visible, MessageVisibility) ?: View.GONE
            }
            else -> {
            }
        }
    }

    // endregion helping functions

    // region Constants
    private object FavoriteVisibility : (() -> Int) {
        /**
         * Each of these objects is a function that returns View.VISIBLE and is passed to ifTrueGet
         * in setFabVisible.
         */
        override fun invoke(): Int {
            return View.VISIBLE
        }
    }

    private object MessageVisibility : (() -> Int) {
        override fun invoke(): Int {
            return View.VISIBLE
        }
    }

    private object OrderingVisibility : (() -> Int) {
        override fun invoke(): Int {
            return View.VISIBLE
        }
    }

    private object HomeVisibility : (() -> Int) {
        override fun invoke(): Int {
            return View.VISIBLE
        }
    }
    // endregion Constants

    // region overridden methods

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The transition listener is installed once the view's declared children have been
        // inflated.
        setupTransitionListener()
    }
    // endregion overridden methods


    // region extra functions
    fun setBottomPaddingHomeMenu(paddingValue: Int) {
        // Sets only the bottom padding and sets left, top and right to zero.
        binding.actionsLayout.setPadding(0, 0, 0, paddingValue)
    }
    // endregion extra functions

    companion object
}
