/*
 * Hosts an inflated switch layout in a ConstraintLayout and ties the bottom text's visibility to
 * the switch state. Construction inflates the binding and then attaches the checked-change
 * listener, so every later toggle, by the user or through setSwitch, goes through
 * updateBottomTextVisibility. The name and bottom-text setters also make their view visible, so
 * setting the bottom text while the switch is checked shows it until the next state change.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.MartDisplay
import app.util3.invisible
import app.util3.visible

/**
 * Switch row whose bottom text (the consent's reject description) is shown while the switch is
 * unchecked and hidden with invisible() while it is checked.
 */
class CustomGradientSwitchView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: MartDisplay

    init {
        // Runs during construction, so binding is initialized before any public method can touch
        // it.
        initBinding()
    }

    private fun initBinding() {
        binding = MartDisplay.inflate(LayoutInflater.from(context), this, true)

        setupSwitchListener()
    }

    private fun setupSwitchListener() {
        // The listener receives only changes of state; it does not run for the initial state of
        // the inflated switch.
        binding.swToggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateBottomTextVisibility(isChecked)
        }
    }

    private fun updateBottomTextVisibility(isChecked: Boolean) {
        if (isChecked) {
            hideBottomText()
        } else {
            showBottomText()
        }
    }

    fun showBottomText() {
        binding.tvBottomText.visible()
    }

    fun hideBottomText() {
        binding.tvBottomText.invisible()
    }

    fun setNameColor(colorRes: Int) {
        binding.tvName.setTextColor(
            ContextCompat.getColor(binding.tvName.context, colorRes),
        )
    }

    fun setName(@StringRes nameRes: Int) {
        // getText keeps any styled spans in the string resource, unlike the getString used for the
        // bottom text.
        binding.tvName.text = binding.tvName.context.getText(nameRes)
        binding.tvName.visible()
    }

    fun setName(name: String) {
        binding.tvName.text = name
        binding.tvName.visible()
    }

    fun setBottomTextWithoutLink(@StringRes nameRes: Int) {
        binding.tvBottomText.text = binding.tvBottomText.context.getString(nameRes)
        binding.tvBottomText.visible()
    }

    fun setBottomTextWithoutLink(name: String?) {
        binding.tvBottomText.text = name
        binding.tvBottomText.visible()
    }

    fun setSwitch(isCheck: Boolean) {
        binding.swToggleSwitch.isChecked = isCheck
        // The visibility update is called directly because the checked-change listener fires only
        // when the value actually changes. Setting true on an already checked switch would
        // otherwise leave a bottom text that setBottomTextWithoutLink just made visible.
        updateBottomTextVisibility(binding.swToggleSwitch.isChecked)
    }

    /**
     * Callers can attach their own listener to the returned switch, but a new checked-change
     * listener replaces the one from setupSwitchListener and drops the automatic visibility
     * update.
     */
    fun getSwitch(): SwitchCompat {
        return binding.swToggleSwitch
    }

    fun setBottomTextColor(colorRes: Int) {
        binding.tvBottomText.setTextColor(
            ContextCompat.getColor(binding.tvBottomText.context, colorRes),
        )
    }
}
