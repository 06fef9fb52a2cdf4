package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import th.co.selrira.common.view.custom.CustomGradientTextView
import th.`in`.robinhood.R

/**
 * View binding of layout/title_banner_view (absent from the tree; written from TitleBannerView's calls):
 * the banner's box and its title.
 */
class TitleBannerViewBinding private constructor(
    val container: ConstraintLayout,
    val titleText: CustomGradientTextView
) {
    val root: ConstraintLayout get() = container

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleBannerViewBinding {
            val root = inflater.inflate(R.layout.title_banner_view, parent, false) as ConstraintLayout
            if (attachToParent) parent?.addView(root)
            return TitleBannerViewBinding(root, root.findViewById(R.id.titleText))
        }
    }
}
