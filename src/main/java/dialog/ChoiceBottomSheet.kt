/*
 * Shows a two-choice bottom sheet whose left area reports onDismissed and whose right area reports
 * onRetry to an ActionListener, closing the sheet after either. The listener is held in a field
 * set by newInstance or setListener rather than in arguments, so it must be set before a click to
 * be notified.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.GradientHeaderBinding
import app.listeners.ActionListener
import res.ids.StringIds

class ChoiceBottomSheet : BottomSheetDialogFragment() {
  private lateinit var binding: GradientHeaderBinding
  private var listener: ActionListener? = null

  companion object {
    @JvmStatic
    fun newInstance(listener: ActionListener): ChoiceBottomSheet {
      val sheet = ChoiceBottomSheet()
      sheet.setListener(listener)
      return sheet
    }
  }

  fun setListener(listener: ActionListener) {
    this.listener = listener
  }

  override fun getTheme(): Int {
    return StringIds.STRING_LABEL_PRIMARY
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = GradientHeaderBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupClickListeners()
  }

  private fun setupClickListeners() {
    // The listener is told before dismiss runs; with a null listener a click just closes the
    // sheet.
    binding.leftLayout.setOnClickListener {
      listener?.onDismissed()
      dismiss()
    }
    binding.rightLayout.setOnClickListener {
      listener?.onRetry()
      dismiss()
    }
  }
}
