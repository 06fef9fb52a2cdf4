/*
 * Bottom sheet for editing the note for the driver. newInstance keeps the listener in a field and
 * the current note in the arguments. onViewCreated fills the input from that note with character
 * and length limits; Save hands the text to the listener and then dismisses, while Cancel only
 * dismisses. The listener is dropped with the view, so after onDestroyView, or in an instance made
 * without newInstance, Save only closes the sheet.
 */
package app.basket.review

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.fragments.BaseBottomSheetDialog
import app.listener.MessageListener
import app.text.regexFilter
import app.ui.binding.BottomSheetBasketNoteBinding
import th.`in`.robinhood.R

class DriverNoteFragment : BaseBottomSheetDialog() {

    /**
     * Set only by newInstance and not restored from the arguments.
     */
    private var presenter: MessageListener? = null
    private var binding: BottomSheetBasketNoteBinding? = null

    private fun setPresenter(presenter: MessageListener?) {
        this.presenter = presenter
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetAddNotePrimaryTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetBasketNoteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Listener and binding are released with the view, so the binding accesses below see null
        // afterwards.
        presenter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupShowListener()
        // Tapping outside does not close the sheet, so only the buttons end it.
        dialog?.setCanceledOnTouchOutside(false)

        binding?.confirmButton?.setOnClickListener { onSaveClicked(it) }
        binding?.cancelButton?.setOnClickListener { onCancelClicked(it) }

        binding?.noteInput?.let {
            it.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Pre-filled with the note passed to newInstance; without arguments the field starts
            // empty.
            it.setText(arguments?.getString("NOTE_FOR_DRIVER_EXTRA"))
            it.imeOptions = EditorInfo.IME_ACTION_DONE
            // Input is limited to the characters in this class and to 200 characters.
            it.filters = arrayOf(regexFilter("[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F_*'\"#&()@\\- ():,.\\/%]"),
                    InputFilter.LengthFilter(200))
        }
    }

    private fun onSaveClicked(view: View) {
        // A null input text is sent as an empty string.
        presenter?.onMessage(binding?.noteInput?.text?.toString() ?: "")
        dialog?.dismiss()
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(presenter: MessageListener?, noteForDriver: String): DriverNoteFragment {
            val fragment = DriverNoteFragment()
            fragment.setPresenter(presenter)
            val args = Bundle()
            args.putString("NOTE_FOR_DRIVER_EXTRA", noteForDriver)
            fragment.arguments = args
            return fragment
        }
    }

}
