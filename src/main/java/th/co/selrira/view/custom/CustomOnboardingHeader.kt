/*
 * Builds an onboarding header from an inflated layout with a title, a plain sub title or a
 * two-label row, a name, a detail text and a start padding view. XML attributes supply the first
 * values and the hide flags when the view is built. The public setters change the same views
 * later, and each setter that shows one sub title form hides the other.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CustomOnboardingHeaderBinding
import app.resources.StyleableAttributes
import ui.ViewUtils

/**
 * custom header component, Onboarding
 */
class CustomOnboardingHeader @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private lateinit var binding: CustomOnboardingHeaderBinding

    init {
        // Must run before readAttributes, because that method writes into the inflated views
        // through the lateinit binding.
        initBinding()
        readAttributes(context, attributes)
    }

    private fun initBinding() {
        binding = CustomOnboardingHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // indexes below point into StyleableAttributes.onboardingHeader
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableAttributes.onboardingHeader, 0, 0)

        // Each index picks one entry of the styleable array. A missing string attribute gives null
        // and a missing boolean gives false, so by default nothing is hidden.
        val title = typedArray.getString(10)
        val subTitle = typedArray.getString(9)
        val emailTitle = typedArray.getString(2)
        val emailName = typedArray.getString(1)
        val name = typedArray.getString(7)
        val detail = typedArray.getString(0)
        val hiddenHeader = typedArray.getBoolean(8, false)
        val setHideSubTitle = typedArray.getBoolean(5, false)
        val setHideEmailTitle = typedArray.getBoolean(3, false)
        val setHideName = typedArray.getBoolean(4, false)
        val setHidePadding = typedArray.getBoolean(6, false)

        // set data
        setTitle(title)
        setSubTitle(subTitle)
        // Runs after setSubTitle, so once the view is built the label row is shown and the plain
        // sub title is hidden, even when only the sub title attribute is set, unless a hide flag
        // below says otherwise.
        setLabels(emailTitle, emailName)
        setName(name)
        setDetail(detail)
        // Every value has already been read at this point; the typed array must not be used after
        // recycle.
        typedArray.recycle()
        //hide views
        if (hiddenHeader) {
            ViewUtils.hide(binding.tvSubTitle)
            ViewUtils.hide(binding.tvName)
            ViewUtils.hide(binding.tvDetail)
            ViewUtils.hide(binding.llSubTitle)
        }

        if (setHideSubTitle) {
            ViewUtils.hide(binding.tvSubTitle)
        }

        if (setHideName) {
            ViewUtils.hide(binding.tvName)
        }

        if (setHidePadding) {
            ViewUtils.hide(binding.vwStartPadding)
        }

        if(setHideEmailTitle) {
            ViewUtils.hide(binding.llSubTitle)
        }
    }

    /**
     * will fully hide the start padding
     */
    fun hideStartPadding() {
        ViewUtils.hide(binding.vwStartPadding)
    }

    /**
     * set the two labels of the sub title row and show that row instead of the plain sub title
     */
    fun setLabels(title: String?, subTitle: String?) {
        binding.tvEmailSubTitle.text = title
        binding.tvEmailAdress.text = subTitle
        ViewUtils.hide(binding.tvSubTitle)
        ViewUtils.show(binding.llSubTitle)
    }

    /**
     * set detail
     */
    fun setDetail(detail: String?) {
        binding.tvDetail.text = detail
    }

    /**
     * set the name and show it
     */
    fun setName(name: String?) {
        binding.tvName.text = name
        ViewUtils.show(binding.tvName)
    }

    /**
     * set sub title and show it instead of the label row
     */
    fun setSubTitle(subTitle: String?) {
        binding.tvSubTitle.text = subTitle
        ViewUtils.show(binding.tvSubTitle)
        ViewUtils.hide(binding.llSubTitle)
    }

    /**
     * main title
     */
    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }
}
