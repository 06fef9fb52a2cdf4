/*
 * Shows an empty or error state made of an image, a title, a description and an optional refresh
 * button. Its content is read once from XML attributes during construction and can be changed
 * afterwards through the setters. Taps on the button go to the RefreshListener that was set last.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.StateLayoutBinding
import extensions.hide
import extensions.onClick
import extensions.show
import app.listener.RefreshListener
import app.resources.StyleableAttributes
import util.whenTrue

class CustomStateLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: StateLayoutBinding
    private var listener: RefreshListener? = null

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        binding = StateLayoutBinding.inflate(inflater, this, true)

        // The binding must be inflated first, because bindAttributes writes into its views.
        bindAttributes(context, attrs)
        // If no listener has been set, the tap does nothing.
        binding.refreshButton.onClick { listener?.onRefresh() }
    }

    private fun bindAttributes(context: Context, attrs: AttributeSet?) {
        // The values below are read by position from this styleable: 4 as the title, 2 as the
        // description, 0 as the photo, 3 as button visibility and 1 as the button text.
        val attributes = context.obtainStyledAttributes(attrs, StyleableAttributes.CustomStateLayout, 0, 0)

        val title = attributes.getString(4)
        val description = attributes.getString(2)
        val photo = attributes.getDrawable(0)
        // A missing attribute defaults to false.
        val visible = attributes.getBoolean(3, false)
        val button = attributes.getString(1)

        binding.photoImage.setImageDrawable(photo)
        binding.titleText.text = title
        binding.descriptionText.text = description

        // whenTrue yields null when the flag is false, so the button is hidden then
        visible.whenTrue {
            binding.refreshButton.show()
            binding.refreshButton.text = button
        } ?: binding.refreshButton.hide()

        // The TypedArray is recycled only after every value has been read, and it must not be read
        // after this call.
        attributes.recycle()
    }

    fun setButtonText(text: String) {
        binding.refreshButton.text = text
    }

    fun setDescriptionText(description: String?) {
        binding.descriptionText.text = description
    }

    fun setImage(imageRes: Int) {
        binding.photoImage.setImageResource(imageRes)
    }

    fun setListener(listener: RefreshListener) {
        this.listener = listener
    }

    fun setTitleColor(color: Int) {
        // Expects a color resource id rather than a color value, because it is resolved through
        // ContextCompat.
        binding.titleText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTitleText(title: String?) {
        binding.titleText.text = title
    }

    fun setVisibleButton(visible: Boolean) {
        visible
            .whenTrue { binding.refreshButton.show() }
            ?: binding.refreshButton.hide()
    }

}
