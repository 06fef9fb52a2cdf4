/*
 * A state panel shows an image, a title, a description and an optional refresh button, filled at
 * construction from the CommonStateLayout XML attributes. initViews must inflate the binding
 * before calling applyAttributes, because that method writes into the bound views. The public
 * setters change each part afterwards, and setVisibleButton shows or hides the button.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.FooterBinding
import app.listeners.StateListener
import res.ids.StyleableRes
import util.ifTrueGet
import util.setGone
import util.setOnClickDebounced
import util.setVisible

class CustomCommonStateLayout @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: FooterBinding

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        binding = FooterBinding.inflate(inflater, this, true)
        applyAttributes(context, attrs)
        binding.btRefresh.setOnClickDebounced {
            // No listener is notified on refresh
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes missing from the XML come back null, which leaves the image, title and
        // description empty. The button stays hidden unless buttonVisible is true.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CommonStateLayout, 0, 0)
        val descriptionString = typedArray.getString(StyleableRes.CommonStateLayout_descriptionText)
        val titleString = typedArray.getString(StyleableRes.CommonStateLayout_titleText)
        val imageDrawable = typedArray.getDrawable(StyleableRes.CommonStateLayout_imageDrawable)
        val buttonTextString = typedArray.getString(StyleableRes.CommonStateLayout_buttonText)
        val buttonState = typedArray.getBoolean(StyleableRes.CommonStateLayout_buttonVisible, false)
        val button = binding.btRefresh

        binding.imageView.setImageDrawable(imageDrawable)
        binding.subtitleText.text = descriptionString
        binding.titleText.text = titleString

        // When buttonVisible is true, the button is shown with buttonText. When ifTrueGet yields
        // null, the button is hidden with setGone.
        val buttonVisible = ifTrueGet(buttonState) {
            button.setVisible()
            button.text = buttonTextString
        }
        if (buttonVisible == null) button.setGone()

        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }

    fun setListener(listener: StateListener) {}


    /**
     * True shows the button and false hides it with setGone. The button text is left as it is.
     */
    fun setVisibleButton(isVisible: Boolean) {
        val button = binding.btRefresh
        val isTrueVisible = ifTrueGet(isVisible) { button.setVisible() }
        if (isTrueVisible == null) button.setGone()
    }

    fun setDescriptionText(description: String?) {
        binding.subtitleText.text = description
    }

    fun setTitleText(title: String?) {
        binding.titleText.apply { text = title }
    }

    fun setButtonText(buttonText: String) {
        binding.btRefresh.text = buttonText
    }

    /**
     * res is a drawable resource id.
     */
    fun setImage(res: Int) {
        binding.imageView.setImageResource(res)
    }

    fun setTitleColor(color: Int) {
        // color is a color resource id, resolved through ContextCompat against this view's
        // context, not a packed color value.
        binding.titleText.setTextColor(ContextCompat.getColor(context, color))
    }


}
