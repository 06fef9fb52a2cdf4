/*
 * Shows a bottom sheet where the user picks Thai or English and reports the pick. newInstance puts
 * the starting language into the arguments and attaches the listener, and onViewCreated reads it
 * back, highlights it and only then wires the click handlers. Tapping a switch restyles both
 * options and stores the choice in language. Tapping tvNext sends the stored value to the listener
 * and dismisses the sheet.
 */
package app.setting.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.enums.Language
import app.rating.callback.RewardSelectionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.LanguageBottomSheetBinding
import th.`in`.robinhood.R

class LanguageBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: LanguageBottomSheetBinding
    private var language: String? = null
    private var listener: RewardSelectionListener? = null

    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LanguageBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Dropping the listener means the destroyed sheet no longer holds a reference to the
        // caller.
        listener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the key written by newInstance; without arguments or that key, language stays
        // null.
        setLanguage(arguments?.getString("LANGUAGE_EXTRA"))
        // When no language was passed, neither the highlight nor any click handler is set, so the
        // options and tvNext do nothing.
        language?.let(this::onLanguageRestored)
    }

    fun setListener(listener: RewardSelectionListener) {
        this.listener = listener
    }

    private fun setLanguage(language: String?) {
        this.language = language
    }

    private fun onLanguageRestored(language: String) {
        updateSelection(language)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            swThai.setOnClickListener { updateSelection(Language.TH.name) }
            swEng.setOnClickListener { updateSelection(Language.EN.name) }
            tvNext.setOnClickListener {
                // Sends the last value stored by updateSelection, which is still the starting
                // language if no switch was tapped.
                language?.let { listener?.onItemSelected(it) }
                dismiss()
            }
        }
    }

    // Highlights the chosen language option and remembers the choice
    private fun updateSelection(language: String) =
        with(binding) {
            // Any value except Language.TH.name, for example "EN" or an unknown string, highlights
            // the English switch.
            if (language == Language.TH.name) {
                swThai.setGradientColors(R.color.primary_pink, R.color.primary_purple)
                swEng.setColors(R.color.gray_40)
            } else {
                swThai.setColors(R.color.gray_40)
                swEng.setGradientColors(R.color.primary_pink, R.color.primary_purple)
            }
            // Stored after styling so that tvNext reports exactly the option that is highlighted.
            this@LanguageBottomSheet.language = language
            swThai.invalidate()
            swThai.requestLayout()
            swEng.invalidate()
            swEng.requestLayout()
        }

    companion object {
        @JvmStatic
        fun newInstance(listener: RewardSelectionListener, language: String) = LanguageBottomSheet().apply {
            arguments = Bundle().apply { putString("LANGUAGE_EXTRA", language) }
            setListener(listener)
        }
    }
}
