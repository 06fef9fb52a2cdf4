/*
 * An address block that shows a merchant line and a destination line. It is inflated into this
 * constraint layout and first filled from XML attributes, then callers can change it through
 * setters. It also holds an order-list button, a merchant icon and an outer container whose
 * padding and visibility callers control.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CustomAddressBinding
import app.resources.StyleableAttributes
import res.ids.hide
import res.ids.show

class CustomAddress @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyles: Int = 0
) : ConstraintLayout(context, attrs, defStyles) {

    private lateinit var binding: CustomAddressBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = CustomAddressBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Attribute positions are fixed: index 1 feeds the merchant text and index 0 the
        // destination, and getString returns null for an attribute that is not set.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.addressAttrs, 0, 0)

        val merchantText = typedArray.getString(1)
        val destinationText = typedArray.getString(0)

        binding.merchant.setText(merchantText)
        binding.destination.setText(destinationText)

        // The typed array is recycled only after both reads, because it cannot be used once
        // recycled.
        typedArray.recycle()
    }

    fun hideAddress() {
        binding.container.hide()
    }

    fun setMerchantAndDestination(merchant: String?, destination: String) {
        binding.merchant.text = merchant
        binding.destination.text = destination
    }

    fun setAddressPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.container.setPadding(left, top, right, bottom)
    }

    fun showOrderListButton() {
        binding.viewOrderList.show()
    }

    /**
     * Returns the gradient button itself so callers can attach click handlers or change its
     * colours.
     */
    fun getOrderListDetailButtonView(): CustomGradientTextView = binding.viewOrderList

    fun setIconAddress(id: Int) {
        binding.merchantImage.setImageResource(id)
    }

    fun setIconStart(id: Int){
        // This sets the same image view as setIconAddress.
        binding.merchantImage.setImageResource(id)
    }

    fun setViewDetailButton(textId: Int) {
        binding.viewOrderList.text = resources.getText(textId)
    }

}
