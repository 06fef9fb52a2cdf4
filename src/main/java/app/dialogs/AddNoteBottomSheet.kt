/*
 * A bottom sheet lets the user edit a note and passes the typed text to the constructor callback
 * when the keyboard's Done action fires. onCreate reads the starting note from the arguments,
 * onCreateView inflates the binding, and onViewCreated then sets up the text field with that note.
 */
package app.dialogs

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.basket.binding.BottomSheetBasketNoteBinding
import app.text.regexFilter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import th.`in`.robinhood.R

class AddNoteBottomSheet(private val callbackConfirm: (String) -> Unit) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetBasketNoteBinding

    private var note: String = ""

    /**
     * Returns true for every action code, so the field consumes all editor actions, not just Done.
     * On Done it dismisses the sheet first and then hands over the field's current text, which may
     * be empty.
     */
    private fun handleEditorAction(editText: EditText, view: TextView, i: Int, event: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_DONE) {
            dialog?.dismiss()
            callbackConfirm(editText.text.toString())
        }
        return true
    }

    private fun setupEditText() {
        binding.etNote.apply {
            setText(note)
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The lambda passes the receiver EditText in, so the handler reads the field's own
            // text rather than the stored note.
            setOnEditorActionListener { view, i, event -> handleEditorAction(this, view, i, event) }
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            // The input filters run in array order: the regex filter from regexFilter first, then
            // a hard cap of 200 characters.
            filters = arrayOf(
                regexFilter("[0-9a-zA-Z\\u0E00-\\u0E3E\\u0E40-\\u0E7F_*'\"#&()@\\- ():,.\\/%]"),
                InputFilter.LengthFilter(200),
            )
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetAddNotePrimaryTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle keeps the empty default, and so does a missing key. onCreate
        // runs before onViewCreated, so setupEditText sees this value.
        arguments?.let {
            note = it.getString("NOTE_FOR_DRIVER_EXTRA") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBasketNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEditText()
    }

    companion object
}
