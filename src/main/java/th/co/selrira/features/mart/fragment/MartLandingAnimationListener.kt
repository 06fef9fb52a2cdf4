/*
 * Runs when the child fragment's exit animation ends. It detaches the child and puts a top padding
 * of default_padding_24 back on the landing content. It also sets the home menu's bottom padding
 * to zero. The start and repeat callbacks do nothing.
 */
package th.co.selrira.features.mart.fragment

import android.view.animation.Animation
import androidx.fragment.app.Fragment
import th.`in`.robinhood.R
import res.ids.removeChildFragment

/*
 * Removes the child fragment and resets paddings once its exit animation ends.
 */
class MartLandingAnimationListener(
    private val fragment: MartLandingFragment,
    private val childFragment: Fragment,
    private val keepMenu: Boolean
) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        fragment.removeChildFragment(childFragment)
        fragment.binding.martLandingContent.setPadding(0, fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.default_padding_24), 0, 0)
        fragment.binding.homeMenu.setBottomPaddingHomeMenu(0)
        if (!keepMenu) {
            // The view model hears of the removal only when keepMenu is false.
            fragment.viewModel.onChildFragmentRemoved()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
